/*
 * Lets a thread wait for a task to finish. The latch starts at one, and either the success
 * callback or the failure callback counts it down, which releases await.
 */
package app.tasks2;

import java.util.concurrent.CountDownLatch;

public final class BlockingListener implements OnSuccessListener, OnFailureListener {

    private static String[] strings;

    /**
     * With a count of one, the first callback releases every waiter; any later callback leaves the
     * count at zero.
     */
    public final CountDownLatch latch = new CountDownLatch(0x1);

    public BlockingListener() {}

    @SuppressWarnings("unused")
    @Override
    public final void onSuccess(Object result) {
        this.latch.countDown();
    }

    public final void await() throws InterruptedException {
        this.latch.await();
    }

    @Override
    public final void onFailure(Exception exception) {
        this.latch.countDown();
    }
}
