/*
 * Wraps one message channel, bound to one namespace, around a ServiceSession that can be attached
 * or cleared later. Sends and position reads go through whichever session setListener last stored.
 * The constructor passes the namespace to CastUtils.validateAppId before storing it and builds a
 * TaggedLogger from the tag. When no session is attached, getPosition logs an error and returns 0,
 * and sendMessage logs an error and sends nothing.
 */
package app.cast.media;

import android.text.TextUtils;

import app.strings.StringDecoder;

public class CastChannel {

    // A message channel bound to one namespace

    public final TaggedLogger logger;

    public final String namespace;
    /**
     * Null until setListener stores a session. Each method copies it into a local first, so one
     * call checks and uses the same value.
     */
    public ServiceSession listener;

    public CastChannel(String namespace, String tag, String str)
    {
        CastUtils.validateAppId(namespace);
        this.namespace = namespace;
        logger = new TaggedLogger(tag);
        // setLogTag changes the prefix only for a non-empty string, so this null call leaves the
        // logger's prefix unchanged.
        setLogTag(null);
    }

    public final String getNamespace() {
        return namespace;
    }

    public final void setLogTag(String str) {
        if (!TextUtils.isEmpty(str)) {
            logger.setMessagePrefix(str);
        }
    }

    public final void setListener(ServiceSession service) {
        listener = service;
        // Only clearing the session triggers onDetached. Storing a non-null session does nothing
        // else.
        if (service == null) {
            onDetached();
        }
    }
    // Invoked when the listener is cleared. Subclasses
    // must override.
    public void onDetached() {
        throw null;
    }

    public final long getPosition() {
        ServiceSession service = listener;
        if (service == null) {
            logger.error(messages[2]);
            return 0;
        }
        return service.getPosition();
    }

    public final void sendMessage(String str1, long pos,  String str2) {
        // The trace runs before the null check, so every attempt is logged even when nothing is
        // sent.
        logger.trace(messages[0].toString(), str1, str2);
        ServiceSession service = listener;
        if(service == null){
            logger.error(messages[1]);
        }else{
            // The channel's own namespace is added as the first argument, so callers never pass
            // it.
            service.sendMessage(namespace, str1, pos, str2);
        }

    }

    // Override in subclasses to handle messages.

    public void handleMessage(String message) {
        throw null;
    }
    // Override in subclasses to handle events.

    public void handleEvent(long pos, int event) {
        throw null;
    }

    private static String[] messages = new String[3];
    static {
        messages[2] = StringDecoder.decode("ScKit-a6c28f6aa92d0ce85ab06e67d03ee97a963e9405024995e11b4098a0d881d9ce03e4c86dde79a9ea65b5a7683b06ef94");
        messages[1] = StringDecoder.decode("ScKit-c727e03bb8cadeb5db2e6dab6cdc188b8bb0ccbba7b89a1a5ae633fe648a91cdebaa4ed53a184a51a53f93f250ce0013");
        messages[0] = StringDecoder.decode("ScKit-6ec9f18ba4ff7e852945f4fd2a8f1a5ed21afeb69f7bcfffed619e0910a07307");
    }
}
