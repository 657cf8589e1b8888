package app.ipc;

public final class CompleteTask implements Runnable {
    public final c.g.a.c.o.j_2 completion;

    public CompleteTask(c.g.a.c.o.j_2 completion) {
        this.completion = completion;
    }

    @Override
    public final void run() {
        // Hands the held value to IpcClient.failTask when run.
        IpcClient.failTask(completion);
    }
}
