/*
 * Each method is one event kind: numeric events pass their new value, and string events pass the
 * new text.
 */
package app.web;

/**
 * Told of the web player's events.
 */
public interface WebListener {
    void onStart();

    void onStop();

    void onMessage(String msg);

    void onSeek(float ptr);

    void onError(int code);

    void onUrlChanged(String url);

    void onProgress(int perc);

    void onVolumeChanged(float vol);

    void onSpeedChanged(float speed);

    void onTitleChanged(String title);
}
