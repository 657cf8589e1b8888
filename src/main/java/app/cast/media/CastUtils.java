/*
 * Static helpers for the cast media code: JSON parsing and conversion to arrays, conversion
 * between milliseconds and seconds, app id checks, locale tags and key escaping. The error
 * messages, the prefix and the escape format all come from decodedStrings, which the static block
 * fills once. namePattern is compiled from the first of those strings, so the block has to finish
 * before any method runs, and class loading makes sure of that.
 */
package app.cast.media;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings.StringDecoder;

public final class CastUtils {
    private static String[] decodedStrings;
    /**
     * A key that matches this pattern in full is returned unchanged by escapeKey.
     */
    public static final Pattern namePattern;

    static {
        String[] encoded = {"ScKit-a6c09c8f1d10ecfc4128e3d37571a8c484bbffdd261dc8270b08d9ac075a145f2347acea8d24714a6141aa6e62eba7c1",
                "ScKit-8656317d5d33346707d6487bce848d85",
                "ScKit-4106bdde785b1f19daf339a807d78eba56f9f4bf39d13720be5bfc3c69f2e2beac9f8d26b32ab904f60936c4dab45fa64b689cfc4572fcf6747eca974077903df24a79db180771d0aa50ee10a4c5983c",
                "ScKit-4106bdde785b1f19daf339a807d78eba56f9f4bf39d13720be5bfc3c69f2e2beac9f8d26b32ab904f60936c4dab45fa6686431312bca5f908eea8c9e9d216ac6",
                "ScKit-5e48ffaf514d9a33970210bb0e51af38918bfb641e680c8eac2a742d35c44e7c",
                "ScKit-b9631268f5fe8c4569f794f61f76c241db3f216e355d8d429c034c3f62ec4b0954539b81fc2c4faf60e6281303e95bc2",
                "ScKit-a9b964c0ee8860cc00208ea315b5fee7"};
        String[] decoded = new String[7];
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[6] = StringDecoder.decode(encoded[6]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decodedStrings = decoded;
        namePattern = Pattern.compile(decodedStrings[0]);
    }

    /**
     * Returns null for null input or malformed JSON instead of throwing, so callers must check the
     * result for null.
     */
    public static JSONObject parseJson(String jsonString) {
        if (jsonString == null) {
            return null;
        }
        try {
            return new JSONObject(jsonString);
        } catch (JSONException jsonException) {
            return null;
        }
    }

    public static double millisToSeconds(long millis) {
        double value = millis;
        Double.isNaN(value);
        // Divides as a double, so 1500 ms gives 1.5 s and no fraction is lost.
        return value / 1000.0;
    }

    public static long secondsToMillis(double seconds) {
        // The cast truncates toward zero, so 1.2345 s gives 1234 ms. Under Java narrowing rules,
        // out-of-range values saturate at Long.MAX_VALUE or MIN_VALUE, and NaN gives 0.
        return (long)(seconds * 1000.0);
    }

    /**
     * The checks run in order and the first failure chooses the message: null or empty, then
     * longer than 128 chars, then a wrong prefix, then the prefix alone.
     */
    public static void validateAppId(String appId) {
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException(decodedStrings[5]);
        }
        if (appId.length() > 128) {
            throw new IllegalArgumentException(decodedStrings[4]);
        }
        if (!appId.startsWith(decodedStrings[1])) {
            throw new IllegalArgumentException(decodedStrings[3]);
        }
        // Rejects a value that is only the prefix
        if (appId.length() == 11) {
            throw new IllegalArgumentException(decodedStrings[2]);
        }
    }

    /**
     * Builds language[-country][-variant] and skips empty parts, so "en" with country "US" gives
     * en-US. The variant is appended exactly as the Locale holds it.
     */
    public static String toLanguageTag(Locale locale) {
        StringBuilder languageTag = new StringBuilder(20);
        languageTag.append(locale.getLanguage());

        String country = locale.getCountry();
        if (!TextUtils.isEmpty(country)) {
            languageTag.append('-').append(country);
        }

        String variant = locale.getVariant();
        if (!TextUtils.isEmpty(variant)) {
            languageTag.append('-').append(variant);
        }

        return languageTag.toString();
    }

    public static <T> boolean equalsNullSafe(T obj1, T obj2) {
        // Two nulls count as equal. A null is never equal to a non-null value, and otherwise
        // equals decides.
        return (obj1 == null && obj2 == null) || (obj1 != null && obj2 != null && obj1.equals(obj2));
    }

    public static int[] toIntArray(Collection<Integer> collection) {
        int[] intArray = new int[collection.size()];
        int index = 0;
        for (Integer value : collection) {
            // Auto-unboxing throws NullPointerException if the collection holds a null element.
            intArray[index++] = value;
        }
        return intArray;
    }

    public static int clamp(int value, int min, int max) {
        // max is applied after min, so when min is greater than max the result is max: clamp(5,
        // 10, 3) gives 3.
        return Math.min(Math.max(value, min), max);
    }

    /**
     * A null array returns null, not an empty array. getLong throws JSONException for any element
     * that cannot be read as a number.
     */
    public static long[] toLongArray(JSONArray jsonArray) throws JSONException {
        if (jsonArray == null) {
            return null;
        }

        long[] longArray = new long[jsonArray.length()];
        for (int i = 0; i < jsonArray.length(); i++) {
            longArray[i] = jsonArray.getLong(i);
        }

        return longArray;
    }

    public static List<Integer> toIntList(int[] intArray) {
        List<Integer> intList = new ArrayList<>();
        for (int value : intArray) {
            intList.add(value);
        }
        return intList;
    }

    public static String withPrefix(String input) {
        // String.valueOf turns null into the text "null", so a null input still returns the prefix
        // with those four letters after it.
        return decodedStrings[1].concat(String.valueOf(input));
    }

    /**
     * Each char outside A-Z, a-z, 0-9, underscore, hyphen, dot and colon is replaced by
     * decodedStrings[6] formatted with the char's code, and all other chars are copied unchanged.
     */
    public static String escapeKey(String input) {
        if (namePattern.matcher(input).matches()) {
            return input;
        }

        StringBuilder stringBuilder = new StringBuilder(input.length());
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (!((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '_' || c == '-') && c != '.' && c != ':') {
                // Masking with 0xFFFF gives the UTF-16 code unit as a non-negative int, so a
                // surrogate pair is escaped as two separate units.
                Object[] args = new Object[] { Integer.valueOf(c & 0xFFFF) };
                String escapedChar = String.format(decodedStrings[6], args);
                stringBuilder.append(escapedChar);
            } else {
                stringBuilder.append(c);
            }
        }
        return stringBuilder.toString();
    }

}
