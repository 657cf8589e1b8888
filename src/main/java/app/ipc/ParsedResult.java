/*
 * Continuation that hands the finished task, with the request bundle captured at construction, to
 * its owner's handleWrappedResult and returns that result.
 */
package app.ipc;

import android.os.Bundle;

public final class ParsedResult implements app.tasks.Continuation {
    public final IpcClient owner;

    public final Bundle args;

    public ParsedResult(IpcClient owner, Bundle args) {
        this.owner = owner;
        this.args = args;
    }

    @Override
    public final Object then(app.tasks.Task task) {
        return this.owner.handleWrappedResult(this.args, task);
    }
}
