/*
 * Turns a Bundle of event fields into an EventParcel and passes it to the app component's message
 * store for upload. It first runs the manager's state and initialization checks and requires a
 * non-empty string under keys[3]. If the component is disabled, it only logs and stops. Otherwise
 * it reads the fields by the keys table, builds an event record through the BundleFetcher, and
 * wraps both in the parcel; an IllegalArgumentException while building the record ends the task
 * with no upload.
 */
package app.analytics.internal;

import app.service.connection.Preconditions;
import android.os.Bundle;

import ads.internal.FeatureGate;
import app.strings.StringDecoder;

public final class DeferredEventTask2 implements Runnable {
  public final Bundle args;
  public final EventManager owner;

  /**
   * Bundle keys plus one info message, built once when the class loads; run reads each entry by
   * its index.
   */
  private static String[] keys = {
          StringDecoder.decode(new String[]{"ScKit-c45f8a874169e3027d2d53501c277dad1fbfb9ee356c72249746e689e5d3dbe7",
          }[0]),
          StringDecoder.decode(new String[]{"ScKit-fc85b0d4f8f7b1fff00b4c779ff4ead7",
          }[0]),
          StringDecoder.decode(new String[]{"ScKit-672540a1aae481646434ff9cbfc9f405",
          }[0]),
          StringDecoder.decode(new String[]{"ScKit-5f958d8cdb78474451eda6e028919dcf",
          }[0]),
          StringDecoder.decode(new String[]{"ScKit-0371624db4beedaec78de08ea09660793ee50f8ccfc575a0eb5754a05e7e7e3b18a1825a00fc96e59152fbe8971f6c6862e07d17c7991403739df61d93b07012a8897290c3311f0173b51e512a214ecb",
          }[0]),
          StringDecoder.decode(new String[]{"ScKit-b5fd7d0b5a61334bd059327c468354793bd11c5b394cab2810c5684ff09ef45a",
          }[0]),
          StringDecoder.decode(new String[]{"ScKit-be76bf1bd4589e248616b92dc1961be1cac1977f46040b3fbaf37dc1a2cff63d",
          }[0]),
          StringDecoder.decode(new String[]{"ScKit-6c6d28c4a8903bf3b6285b049bf9a3ee",
          }[0]),
          StringDecoder.decode(new String[]{"ScKit-2265e0d818748b5f99ada808d0f318263bd11c5b394cab2810c5684ff09ef45a",
          }[0]),
          StringDecoder.decode(new String[]{"ScKit-06ed874d3559a2b68cf023abfad2b168",
          }[0]),
          StringDecoder.decode(new String[]{"ScKit-ad0ad075f851799c43d6245f00b76fb1",
          }[0])
  };

  public DeferredEventTask2(EventManager eventManager, Bundle bundle) {
    owner = eventManager;
    args = bundle;
  }

  @Override
  public final void run() {
    String requiredKey;
    ParcelableValue origin;
    String longKey = keys[0].toString();
    String secondKey = keys[1].toString();
    String firstKey = keys[2].toString();
    EventManager sCKManager = this.owner;
    Bundle bundle = this.args;
    sCKManager.checkState();
    sCKManager.checkInitialized();
    Preconditions.checkNotNull(bundle);
    // keys[3] names the required field; a missing or empty value fails the precondition before any
    // record is built.
    requiredKey = keys[3].toString();
    Preconditions.checkNotEmpty(bundle.getString(requiredKey));
    // A disabled component logs at info level and returns, so nothing is built or uploaded.
    if (!sCKManager.appComponent.isEnabled()) {
      sCKManager.appComponent.getLogger().getInfoLogger().logMessage(keys[4].toString());
      return;
    }
    // The required field's string becomes the ParcelableValue, paired with 0L and two nulls.
    origin = new ParcelableValue(bundle.getString(requiredKey), 0L, null, null);
    ParcelableEntry eventData;
    try {
      BundleFetcher fetcher = sCKManager.appComponent.getBundleFetcher();
      String firstValue = bundle.getString(firstKey);
      String extraValue = bundle.getString(keys[5].toString());
      Bundle extras = bundle.getBundle(keys[6].toString());
      String secondValue = bundle.getString(secondKey);
      long longValue = bundle.getLong(longKey);
      FeatureGate.check();
      // The last argument is the config flag for FlagRegistry.createEventFlag, read with a null
      // first argument and passed after the fixed true and false.
      eventData = fetcher.createEventRecord(firstValue, extraValue, extras, secondValue, longValue, true, false, sCKManager.appComponent.getConfig().getFlag
              (null, FlagRegistry.createEventFlag));
    } catch (IllegalArgumentException e) {
      // A record the fetcher rejects drops the event silently, with no log and no upload.
      return;
    }
    // firstKey, secondKey and longKey are read from the bundle again, so the parcel carries the
    // same values given to createEventRecord, plus the built record as its last argument.
    EventParcel payload = new EventParcel(bundle.getString(firstKey), bundle.getString(secondKey), origin, bundle.getLong(longKey), bundle.getBoolean(keys[7].toString()), bundle.getString(keys[8].toString()), null, bundle
            .getLong(keys[9].toString()), null, bundle.getLong(keys[10].toString()), eventData);
    sCKManager.appComponent.getMessageStore().uploadPayload(payload);
  }
}
