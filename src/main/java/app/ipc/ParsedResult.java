package app.ipc;

import android.os.Bundle;

public final class ParsedResult implements c.g.a.c.o.a_2 {
    public final IpcClient owner;

    public final Bundle args;

    public ParsedResult(IpcClient owner, Bundle args) {
        this.owner = owner;
        this.args = args;
    }

    @Override
    public final Object a(c.g.a.c.o.i_2 task) {
        // Passes the args captured at construction, together with the task, to the owner.
        return this.owner.handleWrappedResult(this.args, task);
    }
}
