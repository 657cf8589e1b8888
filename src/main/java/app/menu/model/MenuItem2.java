/*
 * Holds a menu entry's title, integer id and click listener. Equality and hashing use only the
 * title and id, so two entries that differ only in their listener are equal.
 */
package app.menu.model;

import android.view.View;

/**
 * Menu item model.
 */
public class MenuItem2 {

    private static String[] strings;

    public String title;
    public int itemId;
    public View.OnClickListener clickListener;

    public int getItemId() {
        return itemId;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || MenuItem2.class != obj.getClass())
            return false;

        MenuItem2 item = (MenuItem2) obj;
        return itemId == item.itemId && title.equals(item.title);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals; e.g. title "A" (hash 65) and id 2 give 31*65+2 = 2017.
        int result = title.hashCode();
        result = 31 * result + itemId;
        return result;
    }
}
