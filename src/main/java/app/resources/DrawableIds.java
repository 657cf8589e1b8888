/*
 * Holds one drawable resource id as a named constant for other code to use.
 */
package app.resources;

import com.nst.supremekustomztvbox.R;

/**
 * Drawable resource ids used by the error notification.
 */
public final class DrawableIds {
    public static final int openOnPhoneIconId = R.drawable.common_full_open_on_phone;
}
