/*
 * Supplies Android text-input filters that reject an entire edit containing whitespace or
 * surrogate characters, plus checks that compare a Uri's authority with the two entries of a
 * static table.
 */
package app.epg;

import android.net.Uri;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import app.strings.StringDecoder;

/**
 * Helper class for input filters and validators
 *
 */
public class SafeInputHelper {

    /**
     * Replaces any filters already on the field; pasting "a b" inserts nothing at all rather than
     * "ab", because returning an empty string discards the whole inserted range.
     */
    public static void setNoWhitespaceFilter(EditText editText) {
        editText.setFilters(new InputFilter[] { new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (Character.isWhitespace(source.charAt(i))) {
                        return "";
                    }
                }
                // Null tells the framework to keep the inserted text unchanged.
                return null;
            }
        } });
    }

    public static boolean isFirstAuthority(Uri uri) {
        String authority = uri.getAuthority();
        // The comparison starts from the table entry, so a Uri with no authority gives false
        // instead of throwing.
        return authorities[0].equals(authority);
    }

    public static boolean isSecondAuthority(Uri uri) {
        String authority = uri.getAuthority();
        return authorities[1].equals(authority);
    }

    /**
     * Drops the whole insertion if any UTF-16 surrogate half is present, which excludes every
     * character outside the Basic Multilingual Plane, such as most emoji.
     */
    public static InputFilter formatCharFilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (Character.getType(source.charAt(i)) == Character.SURROGATE) {
                    return "";
                }
            }

            return null;
        }
    };

    private static String[] authorities = new String[]{
            StringDecoder.decode("ScKit-5a24bb545060eba3e1f8a84568f8509fdd27f34291f50ede2d720be6ece3b075bd71bda2dd53af1d817e80aa6d5f680c"),
            StringDecoder.decode("ScKit-235a48c41dd5100904a4530d27e8031a221d2b5e93f38157bd78f1cc7a928b27da15515eb07e1d3765ff8f0b24e6d32f")
    };
}
