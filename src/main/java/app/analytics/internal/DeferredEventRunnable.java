/*
 * Validates a bundle that describes one event, then turns its fields into a value object, three
 * records and one parcel for the message store. Every bundle lookup goes through the static keys
 * table, filled once when the class loads. The constructor only stores the manager and the bundle;
 * all checks and reads happen in run, on whichever thread executes it, and either the complete
 * parcel is uploaded or nothing is.
 */
package app.analytics.internal;

import app.service.connection.Preconditions;
import android.os.Bundle;

import ads.internal.EventRecordFlags;
import app.strings.StringDecoder;

/**
 * Builds three event records and one EventParcel from a bundle of event fields, then submits the
 * payload to the payload queue.
 */
public final class DeferredEventRunnable implements Runnable {
    /**
     * run reads keys by index 0 to 15; service and extras are final and set only by the
     * constructor.
     */
    private static String[] keys; public final EventManager service; public final Bundle extras;


    static {

        String[] obf_keysA = {
                "ScKit-672540a1aae481646434ff9cbfc9f405",
                "ScKit-5f958d8cdb78474451eda6e028919dcf",
                "ScKit-fc85b0d4f8f7b1fff00b4c779ff4ead7",
                "ScKit-f341dc03e852d2b19eb690837fbe80f1",
                "ScKit-0371624db4beedaec78de08ea0966079e08f16e2eaa7b0a993558804df525f1370c41bba080dff4c45ba29e124c3bdd0890445788d299b7d6b6c4e1796eac55a",
                "ScKit-7ab652240d5a4d3271cc3ac51ed0e1bc79190bfba14833d79e4567f995367af2",
                "ScKit-33e11d4f85e0b7f6fb223cb8e6f9594e5f958d8cdb78474451eda6e028919dcf",
                "ScKit-33e11d4f85e0b7f6fb223cb8e6f9594eb1e2b122424606dbdf791dc83b8c24d0",
                "ScKit-5fc0ad90a039a899fe9e569ce99269205f958d8cdb78474451eda6e028919dcf",
                "ScKit-5fc0ad90a039a899fe9e569ce9926920b1e2b122424606dbdf791dc83b8c24d0",
                "ScKit-b5fd7d0b5a61334bd059327c468354793bd11c5b394cab2810c5684ff09ef45a",
                "ScKit-be76bf1bd4589e248616b92dc1961be1cac1977f46040b3fbaf37dc1a2cff63d",
                "ScKit-c45f8a874169e3027d2d53501c277dad1fbfb9ee356c72249746e689e5d3dbe7",
                "ScKit-2265e0d818748b5f99ada808d0f318263bd11c5b394cab2810c5684ff09ef45a",
                "ScKit-06ed874d3559a2b68cf023abfad2b168",
                "ScKit-ad0ad075f851799c43d6245f00b76fb1"
        };
        String[] decodedA = new String[16];
        // Each of the 16 slots is written exactly once, so the order of these decode calls does
        // not change the result; every index run reads is filled before keys is assigned.
        decodedA[6] = StringDecoder.decode(obf_keysA[6]); decodedA[1] = StringDecoder.decode(obf_keysA[1]); decodedA[3] = StringDecoder.decode(obf_keysA[3]); decodedA[14] = StringDecoder.decode(obf_keysA[14]); decodedA[13] = StringDecoder.decode(obf_keysA[13]); decodedA[8] = StringDecoder.decode(obf_keysA[8]); decodedA[9] = StringDecoder.decode(obf_keysA[9]);
        decodedA[4] = StringDecoder.decode(obf_keysA[4]);
        decodedA[2] = StringDecoder.decode(obf_keysA[2]); decodedA[11] = StringDecoder.decode(obf_keysA[11]); decodedA[10] = StringDecoder.decode(obf_keysA[10]); decodedA[7] = StringDecoder.decode(obf_keysA[7]); decodedA[15] = StringDecoder.decode(obf_keysA[15]); decodedA[5] = StringDecoder.decode(obf_keysA[5]); decodedA[12] = StringDecoder.decode(obf_keysA[12]);
        decodedA[0] = StringDecoder.decode(obf_keysA[0]);
        keys = decodedA;
    }

    public DeferredEventRunnable(EventManager eventManager, Bundle eventBundle) { this.service = eventManager; this.extras = eventBundle; }
    @Override
    public final void run() {
        String recordKey = keys[0].toString();
        // The manager's stop() and initialization check run before any field is read, and a null
        // bundle ends the task with an exception rather than a silent return.
        EventManager eventManager = this.service; Bundle bundle = this.extras; eventManager.stop(); eventManager.checkInitialized(); Preconditions.checkNotNull(bundle);
        String eventName = bundle.getString(keys[1].toString());
        String originName = bundle.getString(keys[2].toString());
        // getString yields null for a missing key, so an absent name or origin fails these checks
        // just as an empty one does.
        Preconditions.checkNotEmpty(eventName); Preconditions.checkNotEmpty(originName);
        // Only the presence of this value is checked, not its type; it is passed through unchanged
        // into the value object below.
        String keyName = keys[3].toString(); Preconditions.checkNotNull(bundle.get(keyName));

        // When the component is disabled, one warning is logged and the task returns before
        // building anything, so no parcel is uploaded.
        if (!eventManager.appComponent.isEnabled()) { eventManager.appComponent.getLogger().getWarnLogger().logMessage(keys[4].toString()); return; }
        // Bundle.getLong returns 0 for a missing key, so an absent long field gives 0 here rather
        // than failing.
        ParcelableValue eventOrigin = new ParcelableValue(eventName, bundle.getLong(keys[5].toString()), bundle.get(keyName), originName);


        ParcelableEntry expEvent;
        ParcelableEntry metricEvent;
        ParcelableEntry evalEvent;
        // The three records are built the same way from different key pairs (6 and 7, 8 and 9, 10
        // and 11) and share the record key, the origin, a zero long and the same true/false pair.
        try {
            BundleFetcher bundleFetcher = eventManager.appComponent.getBundleFetcher();
            String str1 = bundle.getString(recordKey);
            String str2 = bundle.getString(keys[6].toString());
            Bundle b1 = bundle.getBundle(keys[7].toString());
            // prepare() is called before each flag read, and the flag is read again for every
            // record instead of being reused.
            EventRecordFlags.prepare();
            MetadataFlags timeUtils1 = eventManager.appComponent.getTimeUtils();
            Flag<Boolean> flag1 = FlagRegistry.eventRecordFlag;
            expEvent = bundleFetcher.createEventRecord(str1, str2, b1, originName, 0L, true, false, timeUtils1.getBooleanFlag(null, flag1));

            BundleFetcher bundleFetcher2 = eventManager.appComponent.getBundleFetcher();
            String str1b = bundle.getString(recordKey);
            String str2b = bundle.getString(keys[8].toString());
            Bundle b2 = bundle.getBundle(keys[9].toString());
            EventRecordFlags.prepare();
            metricEvent = bundleFetcher2.createEventRecord(str1b, str2b, b2, originName, 0L, true, false, eventManager.appComponent.getTimeUtils().getBooleanFlag(null, flag1));

            BundleFetcher bundleFetcher3 = eventManager.appComponent.getBundleFetcher();
            String str1c = bundle.getString(recordKey);
            String str2c = bundle.getString(keys[10].toString());
            Bundle b3 = bundle.getBundle(keys[11].toString());
            EventRecordFlags.prepare();
            evalEvent = bundleFetcher3.createEventRecord(str1c, str2c, b3, originName, 0L, true, false, eventManager.appComponent.getTimeUtils().getBooleanFlag(null, flag1));
        } catch (IllegalArgumentException err) { return; }

        // The records are not passed in build order: the second-built one is the seventh argument,
        // the first-built the ninth and the third-built the eleventh, and any missing long under
        // keys 12, 14 or 15 arrives as 0.
        EventParcel payload = new EventParcel(
                bundle.getString(recordKey),
                originName,
                eventOrigin,
                bundle.getLong(keys[12].toString()),
                false,
                bundle.getString(keys[13].toString()),
                metricEvent,
                bundle.getLong(keys[14].toString()),
                expEvent,
                bundle.getLong(keys[15].toString()),
                evalEvent);
        eventManager.appComponent.getMessageStore().uploadPayload(payload);
    }
}
