/*
 * Exception that carries a numeric status code next to the message and Intent it passes up to
 * ResolutionException, which exposes that code as a public field.
 */
package app.common;

import android.content.Intent;

import androidx.annotation.RecentlyNonNull;

public class ErrorStatusException extends ResolutionException {
    public final int statusCode;

    public ErrorStatusException(int statusCode, @RecentlyNonNull String exceptionMsg, @RecentlyNonNull Intent intent) {
        super(exceptionMsg, intent);
        this.statusCode=statusCode;
    }

    private static String[] strings;
}
