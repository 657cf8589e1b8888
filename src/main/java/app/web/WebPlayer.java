/*
 * Commands reach the page through callJsTimed and callJsValue, each taking a command name and one
 * float; addListener returns a boolean.
 */
package app.web;

import java.util.Collection;

/**
 * A player driven through its page's script (BridgeWebView).
 */
public interface WebPlayer {
    void callJsTimed(String command, float value);

    void callJsValue(String command, float value);

    void attachToController();

    Collection<WebListener> getListeners();

    void setPlaybackRate(float rate);

    boolean addListener(WebListener listener);

    void play();

    void pause();
}
