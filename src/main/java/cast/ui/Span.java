package cast.ui;

/** A span of text that span matchers compare; its callers read nothing of it. */
public abstract class Span {
}
