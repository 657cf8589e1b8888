/*
 * Four boolean readers and one long reader, with no default implementations.
 */
package ads.internal;

/** The flags that FeatureFlags5 reads: whether they're compiled in, three switches and a threshold. */
public interface ia {
    boolean zza();

    boolean k();

    boolean l();

    boolean b();

    long d();
}
