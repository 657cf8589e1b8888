/*
 * Forwarding provider whose target is attached later through setDelegate; get throws
 * IllegalStateException until a delegate is set.
 */
package app.integrity.util;

public final class DelegateProvider<T> implements Provider<T> {
    private static String[] constants;

    public Provider<T> delegate;

    public static <T> void setDelegate(Provider<T> proxy, Provider<T> delegate) {
        PatchUtils.assertNotNull(delegate);
        // The cast throws ClassCastException if proxy is not a DelegateProvider.
        DelegateProvider d = (DelegateProvider) proxy;
        // A delegate can be set only once; a second call throws instead of replacing it.
        if (d.delegate != null) throw new IllegalStateException();
        d.delegate = delegate;
    }

    @Override
    public final T get() {
        Provider<T> d = this.delegate;
        if (d == null) throw new IllegalStateException();
        return d.get();
    }
}
