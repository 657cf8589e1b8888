/*
 * Exposes the resource id of the unknown-issue message string as a constant.
 */
package app.common;

import com.nst.supremekustomztvbox.R;

public final class StringIds {
    public static final int unknownIssueMessageId = R.string.common_google_play_services_unknown_issue;

    private static String[] decodedStrings;
}
