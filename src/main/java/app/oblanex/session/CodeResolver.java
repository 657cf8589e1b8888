/*
 * Implementations may use detail alongside the code to pick the result.
 */
package app.oblanex.session;

/**
 * Maps the error code that a state bundle carries for a pack to the one its state reports.
 */
public interface CodeResolver {
    int resolve(int code, String detail);
}
