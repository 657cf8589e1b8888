/*
 * Binder callbacks the broker uses to answer a get-service request with a result code, an optional
 * binder, and either extras or a response parcel.
 */
package app.service.connection;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Callbacks the service broker sends back after a get-service request (transactions 1 to 3).
 */
public interface CallbackInterface extends IInterface {

    void onPostInit(int code, IBinder binder, Bundle extras);

    void onCallbackError(int code, Bundle extras);

    void onPostInitialized(int code, IBinder binder, ResponseParcel response);
}
