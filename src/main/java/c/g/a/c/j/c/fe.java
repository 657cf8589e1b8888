/*
 * Passes a cast session's connection info back as the Result of a device call, by upcast alone.
 */
package c.g.a.c.j.c;

import com.google.android.gms.common.api.Result;

import cast.model.CastSessions;

/** Results of the device calls. */
public final class fe {
    private fe() {
    }

    /** An application's connection info is itself its call's Result. */
    public static Result o(CastSessions.SessionInfo info) {
        // No wrapper is created: the same SessionInfo object is returned, typed as its Result
        // interface.
        return info;
    }
}
