/*
 * Keeps the application Context derived from the given Context, and rejects a null input or a null
 * application context when constructed.
 */
package app.analytics.internal;

import app.service.connection.Preconditions;
import android.content.Context;

public final class ContextHolder {
    public final Context appContext;

    public ContextHolder(Context context) {
        Preconditions.checkNotNull(context);
        context = context.getApplicationContext();
        Preconditions.checkNotNull(context);
        this.appContext = context;
    }

    private static String[] stringTable;
}
