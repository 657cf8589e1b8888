/*
 * Runnable that turns a named event and its Bundle into an event record and hands it to the owner.
 * The constructor only stores the receiver, key and extras. run reads the owner's utilities and
 * clock, builds the record from the key, extras, current time, two decoded strings and three false
 * flags, then passes the record and key to processMessage.
 */
package app.analytics.internal;

import android.os.Bundle;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class BundleEventTask implements Runnable {
    // Public Fields
    public final String key;
    public final Bundle extras;
    public final AppEventReceiver host;

    // Constructor
    public BundleEventTask(AppEventReceiver host, String key, Bundle extras) {
        this.host=host;
        this.key=key;
        this.extras=extras;
    }

    // Override Methods
    @Override
    public final void run() {
        // Get Object
        BundleFetcher utils=this.host.owner.getUtils();
        String name=this.key;
        Bundle bundle=this.extras;
        long timestamp=this.host.owner.getClock().currentTimeMillis();
        // The static block fills both string entries when the class loads, so indexes 0 and 1
        // always exist here.
        ParcelableEntry record=utils.createEventRecord(name, Array.get(strings, 0).toString(), bundle, Array.get(strings, 1).toString(), timestamp, false, false, false);
        this.host.owner.processMessage(record, this.key);
    }

    // Decoded Strings
    private static String[] strings;
    static {
        String[] information = new String[2];
        information[0] = "ScKit-1424ce90703b91eb8ae052f551d1ffd1";
        information[1] = "ScKit-cff46eea224d1710596c587fb13864bc";
        String[] decoded = new String[2];
        decoded[1] = StringDecoder.decode(information[1]);
        decoded[0] = StringDecoder.decode(information[0]);
        strings = decoded;
    }
}
