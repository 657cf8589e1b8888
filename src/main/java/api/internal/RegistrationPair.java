/*
 * Immutable triple of a register step, an unregister step and a release Runnable, typed for the
 * generic EventPayload client. Fields are set once in the constructor and never checked for null.
 */
package api.internal;

import api.ApiOptions;

public final class RegistrationPair {

    public final RegistrationBase<ApiOptions.EventPayload, ?> registerHolder;
    public final ListenerNotifier<ApiOptions.EventPayload, ?> unregisterHolder;
    public final Runnable onRelease;

    public RegistrationPair(RegistrationBase<ApiOptions.EventPayload, ?> registerHolder,
                     ListenerNotifier<ApiOptions.EventPayload, ?> unregisterHolder,
                     Runnable onRelease) {
        this.registerHolder = registerHolder;
        this.unregisterHolder = unregisterHolder;
        this.onRelease = onRelease;
    }
}
