/*
 * Builds platform Intent objects and URIs from strings decoded once at class load. The static
 * block fills all thirteen lookup entries before it derives baseUri and storeUri, so every factory
 * method can index the array freely. Entry 4 is used by both createUriIntent and
 * createMarketIntent.
 */
package app.service.connection;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class PlayStoreIntents {

    private static String[] lookupStrings;
    public static final Uri baseUri;
    public static final Uri storeUri;

    static {
        String[] strArr = {"ScKit-21899a3655eb3e66b43ed2dd55d4490aaafb69b42eb492471c2dfc12be4da7ba", "ScKit-ffcd6ca8e608115bd505217a5ce9102f", "ScKit-4b12767f2a3c7c7168095b0c3efd44a4", "ScKit-76f1a8778f1fa871d0cf82e635cad558", "ScKit-ba3e8b5cd78f7610604f1094f21b092fe917909dec130a34e50279d558bdba0a", "ScKit-ca07ab76d2a8bd13125aadf8c0d63790fa2e4b006e105e6e546ce27be8cfe6097b1a6c91c20f22911f060480f8813944", "ScKit-487b2944bd55906f381f9ef708f3ae3ccc4b126ed2b5a3a7925cc8cb5c9cd587", "ScKit-d46d8156fe54fcc6e4b0575ea83b5fca7cf41b734b71cc317c3a369c286f74df", "ScKit-38dc85fd756a6aebabc21917ab2a3c85", "ScKit-fb619e7137fa7ab3b4948a71259b0ab0", "ScKit-6c965a961b87aa4b150cc7fa846a67bc21274a18a2915958deb1e2a917c94b92", "ScKit-ba3e8b5cd78f7610604f1094f21b092f19baa70c6e4c70e74373875c8af70c2b8264f40babb2d4fa4e56d6cd146f76a004feac1973767c49d71482a57cd4c576", "ScKit-ba3e8b5cd78f7610604f1094f21b092f812eff7458f91e0751b600b1c88768cc"};
        // Entries are decoded out of index order. Each one is independent, so the order has no
        // effect, but all of them must be set before the URI lines below run.
        lookupStrings = new String[13];
        lookupStrings[2] = StringDecoder.decode(strArr[2]);
        lookupStrings[12] = StringDecoder.decode(strArr[12]);
        lookupStrings[6] = StringDecoder.decode(strArr[6]);
        lookupStrings[9] = StringDecoder.decode(strArr[9]);
        lookupStrings[1] = StringDecoder.decode(strArr[1]);
        lookupStrings[11] = StringDecoder.decode(strArr[11]);
        lookupStrings[4] = StringDecoder.decode(strArr[4]);
        lookupStrings[7] = StringDecoder.decode(strArr[7]);
        lookupStrings[5] = StringDecoder.decode(strArr[5]);
        lookupStrings[8] = StringDecoder.decode(strArr[8]);
        lookupStrings[10] = StringDecoder.decode(strArr[10]);
        lookupStrings[0] = StringDecoder.decode(strArr[0]);
        lookupStrings[3] = StringDecoder.decode(strArr[3]);
        baseUri = Uri.parse(Array.get(lookupStrings, 0).toString());
        // storeUri is baseUri with entries 1 and 2 appended as two path segments.
        storeUri = baseUri.buildUpon().appendPath(Array.get(lookupStrings, 1).toString()).appendPath(Array.get(lookupStrings, 2).toString()).build();
    }

    public static Intent createUriIntent(String packageName) {
        // Uri.fromParts takes a scheme, a scheme-specific part and a fragment; here the fragment
        // is left null.
        Uri uri = Uri.fromParts(Array.get(lookupStrings, 3).toString(), Array.get(lookupStrings, 4).toString(), null);
        Intent intent = new Intent(Array.get(lookupStrings, 5).toString());
        intent.setData(uri);
        return intent;
    }

    public static Intent createMarketIntent(String id, String referrer) {
        Intent intent = new Intent(Array.get(lookupStrings, 6).toString());
        // The query parameter named by entry 8 always carries entry 4 as its value.
        Uri.Builder builder = Uri.parse(Array.get(lookupStrings, 7).toString()).buildUpon().appendQueryParameter(Array.get(lookupStrings, 8).toString(), Array.get(lookupStrings, 4).toString());
        // TextUtils.isEmpty treats both null and zero-length referrers as empty, so the second
        // parameter is added only when the referrer has content.
        if (!TextUtils.isEmpty(referrer)) {
            builder.appendQueryParameter(Array.get(lookupStrings, 9).toString(), referrer);
        }
        intent.setData(builder.build());
        // setPackage limits resolution to the single package named by entry 10.
        intent.setPackage(Array.get(lookupStrings, 10).toString());
        // 524288 is 0x80000, the platform value of Intent.FLAG_ACTIVITY_NEW_DOCUMENT; it is added
        // to any flags already set.
        intent.addFlags(524288);
        return intent;
    }

    public static Intent createPackageIntent() {
        Intent intent = new Intent(Array.get(lookupStrings, 11).toString());
        // Uses the same package restriction as above, but with entry 12 as the package and entry
        // 11 as the action.
        intent.setPackage(Array.get(lookupStrings, 12).toString());
        return intent;
    }
}
