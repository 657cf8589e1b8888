/*
 * Receives binder transactions for the measurement service and turns each numbered call into a
 * call on the matching IMeasurementService method of this object. The descriptor strings come from
 * a table decoded once at class load. asInterface gives callers either the same-process
 * implementation or a MeasurementProxy around a remote binder. dispatchTransaction reads each
 * call's arguments from the Parcel in the order the sender wrote them, converts incoming callback
 * binders into local objects or proxies, runs the method, and writes a success header to the
 * reply.
 */
package ads.internal;

import ipc.binder.ParcelUtils;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.lang.reflect.Array;

import app.wrapper.IObjectWrapper;
import app.strings.StringDecoder;

/**
 * Subclasses supply the service methods; this class adds the Binder side: the slot 0 identity and
 * the argument unmarshalling.
 */
public abstract class MeasurementServiceStub extends BinderStub implements IMeasurementService {

    /**
     * Slot 0 is this interface's descriptor, slot 2 the descriptor checked for BundleTransactable
     * callbacks, slot 1 the one for RemoteEventService and slot 3 the one for AuxApi. Reads
     * go through toString(), so an empty slot would throw NullPointerException.
     */
    private static String[] lookupTable;

    // Descriptors are stored encoded and decoded once at class load.
    static {
        String[] encoded = {"ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a663db8fbfa2a424bef56f23b4351ee25756171bc9fc8b57b6fbd524a3d3883fcbccd24224bde9fb0f89a2dc3704b0c93",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a663db8fbfa2a424bef56f23b4351ee2526df55cf83ca12e83db6f7806b0dae54e453c5000b6765e845e9253fe6e59a8c",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a663db8fbfa2a424bef56f23b4351ee25539759046d04f2e7a5e3d4b9242f756e",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a663db8fbfa2a424bef56f23b4351ee25f4993e228916fd7f7c1322ef3df60f83"};
        // The four slots are filled out of index order, but each is assigned exactly once before
        // the table is published, so every later toString() read finds a value.
        String[] decoded = new String[4];
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        lookupTable = decoded;
    }

    public MeasurementServiceStub() {
        // Passes the slot 0 descriptor up to BinderStub; asInterface queries with the same string,
        // so both must keep reading slot 0.
        super(Array.get(lookupTable, 0).toString());
    }

    /**
     * Returns null for a null binder. If the binder lives in this process and was attached under
     * the slot 0 descriptor, queryLocalInterface returns the object itself and calls go to it
     * without marshalling; a null result, or a local object of another type, is wrapped in a new
     * MeasurementProxy instead.
     */
    public static IMeasurementService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        String descriptor = Array.get(lookupTable, 0).toString();
        IInterface instance = iBinder.queryLocalInterface(descriptor);
        if (instance instanceof IMeasurementService) {
            return (IMeasurementService) instance;
        }
        return new MeasurementProxy(iBinder);
    }

    // Unmarshals the arguments of an incoming transaction and calls the matching service method.
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Both descriptors are fetched on every call, whether or not the code takes a callback;
        // session, eventListener and auxService start null and stay null when the caller sent a
        // null binder, so the service methods can receive null callbacks.
        String callbackDescriptor = Array.get(lookupTable, 2).toString();
        String listenerDescriptor = Array.get(lookupTable, 1).toString();
        BundleTransactable session = null;
        RemoteEventService eventListener = null;
        AuxApi auxService = null;
        // Codes run from 1 to 45 with no case for 41, so 41, like any unknown code, goes to
        // default. Java evaluates arguments left to right, so each inline argument list mirrors
        // the order the sender wrote into the Parcel; swapping two reads would shift every value
        // after them.
        switch (code) {
            case 1:
                initialize(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), ParcelUtils.readTypedObject(data, ConfigParcel.CREATOR), data.readLong());
                break;
            case 2:
                // Two strings, an optional Bundle, two booleans and a long; because the Parcel is
                // read by position, writing the two booleans in the other order on the sending
                // side would silently swap their meanings here.
                logEvent(data.readString(), data.readString(), ParcelUtils.readTypedObject(data, Bundle.CREATOR), ParcelUtils.readBoolean(data), ParcelUtils.readBoolean(data), data.readLong());
                break;
            // Arguments go into locals first because the callback binder sits between the Bundle
            // and the trailing long, and the binder has to be consumed before readLong.
            case 3: {
                String origin = data.readString();
                String eventName = data.readString();
                Bundle bundle = ParcelUtils.readTypedObject(data, Bundle.CREATOR);
                IBinder binder = data.readStrongBinder();
                BundleTransactable eventSession;
                // A null binder gives a null callback; a binder from this process that already is
                // a BundleTransactable is used directly, and any other binder is wrapped in a new
                // SessionProxy. The same three-way choice repeats in every BundleTransactable case
                // below.
                if (binder == null) {
                    eventSession = null;
                } else {
                    IInterface local = binder.queryLocalInterface(callbackDescriptor);
                    if (local instanceof BundleTransactable) {
                        eventSession = (BundleTransactable) local;
                    } else {
                        eventSession = new SessionProxy(binder);
                    }
                }
                logEventAndBundle(origin, eventName, bundle, eventSession, data.readLong());
                break;
            }
            case 4:
                // Unlike code 2, the property value arrives as an object wrapper binder rather
                // than inside a Bundle, followed by a boolean and the long.
                setUserProperty(data.readString(), data.readString(), IObjectWrapper.Stub.asInterface(data.readStrongBinder()), ParcelUtils.readBoolean(data), data.readLong());
                break;
            case 5: {
                String origin = data.readString();
                String name = data.readString();
                boolean flag = ParcelUtils.readBoolean(data);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(callbackDescriptor);
                    if (local instanceof BundleTransactable) {
                        session = (BundleTransactable) local;
                    } else {
                        session = new SessionProxy(binder);
                    }
                }
                getUserProperties(origin, name, flag, session);
                break;
            }
            case 6: {
                String origin = data.readString();
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(callbackDescriptor);
                    if (local instanceof BundleTransactable) {
                        session = (BundleTransactable) local;
                    } else {
                        session = new SessionProxy(binder);
                    }
                }
                getMaxUserProperties(origin, session);
                break;
            }
            case 7:
                setUserId(data.readString(), data.readLong());
                break;
            case 8:
                setConditionalUserProperty(ParcelUtils.readTypedObject(data, Bundle.CREATOR), data.readLong());
                break;
            case 9:
                // Code 9 carries no timestamp, unlike code 8, so no long is read after the Bundle.
                clearConditionalUserProperty(data.readString(), data.readString(), ParcelUtils.readTypedObject(data, Bundle.CREATOR));
                break;
            case 10: {
                String origin = data.readString();
                String name = data.readString();
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(callbackDescriptor);
                    if (local instanceof BundleTransactable) {
                        session = (BundleTransactable) local;
                    } else {
                        session = new SessionProxy(binder);
                    }
                }
                getConditionalUserProperties(origin, name, session);
                break;
            }
            case 11:
                setMeasurementEnabled(ParcelUtils.readBoolean(data), data.readLong());
                break;
            case 12:
                resetAnalyticsData(data.readLong());
                break;
            case 13:
                setMinimumSessionDuration(data.readLong());
                break;
            case 14:
                setSessionTimeoutDuration(data.readLong());
                break;
            case 15:
                // The wrapper binder comes first, then the two strings, then the long.
                setCurrentScreen(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readString(), data.readString(), data.readLong());
                break;
            case 16: {
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(callbackDescriptor);
                    if (local instanceof BundleTransactable) {
                        session = (BundleTransactable) local;
                    } else {
                        session = new SessionProxy(binder);
                    }
                }
                getCurrentScreenName(session);
                break;
            }
            case 17: {
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(callbackDescriptor);
                    if (local instanceof BundleTransactable) {
                        session = (BundleTransactable) local;
                    } else {
                        session = new SessionProxy(binder);
                    }
                }
                getCurrentScreenClass(session);
                break;
            }
            case 18: {
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    // Code 18 is the only case that checks slot 3 and falls back to AuxProxy;
                    // auxService stays null when no binder was sent.
                    IInterface local = binder.queryLocalInterface(Array.get(lookupTable, 3).toString());
                    if (local instanceof AuxApi) {
                        auxService = (AuxApi) local;
                    } else {
                        auxService = new AuxProxy(binder);
                    }
                }
                setInstanceIdProvider(auxService);
                break;
            }
            case 19: {
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(callbackDescriptor);
                    if (local instanceof BundleTransactable) {
                        session = (BundleTransactable) local;
                    } else {
                        session = new SessionProxy(binder);
                    }
                }
                getCachedAppInstanceId(session);
                break;
            }
            case 20: {
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(callbackDescriptor);
                    if (local instanceof BundleTransactable) {
                        session = (BundleTransactable) local;
                    } else {
                        session = new SessionProxy(binder);
                    }
                }
                getAppInstanceId(session);
                break;
            }
            case 21: {
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(callbackDescriptor);
                    if (local instanceof BundleTransactable) {
                        session = (BundleTransactable) local;
                    } else {
                        session = new SessionProxy(binder);
                    }
                }
                getGmpAppId(session);
                break;
            }
            case 22: {
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(callbackDescriptor);
                    if (local instanceof BundleTransactable) {
                        session = (BundleTransactable) local;
                    } else {
                        session = new SessionProxy(binder);
                    }
                }
                generateEventId(session);
                break;
            }
            case 23:
                beginAdUnitExposure(data.readString(), data.readLong());
                break;
            case 24:
                endAdUnitExposure(data.readString(), data.readLong());
                break;
            case 25:
                onActivityStarted(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readLong());
                break;
            case 26:
                onActivityStopped(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readLong());
                break;
            case 27:
                onActivityCreated(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), ParcelUtils.readTypedObject(data, Bundle.CREATOR), data.readLong());
                break;
            case 28:
                onActivityDestroyed(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readLong());
                break;
            case 29:
                onActivityPaused(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readLong());
                break;
            case 30:
                onActivityResumed(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), data.readLong());
                break;
            case 31: {
                // The activity wrapper binder precedes the callback binder in the Parcel, so this
                // first readStrongBinder must stay first.
                IObjectWrapper activityWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(callbackDescriptor);
                    if (local instanceof BundleTransactable) {
                        session = (BundleTransactable) local;
                    } else {
                        session = new SessionProxy(binder);
                    }
                }
                // The timestamp follows the callback binder, so it is read only after the callback
                // has been converted.
                onActivitySaveInstanceState(activityWrapper, session, data.readLong());
                break;
            }
            case 32: {
                Bundle action = ParcelUtils.readTypedObject(data, Bundle.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(callbackDescriptor);
                    if (local instanceof BundleTransactable) {
                        session = (BundleTransactable) local;
                    } else {
                        session = new SessionProxy(binder);
                    }
                }
                performAction(action, session, data.readLong());
                break;
            }
            case 33:
                // An int, a string and then three wrapper binders read back to back; reordering
                // these arguments would hand each wrapper to the wrong parameter.
                logHealthData(data.readInt(), data.readString(), IObjectWrapper.Stub.asInterface(data.readStrongBinder()), IObjectWrapper.Stub.asInterface(data.readStrongBinder()), IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                break;
            case 34: {
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    // Codes 34 to 36 check the slot 1 descriptor and fall back to
                    // RemoteServiceProxy2. For a remote listener each transaction builds a fresh
                    // proxy, so register and unregister receive different proxy objects for the
                    // same binder.
                    IInterface local = binder.queryLocalInterface(listenerDescriptor);
                    if (local instanceof RemoteEventService) {
                        eventListener = (RemoteEventService) local;
                    } else {
                        eventListener = new RemoteServiceProxy2(binder);
                    }
                }
                setEventInterceptor(eventListener);
                break;
            }
            case 35: {
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(listenerDescriptor);
                    if (local instanceof RemoteEventService) {
                        eventListener = (RemoteEventService) local;
                    } else {
                        eventListener = new RemoteServiceProxy2(binder);
                    }
                }
                registerOnMeasurementEventListener(eventListener);
                break;
            }
            case 36: {
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(listenerDescriptor);
                    if (local instanceof RemoteEventService) {
                        eventListener = (RemoteEventService) local;
                    } else {
                        eventListener = new RemoteServiceProxy2(binder);
                    }
                }
                unregisterOnMeasurementEventListener(eventListener);
                break;
            }
            case 37:
                // readHashMap uses this class's loader to resolve any Parcelable or Serializable
                // values stored in the map.
                initForTests(data.readHashMap(MeasurementServiceStub.class.getClassLoader()));
                break;
            case 38: {
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(callbackDescriptor);
                    if (local instanceof BundleTransactable) {
                        session = (BundleTransactable) local;
                    } else {
                        session = new SessionProxy(binder);
                    }
                }
                // The int argument follows the callback binder in the Parcel, so it is read last.
                getTestFlag(session, data.readInt());
                break;
            }
            case 39:
                // Code 39 carries only the boolean, with no timestamp; code 42 below likewise
                // carries only its Bundle.
                setDataCollectionEnabled(ParcelUtils.readBoolean(data));
                break;
            case 40: {
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(callbackDescriptor);
                    if (local instanceof BundleTransactable) {
                        session = (BundleTransactable) local;
                    } else {
                        session = new SessionProxy(binder);
                    }
                }
                isDataCollectionEnabled(session);
                break;
            }
            case 42:
                setDefaultEventParameters(ParcelUtils.readTypedObject(data, Bundle.CREATOR));
                break;
            case 43:
                clearMeasurementEnabled(data.readLong());
                break;
            case 44:
                setConsent(ParcelUtils.readTypedObject(data, Bundle.CREATOR), data.readLong());
                break;
            case 45:
                setConsentThirdParty(ParcelUtils.readTypedObject(data, Bundle.CREATOR), data.readLong());
                break;
            default:
                // Unknown codes return false without writing anything to reply.
                return false;
        }
        // Reached only after the service method returns normally. The empty exception header is
        // all that is written, so none of these calls returns data in reply; results go back
        // through the callback objects passed in.
        reply.writeNoException();
        return true;
    }

}
