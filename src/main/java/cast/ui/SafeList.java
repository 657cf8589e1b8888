package cast.ui;

/** Base of the builders of read-only lists; the builders add their own members. */
public abstract class SafeList<E> {
}
