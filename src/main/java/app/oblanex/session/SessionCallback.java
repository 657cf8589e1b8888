package app.oblanex.session;

import android.os.Bundle;

import app.tasks2.TaskCompletionSource;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

/**
 * Handles a service result by logging an int read from the bundle and resending the cancel while
 * retries remain.
 */
public final class SessionCallback extends EventCallback<Void> {
  private static String[] strings;
  public final String moduleName;
  public final AssetPackServiceClient outer;
  public final int retries;
  public final int sessionId;

  static {
    String[] encoded = {
        "ScKit-2a66dd453a0488dc7e50e2e2af0699f5",
        "ScKit-66e616a3816a2f729dcec040fd94f2341906eee2301658fed88dc89116da9644c6e919ab4dfd884894857b8c285b223d"};
    String[] decoded = new String[2];
    decoded[1] = StringDecoder.decode(encoded[1]);
    decoded[0] = StringDecoder.decode(encoded[0]);
    strings = decoded;
  }

  public SessionCallback(AssetPackServiceClient outer, TaskCompletionSource taskSource, int sessionId, String moduleName, int retries) {
    super(outer, taskSource);
    this.outer = outer;
    this.sessionId = sessionId;
    this.moduleName = moduleName;
    this.retries = retries;
  }

  @Override
  public final void onCallback(Bundle result) {
    // Releases the primary connection before the result is read.
    AssetPackServiceClient.getPrimaryConnection(outer).disconnect();
    int i = result.getInt(Array.get(strings, 0).toString());
    AssetPackServiceClient.getLogger().logError(Array.get(strings, 1).toString(), new Object[]{Integer.valueOf(i)});
    // retries counts the resends left. Starting from 2, the calls go out with 1, then 0, and then
    // stop. A missing key reads as 0 from Bundle.getInt.
    int i2 = retries - 1;
    if (retries > 0) {
      AssetPackServiceClient.forwardCancel(outer, sessionId, moduleName, i2);
    }
  }
}
