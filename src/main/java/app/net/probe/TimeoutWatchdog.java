package app.net.probe;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutWatchdog extends Thread {

    /**
     * Weak, so a running watchdog does not keep the client reachable and its finalizer can still
     * run.
     */
    public final WeakReference<ServiceClient> owner;
    public final long timeoutMillis;
    public final CountDownLatch latch;
    public boolean expired;

    public TimeoutWatchdog(ServiceClient client, long timeoutMillis) {
        this.owner = new WeakReference<>(client);
        this.timeoutMillis = timeoutMillis;
        this.latch = new CountDownLatch(1);
        this.expired = false;
        // The thread starts as soon as it is constructed.
        this.start();
    }

    /** Disconnects the owner if it is still reachable and marks this watchdog as expired. */
    public final void expire() {
        ServiceClient client = this.owner.get();
        if (client != null) {
            client.disconnect();
            // Set only when the owner still exists; queryInfo rebinds only when this is true.
            this.expired = true;
        }

    }

    /** Expires unless the latch is released before the timeout. */
    @Override
    public final void run() {
        try {
            // await returns false on timeout; a latch released by resetWatchdog returns true and
            // skips expiry.
            if (!this.latch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
                this.expire();
            }

        } catch (InterruptedException e) {
            // An interrupt is treated the same as a timeout.
            this.expire();
        }
    }
}
