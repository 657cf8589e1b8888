/*
 * Static helpers: two read a string resource whose name comes from the class's string table, and
 * one maps a value between two parallel arrays.
 */
package app.analytics.internal;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import app.service.connection.Preconditions;
import app.strings.StringDecoder;

public final class ResourceLookup {

    private static String[] stringTable;

    static {
        String[] ss = new String[1];
        ss[0] = "ScKit-704f35d81c64ee7174336fafb1a5afe8";
        stringTable = ss;
        stringTable[0]=StringDecoder.decode(stringTable[0]);
    }

    @Deprecated
    public static String legacyLookup(Context context, String str) {
        String obj = stringTable[0].toString();
        try {
            // A missing resource yields null instead of letting Resources.NotFoundException
            // escape.
            return new com.google.android.gms.common.internal.StringResourceValueReader(context).getString(obj);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public static String loadResourceValue(Context context, String str, String str2) {
        String toString = str2;
        String obj = stringTable[0].toString();
        Preconditions.checkNotNull(context);
        Resources resources = context.getResources();
        // With no package given, the resource package is taken from ResourceLookup2 for this
        // context.
        if (TextUtils.isEmpty(toString)) {
            toString = ResourceLookup2.getResourcePackage(context);
        }
        return ResourceLookup2.getStringResource(obj, resources, toString);
    }

    /**
     * Returns the entry of the second array at the first index where the first array matches str;
     * a null entry matches a null str. Only the shorter array's length is searched. E.g. str "b",
     * keys {"a","b"} and values {"1"} give null, because index 1 lies past the shorter length.
     */
    public static String mapValue(String str, String[] strArr, String[] strArr2) {
        Preconditions.checkNotNull(strArr);
        Preconditions.checkNotNull(strArr2);
        int min = Math.min(strArr.length, strArr2.length);
        for (int i = 0; i < min; i++) {
            if ((str == null && strArr[i] == null) || (str != null && str.equals(strArr[i]))) {
                return strArr2[i];
            }
        }
        return null;
    }

}
