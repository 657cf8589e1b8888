package app.oblanex.session;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.host.PlatformHost;
import app.integrity.util.Joiner;
import app.integrity.util.ServiceProxy;
import app.strings.StringDecoder;
import ipc.binder.ParcelUtils;

import org.robolectric.Shadows;

/**
 * Stand-in for the store's asset-pack service: the binder that AssetPackServiceClient binds with
 * its serviceIntent, and the state broadcasts that the store sends to AssetPackStateReceiver. It
 * holds the packs that its caller adds (each slice as chunk files, with a session id, status and
 * version), answers each request on the caller's callback binder the way the client expects, and
 * keeps the requests it got (codes and bundles) in order; a chunk it doesn't hold gets the store's
 * error answer. The start registers one (bringUp). Its bundle keys are the code's own hidden names.
 * It is not the store: it checks nothing and downloads nothing.
 */
public final class StoreAssetService extends Binder {
    private static StoreAssetService current;
    public final List<Integer> codes = Collections.synchronizedList(new ArrayList<>());
    public final List<Bundle> bundles = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, Pack> packs = new LinkedHashMap<>();

    /** One pack as the store delivers it. */
    public static final class Pack {
        public int sessionId;
        public int status;
        public long version;
        public final Map<String, List<File>> slices = new LinkedHashMap<>();
    }

    /** Registers a new store service with the device for the client's service intent (the start's call). */
    public static void bringUp(Application application) {
        current = new StoreAssetService();
        Shadows.shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(AssetPackServiceClient.serviceIntent,
                new ComponentName(PlatformHost.STORE_PACKAGE, StoreAssetService.class.getName()), current);
    }

    /** The service that the last bring-up registered. */
    public static StoreAssetService current() {
        return current;
    }

    public Pack addPack(String name, int sessionId, int status, long version) {
        Pack pack = new Pack();
        pack.sessionId = sessionId;
        pack.status = status;
        pack.version = version;
        packs.put(name, pack);
        return pack;
    }

    /** The state bundle of one pack, as the store broadcasts it and answers a sync with it. */
    public Bundle stateBundle(String name, int appVersionCode) {
        Pack pack = packs.get(name);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(key("ScKit-d0671dd08f08e6540fe447ef99d672b8"), new ArrayList<>(List.of(name)));
        bundle.putInt(key("ScKit-53c3870475ce661351f9bb915fbee7ef"), pack.sessionId);
        bundle.putInt(key("ScKit-c81776b7c7c7a47ba72158236bd2ff2c7cf41b734b71cc317c3a369c286f74df"), appVersionCode);
        bundle.putInt(Joiner.joinPair(key("ScKit-8f2965360f1baed473f9171d106c013d"), name), pack.status);
        bundle.putLong(Joiner.joinPair(key("ScKit-6b54b50a727cbd76b02ec7d44235d2f7"), name), pack.version);
        long total = 0;
        for (Map.Entry<String, List<File>> slice : pack.slices.entrySet()) {
            ArrayList<Intent> chunks = new ArrayList<>();
            long size = 0;
            for (File chunk : slice.getValue()) {
                chunks.add(new Intent().setData(Uri.fromFile(chunk)));
                size += chunk.length();
            }
            bundle.putParcelableArrayList(Joiner.joinTriple(key("ScKit-cca23725aec136d38cc1c22b989d156e"), name, slice.getKey()), chunks);
            bundle.putLong(Joiner.joinTriple(key("ScKit-271e3bd66f9568c662302ebd6c39d65dd5b2a65a40515eb4ab9c403335ca1b69"), name, slice.getKey()), size);
            total += size;
        }
        bundle.putStringArrayList(Joiner.joinPair(key("ScKit-fd7543771e6f1e6ab55106d9ce0a676b"), name), new ArrayList<>(pack.slices.keySet()));
        String totalKey = key("ScKit-c9befd5f983c9123496476c3e2ed063974d90f1659612086e145d584c8f096d3");
        String downloadedKey = key("ScKit-11289e825f7e9a54f5a3ab0343eebe267cf41b734b71cc317c3a369c286f74df");
        bundle.putLong(Joiner.joinPair(totalKey, name), total);
        // Both byte counts get the same total, here and in the two keys below, so every pack
        // always reads as fully downloaded the moment its state is asked for; the store instead
        // reports the bytes fetched so far while a download is still running.
        bundle.putLong(Joiner.joinPair(downloadedKey, name), total);
        bundle.putLong(totalKey, total);
        bundle.putLong(downloadedKey, total);
        return bundle;
    }

    /** Broadcasts the pack's state to the app, as the store does after each change. */
    public void broadcastState(Context context, String name) throws PackageManager.NameNotFoundException {
        int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        context.sendBroadcast(new Intent(key("ScKit-ba3e8b5cd78f7610604f1094f21b092f044fe4302f63f747e91040a69f498823f62fb9fbb971f05b654b506915cc30b9bb34fff4572f8d9729176c4da5670ef63650abb76664d5647c489e63f6920b4f"))
                .putExtra(key("ScKit-ba3e8b5cd78f7610604f1094f21b092f044fe4302f63f747e91040a69f498823f62fb9fbb971f05b654b506915cc30b98522625d2c503d2f2cd51c255c76e5d58d1f16fb0cbeb136b3d6d9dc89f9be4a"), stateBundle(name, versionCode)));
    }

    /** Reads a request in ServiceProxy's layout and answers it on the callback binder. */
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        data.enforceInterface(new ServiceProxy(this).descriptor);
        data.readString();
        Bundle request;
        if (code == 14) {
            request = new Bundle();
            request.putParcelableArrayList("", data.createTypedArrayList(Bundle.CREATOR));
        } else {
            request = ParcelUtils.readTypedObject(data, Bundle.CREATOR);
        }
        if (code != 5 && code != 10) {
            ParcelUtils.readTypedObject(data, Bundle.CREATOR);
        }
        IBinder callback = data.readStrongBinder();
        codes.add(code);
        bundles.add(request);
        switch (code) {
            case 5: {
                // The app sent its installed packs and versions; the store answers with the state
                // of every pack it holds for the app.
                ArrayList<Bundle> states = new ArrayList<>();
                for (String name : packs.keySet()) {
                    states.add(stateBundle(name, 0));
                }
                Parcel answer = answer(callback);
                answer.writeTypedList(states);
                send(callback, 5, answer);
                break;
            }
            case 11: {
                Pack pack = packs.get(request.getString(key("ScKit-5d736190ac87b89508ac68a0918747fc")));
                List<File> slice = pack == null ? null : pack.slices.get(request.getString(key("ScKit-d4977ddd6a75da775dc2190c2080b265")));
                int index = request.getInt(key("ScKit-bd2bafa1fd84c6ed545b9d3b22681eba"));
                if (slice == null || index < 0 || index >= slice.size()) {
                    // The store's error answer: -2 for a pack it doesn't hold, -3 (an invalid
                    // request) for a slice or chunk that the pack lacks.
                    Bundle error = new Bundle();
                    error.putInt(key("ScKit-2a66dd453a0488dc7e50e2e2af0699f5"), pack == null ? -2 : -3);
                    Parcel answer = answer(callback);
                    ParcelUtils.writeTypedObject(answer, error);
                    send(callback, 7, answer);
                    break;
                }
                File chunk = slice.get(index);
                Bundle descriptor = new Bundle();
                Parcel answer = answer(callback);
                // The sent copy is the app's; the store closes its own once the answer is written.
                try (ParcelFileDescriptor file = ParcelFileDescriptor.open(chunk, ParcelFileDescriptor.MODE_READ_ONLY)) {
                    descriptor.putParcelable(key("ScKit-837ef43cd1af32dd45541749f55cf7b58dfdb46e8a90e1e2335f8bebbad0ef22"), file);
                    ParcelUtils.writeTypedObject(answer, descriptor);
                    ParcelUtils.writeTypedObject(answer, new Bundle());
                } catch (IOException e) {
                    throw new RemoteException(e.getMessage());
                }
                send(callback, 12, answer);
                break;
            }
            case 10: {
                Bundle keepAlive = new Bundle();
                keepAlive.putBoolean(key("ScKit-884cf21edb4be546ed05bbcab0a6a2b9"), false);
                sendBundles(callback, 11, keepAlive);
                break;
            }
            case 6:
                sendBundles(callback, 6, request);
                break;
            case 7:
                sendBundles(callback, 8, request);
                break;
            case 9:
                sendBundles(callback, 10, request);
                break;
            default:
                sendBundles(callback, 14, request);
        }
        return true;
    }

    private static String key(String token) {
        return StringDecoder.decode(token);
    }

    private static Parcel answer(IBinder callback) throws RemoteException {
        Parcel answer = Parcel.obtain();
        answer.writeInterfaceToken(callback.getInterfaceDescriptor());
        return answer;
    }

    private static void sendBundles(IBinder callback, int code, Bundle first) throws RemoteException {
        Parcel answer = answer(callback);
        ParcelUtils.writeTypedObject(answer, first);
        ParcelUtils.writeTypedObject(answer, new Bundle());
        send(callback, code, answer);
    }

    private static void send(IBinder callback, int code, Parcel answer) throws RemoteException {
        try {
            callback.transact(code, answer, null, IBinder.FLAG_ONEWAY);
        } finally {
            answer.recycle();
        }
    }
}
