/*
 * The stream arrives as an unparsed Gson JsonElement, and two separate methods take failure
 * messages.
 */
package app.view;

import com.google.gson.JsonElement;

/**
 * Receives the outcome of StreamLoader.loadStream.
 */
public interface StreamView {
    void onRequestFinish();

    void onFailed(String message);

    void onStreamFailed(String message);

    void onStreamLoaded(JsonElement stream);
}
