package ads.internal;

/** What the message info of a message says: its default instance, syntax and whether it is a message set. */
public interface MessageInfo {
    MessageLite getSchema();

    int getSyntax();

    boolean isMessageSet();
}
