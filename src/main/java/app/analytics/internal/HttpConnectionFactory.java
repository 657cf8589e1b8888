/*
 * Creates HttpURLConnections with fixed settings: no default caching, a 60 s connect timeout, a 61
 * s read timeout, no automatic redirects and input enabled. Below API 19 it installs a wrapped
 * copy of the default SSL socket factory on HTTPS connections. On newer versions it leaves the
 * platform factory in place.
 */
package app.analytics.internal;

import android.os.Build;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import app.strings.StringDecoder;

public final class HttpConnectionFactory extends Lifecycle {
   private static String[] keys;
   /**
    * Null on API 19 and later, which makes openConnection skip setting a factory.
    */
   public final SSLSocketFactory sslFactory;

   public HttpConnectionFactory(MeasurementManager manager) {
      super(manager);
      SSLSocketFactory factory;
      if (Build.VERSION.SDK_INT < 19) {
         factory = new WrappedSslSocketFactory(HttpsURLConnection.getDefaultSSLSocketFactory());
      } else {
         factory = null;
      }

      this.sslFactory = factory;
   }

   @Override
   public final boolean isStartable() {
      return false;
   }

   public final HttpURLConnection openConnection(URL url) throws IOException {
      URLConnection connection = url.openConnection();
      if (!(connection instanceof HttpURLConnection)) {
         // Non-HTTP schemes are rejected before any settings are applied.
         throw new IOException(keys[0]);
      } else {
         SSLSocketFactory factory = this.sslFactory;
         if (factory != null && connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(factory);
         }

         HttpURLConnection httpConnection = (HttpURLConnection) connection;
         // setDefaultUseCaches changes the default for URLConnections created afterwards, not only
         // for this one.
         httpConnection.setDefaultUseCaches(false);
         this.appComponent.getFlags();
         httpConnection.setConnectTimeout(60000);
         this.appComponent.getFlags();
         httpConnection.setReadTimeout(61000);
         // Redirect responses are returned to the caller as they are instead of being followed.
         httpConnection.setInstanceFollowRedirects(false);
         httpConnection.setDoInput(true);
         return httpConnection;
      }
   }

   static {
      String[] decoded = new String[]{StringDecoder.decode("ScKit-e730032e31fb94bc84d0bfb9ed93df3fdd0c54cc58cbde00887aa6aa4ba346107cf41b734b71cc317c3a369c286f74df")};
      keys = decoded;
   }
}
