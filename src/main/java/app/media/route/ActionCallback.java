package app.media.route;

/** What the cast button's route dialog may be opened through; the helpers take one and call nothing on it. */
public interface ActionCallback {
}
