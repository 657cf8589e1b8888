/*
 * The first test queues three calls on a ClientConnection whose client is not yet connected,
 * connects it, and then follows each call. The call that sets a result completes; the registration
 * stays in the connection's listeners until it is unregistered by its key; the call whose consumer
 * never answers is left for the tracker to fail. The lifecycle-fragment case ends the test. The
 * second test shows that a DeadObjectException from a call disconnects the client while the call
 * stays queued.
 */
package api.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.DeadObjectException;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.LifecycleCallback;

import api.ApiOptions;
import app.service.connection.AccountAccessor2;
import app.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Calls wait on a client connection until its client connects, then run: a built ApiMethod
 * completes its task, a listener registration is registered and unregistered by key, and calls
 * still pending are failed together by the connection's tracker. A callback added to an
 * activity's lifecycle fragment late is brought up to the activity's state.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiCallPlumbingTest {

    /** Stand-in client: connected once the test says so. */
    static final class StandInClient implements ApiOptions.VersionRequirement {
        /**
         * Read by isConnected. The test sets it true before onConnected, and disconnect clears it.
         */
        boolean connected;

        @Override public boolean isConnected() { return connected; }
        @Override public boolean requiresGooglePlayServices() { return false; }
        @Override public int getMinApkVersion() { return 0; }
        @Override public boolean requiresSignIn() { return false; }
        @Override public void getRemoteService(AccountAccessor2 accountAccessor, Set<Scope> scopes) { }
        @Override public Set<Scope> getScopesForConnectionlessNonSignIn() { return null; }
        @Override public void disconnect(String reason) { connected = false; }
    }

    static final class RecordingCallback extends LifecycleCallback {
        final List<String> events = new ArrayList<>();

        RecordingCallback() {
            // No lifecycle owner is passed in; the fragment's addCallback is what drives this
            // callback.
            super(null);
        }

        @Override public void onStart() { events.add("start"); }
        @Override public void onResume() { events.add("resume"); }
    }

    @Test
    public void callsRunOnceTheClientConnects() {
        StandInClient client = new StandInClient();
        ClientConnection<ApiOptions.Option> connection = new ClientConnection<>(client, null);

        ApiMethod<ApiOptions.EventPayload, String> method = ApiMethod.<ApiOptions.EventPayload, String>builder()
                .setConsumer((c, source) -> source.setResult("done")).build();
        TaskCompletionSource<String> result = new TaskCompletionSource<>();
        connection.execute(new TaskApiCall2<>(0, method, result, ApiException::new));
        // Executed before the client connects, the call is held rather than run, so its task is
        // still incomplete.
        assertFalse(result.getTask().isComplete());

        List<String> registered = new ArrayList<>();
        ListenerHolder<String> holder = new ListenerHolder<>(Looper.getMainLooper(), "listener", "tag");
        ListenerRegistration<ApiOptions.EventPayload, String> registration = ListenerRegistration.<ApiOptions.EventPayload, String>builder()
                .setRegisterConsumer((c, source) -> { registered.add("on"); source.setResult(null); })
                .setUnregisterConsumer((c, source) -> { registered.add("off"); source.setResult(true); })
                .setListenerHolder(holder).build();
        TaskCompletionSource<Void> registerResult = new TaskCompletionSource<>();
        // The registration is split into its register holder, unregister holder and listener
        // runnable, which the registration call takes as one pair.
        connection.execute(new FeatureRegistrationCall(new RegistrationPair(registration.registerHolder, registration.unregisterHolder, registration.listenerRunnable), registerResult));

        ApiMethod<ApiOptions.EventPayload, String> never = ApiMethod.<ApiOptions.EventPayload, String>builder()
                .setConsumer((c, source) -> { }).build();
        TaskCompletionSource<String> pending = new TaskCompletionSource<>();
        connection.execute(new TaskApiCall2<>(0, never, pending, ApiException::new));

        client.connected = true;
        // onConnected runs the held calls: the first sets "done", the registration adds one
        // listener, and the third runs but never sets a result.
        connection.onConnected();
        assertEquals("done", result.getTask().getResult());
        assertEquals(1, connection.getListeners().size());

        TaskCompletionSource<Boolean> unregisterResult = new TaskCompletionSource<>();
        // Unregistering goes by the holder's listener key, not by the registration object.
        connection.execute(new UnregisterListenerCall(holder.getListenerKey(), unregisterResult));
        assertTrue(unregisterResult.getTask().getResult());
        assertEquals(0, connection.getListeners().size());
        assertEquals(List.of("on", "off"), registered);
        // The holder's listener field is cleared once the listener is unregistered.
        assertNull(holder.listener);

        assertTrue(connection.getTracker().hasPending());
        // Failing the tracker completes the still-pending call with an ApiException carrying
        // status 20.
        connection.getTracker().failWithError(1, null);
        assertEquals(20, ((ApiException) pending.getTask().getException()).getStatusCode());

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SupportLifecycleFragment fragment = SupportLifecycleFragment.getFragment(activity);
        // Idling the main looper lets the fragment's pending transaction run, so the fragment is
        // attached and resumed before the callback is added.
        ShadowLooper.idleMainLooper();
        RecordingCallback callback = new RecordingCallback();
        fragment.addCallback("recorder", callback);
        // The callback, added after the activity resumed, gets onStart and onResume replayed once
        // the looper runs.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("start", "resume"), callback.events);
        assertEquals(callback, fragment.getCallback("recorder", RecordingCallback.class));
    }

    /**
     * The timeout makes a hang in the dead-service path fail the test instead of stalling the run.
     */
    @Test(timeout = 10000)
    public void aDeadServiceEndsTheConnectionAndKeepsTheCall() {
        StandInClient client = new StandInClient();
        ClientConnection<ApiOptions.Option> connection = new ClientConnection<>(client, null);
        ApiMethod<ApiOptions.EventPayload, String> dead = ApiMethod.<ApiOptions.EventPayload, String>builder()
                .setConsumer((c, source) -> { throw new DeadObjectException(); }).build();
        TaskCompletionSource<String> result = new TaskCompletionSource<>();
        connection.execute(new TaskApiCall2<>(0, dead, result, ApiException::new));

        client.connected = true;
        connection.onConnected();
        // The DeadObjectException made the connection call disconnect on the client, which cleared
        // connected.
        assertFalse(client.connected);
        assertFalse(result.getTask().isComplete());
        // The failed call stays in the queue instead of being dropped or failed.
        assertEquals(1, connection.queue.size());
    }
}
