/*
 * Read-only contract of four boolean getters with no default values of its own.
 */
package ads.internal;

/** Three feature switches and the switch they sit under. */
public interface Flags {
    boolean isEnabled();

    boolean getFlagOne();

    boolean getFlagTwo();

    boolean getFlagThree();
}
