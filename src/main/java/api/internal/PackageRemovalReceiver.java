/*
 * BroadcastReceiver that releases its callback and unregisters itself when an incoming intent's
 * data URI has a scheme-specific part equal to the decoded lookup string. unregister works only on
 * the Context stored through setContext; with none stored it just leaves the field null.
 */
package api.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class PackageRemovalReceiver extends BroadcastReceiver {
    private static String[] lookupStrings = {StringDecoder.decode((new String[]{"ScKit-ba3e8b5cd78f7610604f1094f21b092fe917909dec130a34e50279d558bdba0a"})[0])};
    public Context context;
    public final ReleasableCallback callback;

    public PackageRemovalReceiver(ReleasableCallback releasableCallback) {
        this.callback = releasableCallback;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so concurrent calls unregister at most once: the first one clears context, and
     * later ones see null and skip the unregisterReceiver call.
     */
    public final void unregister() {
        synchronized (this) {
            Context context = this.context;
            if (context != null) {
                context.unregisterReceiver(this);
            }
            this.context = null;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // An intent without data yields a null part, which never equals the string, so such
        // intents are ignored.
        Uri data = intent.getData();
        String schemeSpecificPart = data != null ? data.getSchemeSpecificPart() : null;
        if (Array.get(lookupStrings, 0).toString().equals(schemeSpecificPart)) {
            this.callback.release();
            unregister();
        }
    }
}
