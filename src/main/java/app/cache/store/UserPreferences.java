/*
 * Static readers of two values in one private SharedPreferences file; nothing here writes them.
 */
package app.cache.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's id and chosen sort order, which the stores use to keep each user's rows
 * apart. Both are read from the user's preference file; without a stored value the id is -1 and
 * the sort order is empty.
 */
public class UserPreferences {
    public static final String PREFS_NAME = "user_preferences";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_SORT_ORDER = "sort_order";

    public static int getUserId(Context context) {
        // getInt throws ClassCastException if the key holds a value of another type.
        return prefs(context).getInt(KEY_USER_ID, -1);
    }

    public static String getSortOrder(Context context) {
        return prefs(context).getString(KEY_SORT_ORDER, "");
    }

    private static SharedPreferences prefs(Context context) {
        // Looked up on every call; the framework returns the same cached instance for the same
        // name.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
