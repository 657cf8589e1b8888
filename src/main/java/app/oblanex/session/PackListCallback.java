/*
 * Success listener that hands the list returned by the pack-list task to
 * DiskCache.removeStaleEntries; ExtractionCoordinator.fetchPackList creates it through of.
 */
package app.oblanex.session;

import app.tasks2.OnSuccessListener;

import java.util.List;

public final class PackListCallback implements OnSuccessListener {
    private static String[] encodedStrings;
    public final DiskCache source;

    public PackListCallback(DiskCache diskCache) {
        source = diskCache;
    }

    public static OnSuccessListener of(DiskCache diskCache) {
        return new PackListCallback(diskCache);
    }

    @Override
    public final void onSuccess(Object list) {
        // The result is cast without a check, so a non-List result throws ClassCastException here.
        source.removeStaleEntries((List) list);
    }
}
