/*
 * Holds a public Cursor reference; the LongThreadLocal constructor argument is discarded.
 */
package dynamite.loader;

import android.database.Cursor;

public final class CursorHolder {
    private static String[] labels;
    public Cursor cursor;

    public CursorHolder() {}

    public CursorHolder(LongThreadLocal threadLocal) {}
}
