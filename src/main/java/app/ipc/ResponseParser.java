/*
 * Stateless Continuation shared through FACTORY; then delegates to IpcClient.getBundleResult,
 * which may throw IOException.
 */
package app.ipc;

import java.io.IOException;

public final class ResponseParser implements app.tasks.Continuation {

    public static final app.tasks.Continuation FACTORY = new ResponseParser();

    @Override
    public final Object then(app.tasks.Task task) throws IOException {
        return IpcClient.getBundleResult(task);
    }
}
