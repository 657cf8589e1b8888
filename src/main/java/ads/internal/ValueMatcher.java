/*
 * Single abstract method, so each enum's matcher can be written as a lambda.
 */
package ads.internal;

/** Tells whether an enum field's number is one that its enum knows. */
public interface ValueMatcher {
    boolean isKnown(int number);
}
