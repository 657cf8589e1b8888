package ads.internal;

/** Options of a BuilderConfig; EmptyCallback is the empty set. */
public interface ParseOptions {
}
