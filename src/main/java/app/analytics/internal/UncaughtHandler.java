/*
 * Logs uncaught exceptions at error level under a fixed, non-null name. Synchronizing on the
 * handler makes reports from threads that share it log one at a time.
 */
package app.analytics.internal;

import app.service.connection.Preconditions;

@SuppressWarnings("ALL")
public final class UncaughtHandler implements Thread.UncaughtExceptionHandler {
    public final TaskExecutor service;
    public final String threadName;

    public UncaughtHandler(TaskExecutor service, String str) {
        this.service = service;
        Preconditions.checkNotNull(str);
        this.threadName = str;
    }

    @Override
    public final void uncaughtException(Thread t, Throwable ex) {
        synchronized (this) {
            this.service.appComponent.getLogger().getErrorLogger().logWithArg(this.threadName, ex);
        }
    }

    private static String[] uncaughtKeys;
}
