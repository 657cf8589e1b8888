/*
 * Generic hook: each implementation decides how a raw IBinder becomes a T.
 */
package app.integrity.util;

import android.os.IBinder;

/**
 * Turns the binder a ServiceConnector receives into the interface it hands to its tasks.
 */
public interface ConnectionCallback<T> {

    T fromBinder(IBinder binder);
}
