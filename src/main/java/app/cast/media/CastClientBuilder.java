package app.cast.media;

import android.content.Context;
import android.os.Looper;

/**
 * The options object must be of the expected type, or the cast throws ClassCastException.
 */
public final class CastClientBuilder extends c.g.a.c.f.o.a_2.a_3 {
    private static String[] decodedStrings;

    @Override
    public final c.g.a.c.f.o.a_2.f_2 buildClient(Context context, Looper looper, c.g.a.c.f.q.d_2 clientSettings, Object options, c.g.a.c.f.o.f_2.a_2 connectionCallbacks, c.g.a.c.f.o.f_2.b_2 connectionFailedListener) {
        c.g.a.c.f.o.a_2.d_2.c_2 castOptions = (c.g.a.c.f.o.a_2.d_2.c_2) options;
        return new CastClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }

}
