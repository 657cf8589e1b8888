/*
 * On call, yields the GMP app id for an event record's package, or null. While the toggleII flag
 * is off the id is always returned. While it is on, the stored entry must allow the primary
 * setting and the record's parsed consent must allow the secondary one; otherwise a verbose
 * message is logged and null is returned.
 */
package app.analytics.internal;

import java.lang.reflect.Array;
import java.util.concurrent.Callable;

import ads.internal.FeatureFlags5;
import app.strings.StringDecoder;

public final class ValueCallable implements Callable {

    private static String[] messages = {
        StringDecoder.decode("ScKit-4521886d2fbdd4e1fb04a09f01436d1f180bb490d9b1a4b280410ec0e41dddf99288064f0bd8049064a696a58b078662016129699d3f2c09b4a68c77450248217cf41b734b71cc317c3a369c286f74df")
    };
    public final ServiceRunner owner;
    public final AppEventRecord request;

    public ValueCallable(ServiceRunner serviceRunner, AppEventRecord requestInfo) {
        this.owner = serviceRunner;
        this.request = requestInfo;
    }

    @Override
    public final Object call() {
        FeatureFlags5.initialize();
        // Because of short-circuit evaluation, loadEntry and ConsentSettings.parse run only when
        // the flag is on. The id comes from createOrUpdateAppMetadata, so an allowed call may also
        // write metadata.
        if (!this.owner.getSettingsStore().getBooleanFlag(null, FlagRegistry.toggleII) || (this.owner.loadEntry(this.request.packageName).isPrimaryAllowed() && ConsentSettings.parse(this.request.extraValue).isSecondaryAllowed())) {
            return this.owner.createOrUpdateAppMetadata(this.request).getGmpAppId();
        }
        this.owner.getLogger().getVerboseLogger().logMessage(Array.get(messages, 0).toString());
        return null;
    }
}
