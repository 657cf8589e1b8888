/*
 * Four boolean queries that an implementation answers one by one.
 */
package ads.internal;

/** Four feature switches. */
public interface FlagConfig {
    boolean isFlagA();

    boolean isFlagB();

    boolean isFlagC();

    boolean isFlagD();
}
