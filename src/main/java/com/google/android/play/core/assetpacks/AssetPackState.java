/*
 * Two factories build the state: b takes raw values and turns the progress fraction into a
 * percent, and d reads the values from a state bundle. In that bundle each key is a prefix joined
 * with the pack name, so one bundle holds entries for many packs. Both factories return a
 * PackStateRecord, which supplies the abstract accessors.
 */
package com.google.android.play.core.assetpacks;

import android.os.Bundle;

import app.integrity.util.Joiner;
import app.oblanex.session.CodeResolver;
import app.oblanex.session.PackStateRecord;
import app.oblanex.session.ProgressTracker;
import app.strings.StringDecoder;

/**
 * The state of one asset pack: f() its name, g() its status, e() its error code, c() the bytes
 * downloaded, h() the total bytes, i() the percent transferred and a() its update availability.
 */
public abstract class AssetPackState {
    public abstract int a();

    public abstract long c();

    public abstract int e();

    public abstract String f();

    public abstract int g();

    public abstract long h();

    public abstract int i();

    /** transferProgress is a fraction of 1; the state keeps it as a rounded percentage. */
    public static AssetPackState b(String name, int status, int errorCode, long bytesDownloaded, long totalBytes,
                                   double transferProgress, int updateAvailability) {
        // Worked: 0.456 times 100 is 45.6, which rounds to 46; 0.995 gives 99.5, which rounds to
        // 100. Math.round returns a long, hence the int cast.
        return new PackStateRecord(name, status, errorCode, bytesDownloaded, totalBytes,
                (int) Math.round(transferProgress * 100), updateAvailability);
    }

    /**
     * Reads the pack's entries of a state bundle, under the keys that the state bundles' writers use;
     * the transfer progress comes from the tracker. No bundle carries an update availability, so it
     * is 1 here as at the other call sites.
     */
    public static AssetPackState d(Bundle bundle, String packName, ProgressTracker tracker, CodeResolver codeResolver) {
        // The raw error code is read first and passed through codeResolver with the pack name, and
        // the resolved value is the one stored. A missing key reads as 0, since Bundle's getInt
        // and getLong default to 0.
        int errorCode = bundle.getInt(Joiner.joinPair(StringDecoder.decode("ScKit-2a66dd453a0488dc7e50e2e2af0699f5"), packName));
        // Status, downloaded bytes and total bytes each use their own prefix with the same pack
        // name, and the progress fraction comes from tracker.get rather than from the bundle.
        return b(packName,
                bundle.getInt(Joiner.joinPair(StringDecoder.decode("ScKit-8f2965360f1baed473f9171d106c013d"), packName)),
                codeResolver.resolve(errorCode, packName),
                bundle.getLong(Joiner.joinPair(StringDecoder.decode("ScKit-11289e825f7e9a54f5a3ab0343eebe267cf41b734b71cc317c3a369c286f74df"), packName)),
                bundle.getLong(Joiner.joinPair(StringDecoder.decode("ScKit-c9befd5f983c9123496476c3e2ed063974d90f1659612086e145d584c8f096d3"), packName)),
                tracker.get(packName), 1);
    }
}
