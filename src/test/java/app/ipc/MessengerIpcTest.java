/*
 * Makes two round trips through the messenger service: a direct IpcClient request, then an ordered
 * broadcast into IpcRequestReceiver. Both answers come back via other threads and the main looper.
 * Each wait loop therefore alternately advances the main looper in 10 ms steps and sleeps, giving
 * up after ten seconds, and the assertions that follow decide the outcome.
 */
package app.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import app.strings.StringDecoder;
import app.tasks.Task;

/**
 * A request goes from IpcClient through MessengerIpcClient to the platform services' messenger
 * service that the start registers (app.host.MessengerEchoService), which sends each request's data
 * back; the reply completes the task with the request's own bundle. The manifest's IpcReceiver
 * checks an ordered broadcast's request with that service and answers with its result code.
 */
@RunWith(RobolectricTestRunner.class)
public class MessengerIpcTest {
    @Test
    public void requestIsAnsweredThroughMessengerService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        extras.putString("sender", "client");
        Task<Bundle> task = new IpcClient(app).sendRequest(extras);
        // A ten-second deadline. The loop ends early once the task completes.
        long end = System.currentTimeMillis() + 10000;
        while (!task.isComplete() && System.currentTimeMillis() < end) {
            // idleFor runs looper tasks due within the next 10 ms, while the sleep lets the
            // service's other thread progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(task.isSuccessful());
        // The echo service returns the request's own data, so the result carries the "sender"
        // value put in above.
        assertEquals("client", task.getResult().getString("sender"));

        // Zero means no answer yet. The final receiver never stores 0, mapping a result code of 0
        // to 1, so the loop below still ends.
        AtomicInteger code = new AtomicInteger(0);
        // The request extra under the receiver's own key: the receiver checks it with the service.
        Intent request = new Intent().setComponent(new ComponentName(app, IpcRequestReceiver.class))
                .putExtra(StringDecoder.decode("ScKit-41e7f0d01bc46dfd103413f5f4ccc29deb23857af36a30c842cc3f8574b4044d"), "client");
        // The final receiver runs after IpcRequestReceiver and reads the result code it set. No
        // permission, scheduler or initial data is given.
        app.sendOrderedBroadcast(request, null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                code.set(getResultCode() == 0 ? 1 : getResultCode());
            }
        }, null, 0, null, null);
        end = System.currentTimeMillis() + 10000;
        while (code.get() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // -1 equals Activity.RESULT_OK. A result code of 0 would have been stored as 1.
        assertEquals(-1, code.get());
        // The service acknowledged the check: the receiver logged no failure of it.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains(ServiceException.class.getName()));
        }
    }
}
