package app.cast.media;

/** Thrown when a request needs the receiver's media session and no status has named one yet. */
public final class NoMediaSessionException extends Exception {
}
