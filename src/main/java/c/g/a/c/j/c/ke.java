package c.g.a.c.j.c;

import com.google.android.gms.common.api.Result;

import cast.model.CastSessions;

/**
 * Shared function that casts info to SessionInfo and passes it to fe.o. Any other type throws
 * ClassCastException.
 */
public final class ke implements x {
    private static String[] strings;
    public static final x a = new ke();

    @Override
    public final Result a(Object info) {
        return fe.o((CastSessions.SessionInfo) info);
    }
}
