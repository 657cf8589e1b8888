package c.g.a.c.c;

import com.nst.supremekustomztvbox.R;

/**
 * Holds the id of the open-on-phone drawable.
 */
public final class a_2 {
    private static String[] unreadableKeys;
    public static final int a;

    static {
        // Read once when the class loads, from the generated resource table.
        a = R.drawable.common_full_open_on_phone;
    }

}
