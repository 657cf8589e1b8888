/*
 * A session listener that asks its ImageViewCastButton owner to refresh through g() whenever the
 * session reports a standby change.
 */
package c.g.a.c.j.c;

import cast.model.CastSessions;
import cast.ui.ImageViewCastButton;

/** Refreshes the mute button when the session's device changes its volume or mute state. */
public final class j0 extends CastSessions.SessionListener {
    public final ImageViewCastButton owner;

    public j0(ImageViewCastButton owner) {
        this.owner = owner;
    }

    @Override
    public void onStandbyChanged() {
        owner.g();
    }
}
