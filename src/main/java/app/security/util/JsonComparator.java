/*
 * Compares two org.json values structurally by recursion: objects match when they hold the same
 * keys with equal values, arrays when they hold equal elements in the same order, and anything
 * else falls back to equals. Two nulls are equal, one null is not. A JSONException while reading
 * becomes false instead of propagating.
 */
package app.security.util;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.service.connection.Preconditions;
import app.strings.StringDecoder;

public final class JsonComparator {

    private static String[] decodedStrings = new String[]{
            StringDecoder.decode("ScKit-eacbb90ff417a827088aa41d821b8ac5"),
            StringDecoder.decode("ScKit-d5e1ed66a0f73282e4e197af9b5bc315")
    };
    public static final Pattern firstPattern = Pattern.compile(Array.get(decodedStrings, 0).toString());
    public static final Pattern secondPattern = Pattern.compile(Array.get(decodedStrings, 1).toString());


    public static boolean jsonEquals(Object o1, Object o2) {
        if (o1 == null && o2 == null) {
            return true;
        }
        if (o1 == null || o2 == null) {
            return false;
        }
        if (o1 instanceof JSONObject && o2 instanceof JSONObject) {
            JSONObject j1 = (JSONObject) o1;
            JSONObject j2 = (JSONObject) o2;
            // Equal lengths plus every key of j1 being present in j2 mean both key sets are the
            // same, so key order never matters: {"a":1,"b":2} equals {"b":2,"a":1}.
            if (j1.length() != j2.length()) {
                return false;
            }
            Iterator<String> keys = j1.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!j2.has(key)) {
                    return false;
                }
                try {
                    Preconditions.checkNotNull(key);
                    if (!jsonEquals(j1.get(key), j2.get(key))) {
                        return false;
                    }
                } catch (JSONException ex) {
                    return false;
                }
            }
            return true;
        } else if (o1 instanceof JSONArray && o2 instanceof JSONArray) {
            JSONArray j1 = (JSONArray) o1;
            JSONArray j2 = (JSONArray) o2;
            // Order matters here: [1,2] and [2,1] already differ at index 0.
            if (j1.length() != j2.length()) {
                return false;
            }
            for (int i = 0; i < j1.length(); i++) {
                try {
                    if (!jsonEquals(j1.get(i), j2.get(i))) {
                        return false;
                    }
                } catch (JSONException ex) {
                    return false;
                }
            }
            return true;
        } else {
            // Also reached when the two sides differ in kind, such as a JSONObject against a
            // JSONArray; for numbers, Integer 1 against Long 1 is false under equals.
            return o1.equals(o2);
        }
    }
}
