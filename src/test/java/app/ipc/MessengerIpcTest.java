package app.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import app.strings.StringDecoder;
import app.tasks.Task;

/**
 * A request goes from IpcClient through MessengerIpcClient to a stand-in of the platform
 * services' messenger service, which sends each request's data back; the reply completes the
 * task with the request's own bundle. The manifest's IpcReceiver answers an ordered broadcast with
 * its result code. The platform Messenger's descriptor is a hidden constant, so the stand-in
 * answers under the messenger-compat descriptor, the other one the code accepts.
 */
@RunWith(RobolectricTestRunner.class)
public class MessengerIpcTest {
    /** Stand-in service binder: passes each transaction to a messenger that echoes the data. */
    static final class EchoService extends Binder {
        final Messenger echo = new Messenger(new Handler(Looper.getMainLooper(), msg -> {
            Message reply = Message.obtain();
            reply.arg1 = msg.arg1;
            reply.setData(msg.getData());
            try {
                msg.replyTo.send(reply);
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
            return true;
        }));

        @Override
        public String getInterfaceDescriptor() {
            return StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f3edfd0bd4b57c92806eaf53ac3d02fa66649206b7761b43704d4631886200ad5");
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            return echo.getBinder().transact(code, data, reply, flags);
        }
    }

    @Test
    public void requestIsAnsweredThroughMessengerService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String servicesPackage = (String) Strings.strings[12];
        PackageInfo info = new PackageInfo();
        info.packageName = servicesPackage;
        info.versionCode = 12000000;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent((String) Strings.strings[11]).setPackage(servicesPackage),
                new ComponentName(servicesPackage, "EchoService"), new EchoService());

        Bundle extras = new Bundle();
        extras.putString("sender", "client");
        Task<Bundle> task = new IpcClient(app).sendRequest(extras);
        long end = System.currentTimeMillis() + 10000;
        while (!task.isComplete() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(task.isSuccessful());
        assertEquals("client", task.getResult().getString("sender"));

        AtomicInteger code = new AtomicInteger(0);
        Intent request = new Intent().setComponent(new ComponentName(app, IpcRequestReceiver.class))
                .putExtra("sender", "client");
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
        assertEquals(-1, code.get());
    }
}
