package ads.internal;

/** Base of the extension registries that a parse looks extensions up in. */
public class EventSink {
}
