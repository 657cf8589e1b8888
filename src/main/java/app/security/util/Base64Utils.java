/*
 * Encodes bytes as URL-safe Base64 with no line breaks and no trailing padding, so one byte gives
 * two characters; null gives null.
 */
package app.security.util;

import android.util.Base64;

import androidx.annotation.RecentlyNonNull;

public final class Base64Utils {
    public static @RecentlyNonNull String encodeBase64(@RecentlyNonNull byte[] bArr) {
        if (bArr == null) {
            return null;
        }
        return Base64.encodeToString(bArr, (Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
    }
}
