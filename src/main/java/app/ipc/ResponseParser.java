package app.ipc;

import java.io.IOException;

public final class ResponseParser implements c.g.a.c.o.a_2 {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final c.g.a.c.o.a_2 FACTORY = new ResponseParser();

    @Override
    public final Object a(c.g.a.c.o.i_2 task) throws IOException {
        return IpcClient.getBundleResult(task);
    }
}
