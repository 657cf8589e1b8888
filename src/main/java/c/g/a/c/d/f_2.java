/*
 * Static helpers, never instantiated, that build a category string with or without its namespace
 * list.
 */
package c.g.a.c.d;

import android.text.TextUtils;

import java.util.Collection;

/** The media-route category of a receiver application: its id, and the namespaces it must support. */
public final class f_2 {
    private f_2() {
    }

    public static String a(String applicationId) {
        return applicationId;
    }

    public static String b(String applicationId, Collection<String> namespaces) {
        // For the id "A1" and namespaces [x, y], this gives "A1/x,y".
        return applicationId + "/" + TextUtils.join(",", namespaces);
    }
}
