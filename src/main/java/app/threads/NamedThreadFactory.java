/*
 * Creates threads through the platform default factory, wrapping each task in a PriorityRunnable
 * that applies default priority before it runs. Every thread from one factory gets the same fixed
 * name.
 */
package app.threads;

import android.os.Process;

import androidx.annotation.RecentlyNonNull;

import app.service.connection.Preconditions;

import java.lang.reflect.Array;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import app.strings.StringDecoder;

/**
 * {@link ThreadFactory} for providing full control over thread names.
 */
public class NamedThreadFactory implements ThreadFactory {
    private static String[] lookupKeys = {StringDecoder.decode((new String[]{"ScKit-f11c4666b9de3e0815861b1f211a3d9a174dc5a976004106322179e03aacd65f"})[0])};
    /**
     * Default thread factory to use for thread creations.
     */
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    /**
     * Thread name.
     */
    public final String threadName;

    /**
     * Constructor
     * @param threadName - Thread name.
     */
    public NamedThreadFactory(@RecentlyNonNull String threadName) {
        // A null name is rejected at construction, using a message from the decoded key.
        Preconditions.checkNotNullMessage(threadName, Array.get(lookupKeys,0).toString());
        this.threadName = threadName;
    }

    @RecentlyNonNull
    @Override
    public final Thread newThread(@RecentlyNonNull Runnable runnable) {
        Thread thread = defaultFactory.newThread(new PriorityRunnable(runnable, Process.THREAD_PRIORITY_DEFAULT));
        // All threads from this factory share one name, so names do not tell them apart.
        thread.setName(threadName);
        return thread;
    }
}
