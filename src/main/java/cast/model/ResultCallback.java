package cast.model;

import app.cast.media.CastServiceClient;
import api.internal.ResultConsumer;

public final class ResultCallback implements ResultConsumer {
    private static String[] callbackKeys;
    public final CastClientImpl target;
    public final String key;

    public ResultCallback(CastClientImpl target, String key) {
        super();
        this.target = target;
        this.key = key;
    }

    @Override
    public final void accept(Object client, Object source) {
        // The client must be a CastServiceClient, or the cast throws ClassCastException.
        this.target.executeCall(this.key, ((CastServiceClient) client), ((c.g.a.c.o.j_2) source));
    }
}
