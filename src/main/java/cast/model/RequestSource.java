/*
 * Supplies the destination identifier that outgoing messages are addressed to.
 */
package cast.model;

/** Names the receiver that a message of {@link CastClientImpl} is sent to. */
public interface RequestSource {
    String getTarget();
}
