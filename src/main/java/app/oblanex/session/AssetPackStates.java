/*
 * Builds a snapshot of asset pack states from a Bundle. It reads the list of pack names stored
 * under the first bundle key and creates a state for each pack through AssetPackState.d. It then
 * adds a fixed placeholder state for every pending pack name and wraps the map, together with the
 * session id from the second key, in the a0 implementation. fromBundle and fromBundleWithPending
 * only fill in an empty pending list and the default code resolver.
 */
package app.oblanex.session;

import c.g.a.e.a.b.a0;
import android.os.Bundle;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.strings.StringDecoder;

public abstract class AssetPackStates {
    private static String[] bundleKeys;
    public abstract Map<String, AssetPackState> getPackStates();

    public abstract long getSessionId();

    public static AssetPackStates create(long sessionId, Map<String, AssetPackState> states) {
        return new a0(sessionId, states);
    }

    public static AssetPackStates fromBundle(Bundle bundle, ProgressTracker service) {
        return fromBundleWithPending(bundle, service, new ArrayList<>());
    }

    public static AssetPackStates fromBundleWithPending(Bundle bundle, ProgressTracker service, List<String> pendingPacks) {
        return parseBundle(bundle, service, pendingPacks, DefaultCodeResolver.defaultResolver);
    }

    public static AssetPackStates parseBundle(Bundle bundle, ProgressTracker service, List<String> pendingPacks, CodeResolver codeResolver) {
        // The bundle must carry this string list, because its size is read at once with no null
        // check.
        List packNames = bundle.getStringArrayList(Array.get(bundleKeys, 0).toString());
        Map<String, AssetPackState> states = new HashMap<>();
        int count = packNames.size();

        for(int i = 0; i < count; ++i) {
            String packName = (String)packNames.get(i);
            states.put(packName, AssetPackState.d(bundle, packName, service, codeResolver));
        }

        // Packs that are still pending get a fixed placeholder state
        String pending;
        // Pending packs are added after the bundle's packs, and HashMap.put replaces values. So a
        // name present both in the bundle and in pendingPacks ends up with the placeholder, not
        // the parsed state.
        for(Iterator<String> iterator = pendingPacks.iterator(); iterator.hasNext(); states.put(pending, AssetPackState.b(pending, 4, 0, 0L, 0L, 0.0, 1))) {
            pending = iterator.next();
        }

        // Bundle.getLong returns 0 when the key is absent, so a missing session id yields session
        // 0.
        return create(bundle.getLong(Array.get(bundleKeys, 1).toString()), states);
    }

    static {
        String[] encoded = {
                "ScKit-d0671dd08f08e6540fe447ef99d672b8",
                "ScKit-c9befd5f983c9123496476c3e2ed063974d90f1659612086e145d584c8f096d3"
        };
        // Index 0 is the pack-name list key and index 1 is the session id key.
        bundleKeys = new String[2];
        bundleKeys[0] = StringDecoder.decode(encoded[0]);
        bundleKeys[1] = StringDecoder.decode(encoded[1]);
    }
}
