/*
 * Span subtype whose subclasses decide whether another span matches a range.
 */
package cast.ui;

public abstract class AbstractSpanMatcher extends Span {
    public abstract boolean matches(Span other, int start, int end);
}
