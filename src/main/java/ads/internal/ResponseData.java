package ads.internal;

/** A function from I to O; FlagBuilder's context predicate is one. */
public interface ResponseData<I, O> {
    O apply(I input);
}
