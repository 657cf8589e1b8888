/*
 * Sends one request off the calling thread: run parses the base address in strings[0], appends
 * each entry of params to it as a query parameter and passes the finished URL string to
 * HttpProbe.probeUrl.
 */
package app.net.probe;

import android.net.Uri;

import java.util.Iterator;
import java.util.Map;

import app.strings.StringDecoder;

public final class ReportTask extends Thread {

  public final Map params;

  public ReportTask(ServiceClient client, Map params) {
    this.params = params;
  }

  @Override
  public final void run() {
    Map params = this.params;
    Uri base = Uri.parse(strings[0]);
    Uri.Builder builder = base.buildUpon();
    Iterator keys = params.keySet().iterator();

    while (keys.hasNext()) {
      // Keys and values are cast to String, so a map holding other types fails here with
      // ClassCastException; the map's iteration order sets the order of the parameters.
      String key = (String) keys.next();
      String value = (String) params.get(key);
      builder.appendQueryParameter(key, value);
    }

    String url = builder.build().toString();
    HttpProbe.probeUrl(url);
  }

  private static String[] strings;

  static {
    String[] strings2 = new String[1];
    strings2[0] = StringDecoder.decode((new String[]{"ScKit-36359310be54f0289cab259c2dec258c11286c4d5f98886cb1e33ab2c7ec60da3b6fd6052ef18bc200ab70a44c9ca74e8313c48829bc86b10ba354195f7aa166514861be684054b6e926097b13dbbefc"})[0]);
    strings = strings2;
  }
}
