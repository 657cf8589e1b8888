/*
 * Two string resource ids for the notification; notificationTitleId shares its id with
 * ErrorStringIds.SUPPORT_ERROR_MESSAGE.
 */
package app.resources;

import com.nst.supremekustomztvbox.R;

/**
 * String resource ids used by the error notification.
 */
public final class StringIds {
    public static final int openOnPhoneTitle = R.string.common_open_on_phone;
    public static final int notificationTitleId = R.string.common_google_play_services_notification_ticker;
}
