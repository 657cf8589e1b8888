package ads.internal;

/** Parses messages of type T. */
public interface Parser<T> {
}
