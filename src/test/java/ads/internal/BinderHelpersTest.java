/*
 * The first test hands a Bundle across threads. The second writes a ConfigParcel and reads it back
 * from the same Parcel. The third expects the job scheduler helper to fail with
 * NullPointerException.
 */
package ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.job.JobInfo;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The helpers that the engine calls: a Bundle sent through the session proxy reaches a
 * BundleWaiter stub over its binder and is handed to the thread that waits; the job scheduler
 * helper.
 */
@RunWith(RobolectricTestRunner.class)
public class BinderHelpersTest {

    @Test
    public void proxySendsBundleToWaiterAcrossThreads() throws Exception {
        BundleWaiter waiter = new BundleWaiter();
        // With nothing sent yet, a wait of 10 returns null instead of blocking.
        assertNull(waiter.awaitBundle(10));
        Bundle sent = new Bundle();
        sent.putLong("count", 3L);
        // Sending from its own thread lets awaitBundle block the test thread until the binder
        // delivers the Bundle.
        Thread sender = new Thread(() -> new SessionProxy(waiter.asBinder()).send(sent));
        sender.start();
        Bundle received = waiter.awaitBundle(5000);
        // Joining after the receive makes sure the sender has finished before the test ends.
        sender.join();
        assertEquals(3L, received.getLong("count"));
    }

    @Test
    public void configParcelCrossesTheBinderIntact() {
        // The proxy's initialize call carries this parcel; its creator reads it back by field id.
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        ConfigParcel sent = new ConfigParcel(37000L, 12L, true, "app", "remote.pkg", "Remote", extras, "res");
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        // Rewinding to position 0 is needed before reading, because writing leaves the position at
        // the end of the data.
        parcel.setDataPosition(0);
        ConfigParcel read = ConfigParcel.CREATOR.createFromParcel(parcel);
        // Recycled only after every field has been read into the new object.
        parcel.recycle();
        assertEquals(Arrays.asList(37000L, 12L, true, "app", "remote.pkg", "Remote", "v", "res"), Arrays.asList(read.timestampMicros,
                read.durationMicros, read.enabled, read.name, read.value, read.source, read.extras.getString("k"), read.tag));
    }

    @Test
    public void schedulingStopsAtTheHiddenServiceName() {
        Context context = RuntimeEnvironment.getApplication();
        JobInfo job = new JobInfo.Builder(1, new ComponentName(context, "app.Upload")).setMinimumLatency(1000).build();
        // The scheduler's service name is a hidden constant, so no scheduler comes back.
        assertThrows(NullPointerException.class, () -> JobSchedulerCompat.schedule(context, job, "tag", "params"));
    }
}
