/*
 * isEnabled and isAvailable are separate answers, so a switch can be on while its service is
 * absent.
 */
package ads.internal;

/** A switch and whether its service is there. */
public interface Service2 {
    boolean isEnabled();

    boolean isAvailable();
}
