/*
 * Holds one JsCallback; the field is final, so a bridge stays tied to that callback for its whole
 * life.
 */
package app.web;

/**
 * The object that BridgeWebView registers with its page's script; it keeps the view that made it.
 */
public class JsBridge {
    public final JsCallback callback;

    public JsBridge(JsCallback callback) {
        this.callback = callback;
    }

    /**
     * The side of the bridge that the page talks to.
     */
    public interface JsCallback {
    }
}
