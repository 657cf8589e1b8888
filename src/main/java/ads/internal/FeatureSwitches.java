/*
 * Asks ProviderHolder's shared instance for isSampledEnabled on each call; nothing is cached here.
 */
package ads.internal;

/** The third switch of ProviderHolder's flag set (BooleanFlags2), as the engine's supplier reads it. */
public final class FeatureSwitches {
    public static boolean currentValue() {
        return ProviderHolder.INSTANCE.get().isSampledEnabled();
    }
}
