/*
 * Declares an empty final class with no fields or methods.
 */
package app.analytics.internal;

public final class StringTable2 {
}
