/*
 * Applies one collection-enabled setting to the controller's component, logs how the change
 * relates to the earlier state, and then always continues with startAppMeasurementStep. The static
 * block decodes two log messages: index 0 is the verbose no-change message and index 1 is the
 * debug message. Decoding index 1 first has no effect, because each slot is filled on its own.
 */
package app.analytics.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class ConsentUpdateTask implements Runnable {

    private static String[] strings;

    public final boolean enabled;

    public final EventManager controller;

    static {
        String[] encoded = new String[] {
                "ScKit-5c74e0aa69a935ee30bc18f11c5d98857d7f00f47b1da7cb05d4507f0b96b8b97f35a3232ab83c9cd6c390211a31e3ce", "ScKit-5c74e0aa69a935ee30bc18f11c5d988569b23f0878d46364f009ac1d98234be05cc2917c804534c2f3282f8e4f17d7ee6a1d618c2cd4c8c42171567d6f000957"
        };
        String[] d = new String[encoded.length];
        d[1] = StringDecoder.decode(encoded[1]);
        d[0] = StringDecoder.decode(encoded[0]);
        ConsentUpdateTask.strings = d;
    }

    public ConsentUpdateTask(EventManager controller, boolean enabled) {
        this.controller = controller;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        // Both earlier states are read before setCollectionEnabled, so the comparisons below use
        // the values from before this update.
        boolean wasEnabled = this.controller.appComponent.isEnabled();
        boolean wasCollectionEnabled = this.controller.appComponent.isCollectionEnabled();
        this.controller.appComponent.setCollectionEnabled(this.enabled);
        // True when the request leaves the setting as it was. For example, if collection was
        // already true and enabled is true, the verbose message is logged.
        if (wasCollectionEnabled == this.enabled) {
            this.controller.appComponent.getLogger().getVerboseLogger().logWithArg(Array.get(strings, 0).toString(), Boolean.valueOf(this.enabled));
        }
        // Logged when isEnabled did not change, or when it now differs from isCollectionEnabled.
        // The new and old values are passed as the two arguments.
        if (this.controller.appComponent.isEnabled() == wasEnabled || this.controller.appComponent.isEnabled() != this.controller.appComponent.isCollectionEnabled()) {
            this.controller.appComponent.getLogger().getDebugLogger().logWithTwoArgs(Array.get(strings, 1).toString(), Boolean.valueOf(this.enabled), Boolean.valueOf(wasEnabled));
        }
        EventManager.startAppMeasurementStep(this.controller);
    }
}
