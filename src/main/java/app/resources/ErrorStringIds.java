/*
 * Constant table that gives the error texts, titles and button labels names of their own and maps
 * each name to one string resource id. Callers use these names rather than the resource fields.
 * Each name is paired with its resource only by this assignment. Pointing a constant at a
 * different resource changes the text everywhere that name is used.
 */
package app.resources;

import com.nst.supremekustomztvbox.R;

/**
 * Resource ids of the error texts, titles and button labels that ErrorMessages reads.
 */
public final class ErrorStringIds {
    public static final int GENERIC_ERROR_MESSAGE = R.string.common_google_play_services_notification_channel_name;
    public static final int UPDATE_PACKAGE_BUTTON_HEADER = R.string.common_google_play_services_install_button;
    public static final int SETTINGS_BUTTON_HEADER = R.string.common_google_play_services_update_button;
    public static final int GET_TRUSTED_PACKAGE_BUTTON_HEADER = R.string.common_google_play_services_enable_button;
    public static final int SIGNATURE_MISMATCH_MESSAGE = R.string.common_google_play_services_install_text;
    public static final int UNSUPPORTED_FEATURE_MESSAGE = R.string.common_google_play_services_wear_update_text;
    public static final int RESTRICTED_PROFILE_MESSAGE = R.string.common_google_play_services_update_text;
    public static final int UNSUPPORTED_ACCOUNT_MESSAGE = R.string.common_google_play_services_enable_text;
    public static final int DIFFERENT_PACKAGE_MESSAGE = R.string.common_google_play_services_unsupported_text;
    public static final int UNSUPPORTED_PACKAGE_MESSAGE = R.string.common_google_play_services_updating_text;
    public static final int UNSUPPORTED_DIFFERENT_PACKAGE_MESSAGE = R.string.common_google_play_services_install_title;
    public static final int UNSUPPORTED_SIGNATURE_MISMATCH_MESSAGE = R.string.common_google_play_services_update_title;
    public static final int UNSUPPORTED_PROFILE_MESSAGE = R.string.common_google_play_services_enable_title;
    /**
     * Holds the same id as StringIds.notificationTitleId.
     */
    public static final int SUPPORT_ERROR_MESSAGE = R.string.common_google_play_services_notification_ticker;
}
