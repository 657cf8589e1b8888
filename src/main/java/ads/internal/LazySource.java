/*
 * Implementations do their read inside get(); LazyValue2, for one, looks up a string flag there.
 */
package ads.internal;

/** A read that CallerIdentity runs, again under the process's own identity if the first try is refused. */
public interface LazySource<V> {
    V get();
}
