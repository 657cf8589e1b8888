/*
 * Checked exception that carries a message together with an Intent the caller can launch to
 * resolve the failure.
 */
package app.common;

import android.content.Intent;

import androidx.annotation.RecentlyNonNull;

public class ResolutionException extends Exception {

    public final Intent resolutionIntent;

    private static String[] decodedStrings;

    public ResolutionException(@RecentlyNonNull String message, @RecentlyNonNull Intent resolutionIntent) {
        super(message);
        this.resolutionIntent = resolutionIntent;
    }



}
