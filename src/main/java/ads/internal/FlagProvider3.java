/*
 * A singleton Provider of FlagSnapshot whose get forwards to a provider built around
 * RemoteConfigFlags; isFeatureEnabled calls get on INSTANCE each time and reads isEnabled from the
 * snapshot it returns.
 */
package ads.internal;

public final class FlagProvider3 implements Provider<FlagSnapshot> {
    public static final FlagProvider3 INSTANCE = new FlagProvider3();
    public final Provider<FlagSnapshot> provider =
            j4.a(j4.b(new RemoteConfigFlags()));

    public static boolean isFeatureEnabled() {
        return INSTANCE.get().isEnabled();
    }

    @Override
    public final FlagSnapshot get() {
        return this.provider.get();
    }
}
