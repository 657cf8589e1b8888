/*
 * Lets a thread block until a task finishes in any way. Tasks.addListeners registers it for
 * cancellation, failure and success, and each of these counts the single-count latch down. The
 * await methods wait for that count to reach zero, with or without a time limit, and the timed one
 * returns false when time runs out.
 */
package app.tasks;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class LatchListener
    implements TaskListener
{

    public final CountDownLatch latch = new CountDownLatch(1);


    @Override
    public final void onCanceled()
    {
        latch.countDown();
    }

    @Override
    public final void onFailure(Exception arg)
    {
        latch.countDown();
    }

    @Override
    public final void onSuccess(Object result)
    {
        latch.countDown();
    }

    public final void await()
            throws InterruptedException
    {
        latch.await();
    }

    public final boolean await(long timeoutMillis, TimeUnit timing)
            throws InterruptedException
    {
        return latch.await(timeoutMillis, timing);
    }


    public LatchListener(TaskRunnable arg)
    {
    }


    private static String[] messages;
}
