package app.analytics.internal;

import android.content.Context;

public final class ContextHolder {
    public final Context appContext;

    public ContextHolder(Context context) {
        c.g.a.c.f.q.o_2.i(context);
        // Keeps the application context, not the one passed in; both values go through the same
        // check.
        context = context.getApplicationContext();
        c.g.a.c.f.q.o_2.i(context);
        this.appContext = context;
    }

    private static String[] stringTable;
}
