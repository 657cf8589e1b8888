package ads.internal;

/** Marks the lists that hold primitives unboxed. */
public interface RandomAccessMarker {
}
