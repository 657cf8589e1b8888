/*
 * Decodes incoming binder transactions for the analytics service. dispatchTransaction switches on
 * the code, reads the arguments from the data parcel in the exact order they were written, and
 * calls the matching abstract method, which a subclass implements. Calls that return nothing leave
 * the switch and share one writeNoException at the end. Calls with a result write the marker and
 * the result themselves and return at once. Unknown codes return false.
 */
package app.analytics.internal;

import android.os.Bundle;
import android.os.Parcel;

import java.util.List;

import ads.internal.BinderStub;
import app.strings.StringDecoder;
import ipc.binder.ParcelUtils;

/**
 * The measurement service's side of its binder interface (PendingRequest, which
 * MeasurementServiceProxy sends): each transaction code is read back in the order the proxy wrote
 * it and handed to the service's method for it; replies carry the result. Codes that the proxy
 * doesn't send (5, 7, 13) are the service's own calls from other clients.
 */
public abstract class AnalyticsServiceStub extends BinderStub {
    // The interface's descriptor, as the proxy writes it.
    private static final String DESCRIPTOR = StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a13947f59eebcb37fc2d12f39fba428794dce5ddb87675f6262b2703b2b202fd9");

    public AnalyticsServiceStub() {
        super(DESCRIPTOR);
    }

    public abstract void logEventBatch(ParcelableEntry event, AppEventRecord info);

    public abstract void updateUserProperty(ParcelableValue value, AppEventRecord info);

    public abstract void onAppStart(AppEventRecord info);

    public abstract void recordEvent(ParcelableEntry event, String origin, String screenName);

    public abstract void removeAppData(AppEventRecord info);

    public abstract List<ParcelableValue> getUserProperties(AppEventRecord info, boolean includePseudo);

    public abstract byte[] fetchRawBatch(ParcelableEntry event, String origin);

    public abstract void logTimedEvent(long startTime, String screen, String oid, String name);

    public abstract String getAppInstanceId(AppEventRecord info);

    public abstract void setConditionalUserProperty(EventParcel value, AppEventRecord info);

    public abstract void createConditionalUserProperty(EventParcel value);

    public abstract List<ParcelableValue> getConditionalUserProperties(String originApp, String key, boolean includePseudo, AppEventRecord info);

    public abstract List<ParcelableValue> getUserProperties(String originApp, String key, String event, boolean includePseudo);

    public abstract List<EventParcel> queryUserProperties(String key, String event, AppEventRecord info);

    public abstract List<EventParcel> getConditionalUserProperties(String originApp, String key, String event);

    public abstract void clearAppData(AppEventRecord info);

    public abstract void setDefaultEventParams(Bundle bundle, AppEventRecord info);

    public abstract void resetAnalyticsData(AppEventRecord info);

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                logEventBatch(ParcelUtils.readTypedObject(data, ParcelableEntry.CREATOR), info(data));
                break;
            case 2:
                updateUserProperty(ParcelUtils.readTypedObject(data, ParcelableValue.CREATOR), info(data));
                break;
            case 4:
                onAppStart(info(data));
                break;
            case 5:
                // This call carries no app record: an entry followed by two strings.
                recordEvent(ParcelUtils.readTypedObject(data, ParcelableEntry.CREATOR), data.readString(), data.readString());
                break;
            case 6:
                removeAppData(info(data));
                break;
            case 7: {
                // The record is read before the boolean because that is the parcel order; swapping
                // the two reads would misalign every read after them.
                AppEventRecord info = info(data);
                List<ParcelableValue> values = getUserProperties(info, ParcelUtils.readBoolean(data));
                // The no-exception marker must come before the result, since the caller reads the
                // reply in that order.
                reply.writeNoException();
                reply.writeTypedList(values);
                return true;
            }
            case 9: {
                byte[] bytes = fetchRawBatch(ParcelUtils.readTypedObject(data, ParcelableEntry.CREATOR), data.readString());
                reply.writeNoException();
                reply.writeByteArray(bytes);
                return true;
            }
            case 10:
                // Java evaluates arguments left to right, so this reads a long and then three
                // strings, in parameter order.
                logTimedEvent(data.readLong(), data.readString(), data.readString(), data.readString());
                break;
            case 11: {
                String id = getAppInstanceId(info(data));
                reply.writeNoException();
                reply.writeString(id);
                return true;
            }
            case 12:
                setConditionalUserProperty(ParcelUtils.readTypedObject(data, EventParcel.CREATOR), info(data));
                break;
            case 13:
                createConditionalUserProperty(ParcelUtils.readTypedObject(data, EventParcel.CREATOR));
                break;
            case 14: {
                // The arguments are read into locals in parcel order: origin app, key, flag, and
                // the record last.
                String originApp = data.readString();
                String key = data.readString();
                boolean includePseudo = ParcelUtils.readBoolean(data);
                List<ParcelableValue> values = getConditionalUserProperties(originApp, key, includePseudo, info(data));
                reply.writeNoException();
                reply.writeTypedList(values);
                return true;
            }
            case 15: {
                // Left-to-right evaluation makes the reads three strings and then the boolean,
                // matching the parameter order.
                List<ParcelableValue> values = getUserProperties(data.readString(), data.readString(), data.readString(), ParcelUtils.readBoolean(data));
                reply.writeNoException();
                reply.writeTypedList(values);
                return true;
            }
            case 16: {
                String key = data.readString();
                String event = data.readString();
                List<EventParcel> values = queryUserProperties(key, event, info(data));
                reply.writeNoException();
                reply.writeTypedList(values);
                return true;
            }
            case 17: {
                List<EventParcel> values = getConditionalUserProperties(data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeTypedList(values);
                return true;
            }
            case 18:
                clearAppData(info(data));
                break;
            case 19: {
                // The bundle is read before the record, because the record follows it in the
                // parcel.
                Bundle bundle = ParcelUtils.readTypedObject(data, Bundle.CREATOR);
                setDefaultEventParams(bundle, info(data));
                break;
            }
            case 20:
                resetAnalyticsData(info(data));
                break;
            // An unknown code returns without writing anything to the reply.
            default:
                return false;
        }
        // Reached only by the calls that return nothing, so their reply holds just the
        // no-exception marker.
        reply.writeNoException();
        return true;
    }

    /**
     * Every call that carries an app record sends it as a typed object, so this one reader serves
     * all of them. In most calls the record comes after the other arguments, but in code 7 it
     * comes first.
     */
    private static AppEventRecord info(Parcel data) {
        return ParcelUtils.readTypedObject(data, AppEventRecord.CREATOR);
    }
}
