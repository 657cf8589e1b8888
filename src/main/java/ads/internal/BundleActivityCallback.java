/*
 * Reports an activity's creation through the measurement service's proxy, as a task run after
 * construction. The constructor captures the host, the saved Bundle and the activity; execute
 * copies at most one nested Bundle out of the saved state, under a decoded key, and passes it with
 * the wrapped activity and the inherited endTime to onActivityCreated.
 */
package ads.internal;

import app.wrapper.ObjectWrapper;

import android.app.Activity;
import android.os.Bundle;

import java.lang.reflect.Array;


import app.strings.StringDecoder;

public final class BundleActivityCallback extends TaskRunnable {
    public final Activity activity;
    public final ServiceContext host;
    public final Bundle savedState;
    private static String[] stringArray;

    static {
        // The single decoded string is the key looked up in savedState.
        String[] encodedStrings = {"ScKit-970344fcf6dddedd3afb487ed40987e8f19d41be050cb9669d4f0733ebbd3cb8dfe05fc7a5e5d2cf129b0b6502384618"};
        String[] decodedStrings = new String[1];
        int decodedIndex = 0;
        decodedStrings[decodedIndex] = StringDecoder.decode(encodedStrings[decodedIndex]);
        stringArray = decodedStrings;
    }

    public BundleActivityCallback(ServiceContext host, Bundle bundle, Activity activity) {
        super(host.service, true);
        this.host = host;
        this.savedState = bundle;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        Bundle bundle;
        if (this.savedState != null) {
            // Only the nested bundle under the known key is passed on.
            bundle = new Bundle();
            Bundle saved = this.savedState;
            String key = Array.get(stringArray, 0).toString();
            if (saved.containsKey(key)) {
                Object obj = this.savedState.get(key);
                if (obj instanceof Bundle) {
                    bundle.putBundle(key, (Bundle) obj);
                }
            }
        } else {
            // A null saved state stays null; a non-null one gives a Bundle that is empty when the
            // key is absent or holds something other than a Bundle.
            bundle = null;
        }
        MeasurementService.getProxy(this.host.service).onActivityCreated(ObjectWrapper.wrap(this.activity), bundle, endTime);
    }
}
