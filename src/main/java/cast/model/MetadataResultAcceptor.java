/*
 * Keeps an owner, a key and a tag, and on accept forwards them, together with the cast client and
 * task completion, to owner.invokeRequest.
 */
package cast.model;

import app.cast.media.CastServiceClient;
import api.internal.ResultConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Simple result acceptor
 */
public final class MetadataResultAcceptor implements ResultConsumer {
    private static String[] strings;
    public final CastClientImpl owner;
    public final String key;
    public final RequestSource source;
    public final String tag;

    public MetadataResultAcceptor(CastClientImpl jMapTransformer, RequestSource jSONDataTransformer, String string, String string2) {
        this.owner = jMapTransformer;
        // the given source is not kept; requests go out without one
        this.source = null;
        this.key = string;
        this.tag = string2;
    }

    @Override
    public final void accept(Object client, Object completion) {
        // The first argument is a literal null, matching the source field that the constructor
        // always sets to null. An argument of the wrong type throws ClassCastException.
        owner.invokeRequest(null, key, tag, (CastServiceClient)client, (TaskCompletionSource)completion);
    }
}
