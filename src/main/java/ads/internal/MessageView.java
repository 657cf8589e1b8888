package ads.internal;

/** The read side of a message or its builder. */
public interface MessageView extends MessageOrBuilder {
}
