/*
 * Gives every WebListener callback an empty body, so a subclass overrides only the events it
 * handles.
 */
package app.web;

public abstract class WebListenerAdapter implements WebListener {
    private static String[] encodedStrings;
    /**
     * The class is abstract, so it can't be instantiated directly; even a listener that overrides
     * nothing needs a subclass.
     */
    public @Override void onStart() {}
    public @Override void onStop() {}
    public @Override void onMessage(String msg) {}
    public @Override void onSeek(float ptr) {}
    public @Override void onError(int code) {}
    public @Override void onUrlChanged(String url) {}
    public @Override void onProgress(int perc) {}
    public @Override void onVolumeChanged(float vol) {}
    public @Override void onSpeedChanged(float speed) {}
    public @Override void onTitleChanged(String title) {}

}
