package cast.model;

import app.cast.media.CastServiceClient;
import api.internal.ResultConsumer;
import app.vendor.platform.services.task.TaskSource;

/**
 * Result acceptor
 */
public final class ResultAcceptor implements ResultConsumer {
    private static String[] strings;

    /**
     * Instance object
     */
    public static final ResultConsumer INSTANCE = new ResultAcceptor();

    /**
     * Stateless, so the shared instance serves every call; arguments of other types fail with
     * ClassCastException.
     */
    @Override
    public final void accept(Object client, Object completion) {
        CastClientImpl.completeTask((CastServiceClient)client, (TaskSource)completion);
    }
}
