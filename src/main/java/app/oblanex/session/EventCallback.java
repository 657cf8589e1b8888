/*
 * Handles the callbacks a remote service sends back for one request made through
 * AssetPackServiceClient. It keeps that client and the caller's TaskCompletionSource, and reaches
 * connections and the shared logger through the client's static accessors, so it holds no other
 * state. Every log message and bundle key comes from eventKeys, filled once when the class loads,
 * and each handler reads fixed slots of it. Handlers read their bundle arguments only after
 * disconnecting, so a failure there, such as a null bundle, happens with the connection already
 * released.
 */
package app.oblanex.session;

import android.os.Bundle;

import java.lang.reflect.Array;
import java.util.List;

import app.integrity.util.CallbackStub;
import app.integrity.util.Logger2;
import app.tasks2.TaskCompletionSource;
import app.strings.StringDecoder;

/**
 * Each handler first releases the service connection (disconnect), then logs; only onCallback
 * (the store's error answer) completes the task.
 */
public class EventCallback<T> extends CallbackStub {
    /**
     * Declared as T while the constructors take a raw TaskCompletionSource, so the task's result
     * type is not checked when an instance is built.
     */
    public final TaskCompletionSource<T> callback;
    /**
     * Passed to AssetPackServiceClient's static connection getters so that each handler
     * disconnects a connection of the client that made this request.
     */
    public final AssetPackServiceClient session;

    /**
     * Holds slots 0 to 18; the slot passed first to logInfo or logError is a message, and every
     * other slot a handler reads is a bundle key.
     */
    private static String[] eventKeys;

    static {
        String[] encodedKeys = new String[]{
                "ScKit-884cf21edb4be546ed05bbcab0a6a2b9",
                "ScKit-6ceb0e8d5d7fc92e389f53c9f826e2d3",
                "ScKit-2a66dd453a0488dc7e50e2e2af0699f5",
                "ScKit-6d15a1e9198d8ae470628613346112e4",
                "ScKit-0d2c232bd3f796fbf2257c3634175b8cdbe3c603c3e3f9802d18bf258790227f",
                "ScKit-5d736190ac87b89508ac68a0918747fc",
                "ScKit-d4977ddd6a75da775dc2190c2080b265",
                "ScKit-bd2bafa1fd84c6ed545b9d3b22681eba",
                "ScKit-53c3870475ce661351f9bb915fbee7ef",
                "ScKit-fa40d381621ae1afaca0ad5e375162ccbb09118b8045234ed70d4740b394f00ad4c1ea00f72aab021df7e08d1786b87e7cf41b734b71cc317c3a369c286f74df",
                "ScKit-ff8dc063060866b6b8ab4fa81a0f8ef773c3d77ae5dfe5db5003886315351f8b",
                "ScKit-89cb184f1998f1575162e69a264dca023aaf15c3b5555aec13a27337c6b12534",
                "ScKit-e761ecb867d9929be3f2f8103db170cea22973d53e665e19cdef1f1103014d59",
                "ScKit-89cb184f1998f1575162e69a264dca02adfb6b8919d04240b7dc4fd5fd4b750b",
                "ScKit-d11f705bb0345e5779a792231a5014037cf41b734b71cc317c3a369c286f74df",
                "ScKit-d2706bc067076d4275b6f7888e646ba4fb51a16e5a63d3cb7e4194075168c7b8",
                "ScKit-6cba48174ddac4b19384cd3c77ce6aec7cf41b734b71cc317c3a369c286f74df",
                "ScKit-066f4d76519cfccbb505fce28060fd0506fe3d31c0950cc12cc6f804bf0f8db6",
                "ScKit-acb71a575cf28b035860ef392ac7d5345ff2e53f534cc10466e550036fc0fbff70274d384fda8ceb67488a39e64da3f2"
        };
        // Each index from 0 to 18 is set by exactly one decode call below, so the order of these
        // lines does not matter; only the pairing of decoded[i] with encodedKeys[i] must be kept.
        String[] decoded = new String[19];
        decoded[7] = StringDecoder.decode(encodedKeys[7]);
        decoded[5] = StringDecoder.decode(encodedKeys[5]);
        decoded[14] = StringDecoder.decode(encodedKeys[14]);
        decoded[2] = StringDecoder.decode(encodedKeys[2]);
        decoded[6] = StringDecoder.decode(encodedKeys[6]);
        decoded[17] = StringDecoder.decode(encodedKeys[17]);
        decoded[16] = StringDecoder.decode(encodedKeys[16]);
        decoded[3] = StringDecoder.decode(encodedKeys[3]);
        decoded[13] = StringDecoder.decode(encodedKeys[13]);
        decoded[11] = StringDecoder.decode(encodedKeys[11]);
        decoded[8] = StringDecoder.decode(encodedKeys[8]);
        decoded[10] = StringDecoder.decode(encodedKeys[10]);
        decoded[1] = StringDecoder.decode(encodedKeys[1]);
        decoded[0] = StringDecoder.decode(encodedKeys[0]);
        decoded[9] = StringDecoder.decode(encodedKeys[9]);
        decoded[4] = StringDecoder.decode(encodedKeys[4]);
        decoded[18] = StringDecoder.decode(encodedKeys[18]);
        decoded[12] = StringDecoder.decode(encodedKeys[12]);
        decoded[15] = StringDecoder.decode(encodedKeys[15]);
        // Published only after every slot is set, so no handler can read a null entry.
        eventKeys = decoded;
    }

    public EventCallback(AssetPackServiceClient session, TaskCompletionSource callback) {
        this.session = session;
        this.callback = callback;
    }

    /**
     * The byte[], char[] and int[] overloads ignore their third argument and behave exactly like
     * the two-argument constructor; only their signatures differ.
     */
    public EventCallback(AssetPackServiceClient session, TaskCompletionSource callback, byte[] marker) {
        this(session, callback);
    }

    public EventCallback(AssetPackServiceClient session, TaskCompletionSource callback, char[] marker) {
        this(session, callback);
    }

    public EventCallback(AssetPackServiceClient session, TaskCompletionSource callback, int[] marker) {
        this(session, callback);
    }

    @Override
    public void onExtrasDelivered(Bundle bundle, Bundle bundle2) {
        // Unlike the other handlers, this one releases the fallback connection, not the primary
        // one.
        AssetPackServiceClient.getFallbackConnection(this.session).disconnect();
        Logger2 logger = AssetPackServiceClient.getLogger();
        // Bundle.getBoolean gives false when the key under slot 0 is absent, so a missing value
        // logs as false rather than failing.
        Object[] args = new Object[]{bundle.getBoolean(Array.get(eventKeys, 0).toString())};
        logger.logInfo(Array.get(eventKeys, 1).toString(), args);
    }

    @Override
    public void onCallback(Bundle bundle) {
        AssetPackServiceClient.getPrimaryConnection(this.session).disconnect();
        // A missing error key gives 0 from getInt, and that 0 still reaches ServiceException, so
        // the task fails even when the service sent no code.
        int errorCode = bundle.getInt(Array.get(eventKeys, 2).toString());
        Logger2 logger = AssetPackServiceClient.getLogger();
        Object[] args = new Object[]{errorCode};
        logger.logError(Array.get(eventKeys, 3).toString(), args);
        // Disconnecting and logging both run before the task is failed, so by the time it fails
        // the connection has been released and the error logged.
        this.callback.trySetException(new ServiceException(errorCode));
    }

    @Override
    public void onBundlesDelivered(Bundle bundle, Bundle bundle2) {
        // Neither bundle is read here; only the fixed message at slot 4 is logged, so null bundles
        // do no harm.
        AssetPackServiceClient.getPrimaryConnection(this.session).disconnect();
        Logger2 logger = AssetPackServiceClient.getLogger();
        Object[] args = new Object[0];
        logger.logInfo(Array.get(eventKeys, 4).toString(), args);
    }

    @Override
    public void onRequestHandled(Bundle bundle) {
        AssetPackServiceClient.getPrimaryConnection(this.session).disconnect();
        Logger2 logger = AssetPackServiceClient.getLogger();
        // A missing string key logs null, and a missing int key logs 0. Key 8 is also read by
        // onMessageHandled and onRequestCompleted.
        Object[] args = new Object[]{
                bundle.getString(Array.get(eventKeys, 5).toString()),
                bundle.getString(Array.get(eventKeys, 6).toString()),
                bundle.getInt(Array.get(eventKeys, 7).toString()),
                bundle.getInt(Array.get(eventKeys, 8).toString())
        };
        logger.logInfo(Array.get(eventKeys, 9).toString(), args);
    }

    @Override
    public void onMessageHandled(Bundle bundle) {
        AssetPackServiceClient.getPrimaryConnection(this.session).disconnect();
        Logger2 logger = AssetPackServiceClient.getLogger();
        // Shares key 8 with onRequestHandled and onRequestCompleted, so changing that entry affects
        // all three.
        Object[] args = new Object[]{bundle.getInt(Array.get(eventKeys, 8).toString())};
        logger.logInfo(Array.get(eventKeys, 10).toString(), args);
    }

    @Override
    public final void onStatus(int statusCode) {
        // The status code only reaches the log at slot 11; it leaves the task as it is, whatever
        // its value.
        AssetPackServiceClient.getPrimaryConnection(this.session).disconnect();
        Logger2 logger = AssetPackServiceClient.getLogger();
        Object[] args = new Object[]{statusCode};
        logger.logInfo(Array.get(eventKeys, 11).toString(), args);
    }

    @Override
    public void onResult(int resultCode, Bundle bundle) {
        // The bundle argument is never read; only resultCode is logged, with message slot 12.
        AssetPackServiceClient.getPrimaryConnection(this.session).disconnect();
        Logger2 logger = AssetPackServiceClient.getLogger();
        Object[] args = new Object[]{resultCode};
        logger.logInfo(Array.get(eventKeys, 12).toString(), args);
    }

    @Override
    public void onCompleted() {
        AssetPackServiceClient.getPrimaryConnection(this.session).disconnect();
        Logger2 logger = AssetPackServiceClient.getLogger();
        Object[] args = new Object[0];
        logger.logInfo(Array.get(eventKeys, 13).toString(), args);
    }

    @Override
    public final void onStatusChanged(int sessionId) {
        // sessionId is used only as a log argument and does not select any state or task.
        AssetPackServiceClient.getPrimaryConnection(this.session).disconnect();
        Logger2 logger = AssetPackServiceClient.getLogger();
        Object[] args = new Object[]{sessionId};
        logger.logInfo(Array.get(eventKeys, 14).toString(), args);
    }

    @Override
    public void onBundlesReceived(List<Bundle> list) {
        // The list is never read, so a null, empty or full list gives the same result.
        AssetPackServiceClient.getPrimaryConnection(this.session).disconnect();
        Logger2 logger = AssetPackServiceClient.getLogger();
        Object[] args = new Object[0];
        logger.logInfo(Array.get(eventKeys, 15).toString(), args);
    }

    @Override
    public void onNotified() {
        AssetPackServiceClient.getPrimaryConnection(this.session).disconnect();
        Logger2 logger = AssetPackServiceClient.getLogger();
        Object[] args = new Object[0];
        logger.logInfo(Array.get(eventKeys, 16).toString(), args);
    }

    @Override
    public void onDataDelivered(Bundle bundle, Bundle bundle2) {
        // Both bundles are ignored, as in onBundlesDelivered; only message slot 17 is logged.
        AssetPackServiceClient.getPrimaryConnection(this.session).disconnect();
        Logger2 logger = AssetPackServiceClient.getLogger();
        Object[] args = new Object[0];
        logger.logInfo(Array.get(eventKeys, 17).toString(), args);
    }

    @Override
    public void onRequestCompleted(Bundle bundle) {
        AssetPackServiceClient.getPrimaryConnection(this.session).disconnect();
        Logger2 logger = AssetPackServiceClient.getLogger();
        // Keys 5 and 8 are the same entries onRequestHandled reads.
        Object[] args = new Object[]{
                bundle.getString(Array.get(eventKeys, 5).toString()),
                bundle.getInt(Array.get(eventKeys, 8).toString())
        };
        logger.logInfo(Array.get(eventKeys, 18).toString(), args);
    }
}
