/*
 * Wraps any value as a binder object so it can travel as an IObjectWrapper. wrap creates the
 * wrapper, and unwrap gets the value back. A local ObjectWrapper returns its value field directly.
 * Any other wrapper's binder is read by reflection from its single non-synthetic declared field.
 */
package app.wrapper;

import android.os.IBinder;

import androidx.annotation.RecentlyNonNull;

import app.service.connection.Preconditions;

import java.lang.reflect.Array;
import java.lang.reflect.Field;

import app.strings.StringDecoder;

public final class ObjectWrapper<T> extends IObjectWrapper.Stub {
    private static String[] lookupKeys2 = {
            StringDecoder.decode((new String[]{"ScKit-ae7ec9ae0fae437b6c391743025745844b1f961e057d4eca542cb63953e79b288bd9c0cd4c24240737c16dfb31fc5a27"})[0])
            , StringDecoder.decode((new String[]{"ScKit-0a2ec0f008e5a860892fcec9c47f37f9ed59e0c7fae1016e98afbabf1bfb9bd9"})[0])
            , StringDecoder.decode((new String[]{"ScKit-86767472fde125cfcc3c2fc4ef7c2c3772060c77bea15f722ffd7db522cc8610ceee537f1a363f2badb33b4331793504"})[0])
            , StringDecoder.decode((new String[]{"ScKit-30f1f9827e06f3037a19ee205f49cf269deda4a590058deb27330732e881c4060aa42962e1fdbac420273e5b85fb8efb5054e18b042bda8d9b2c6e448a565838"})[0])
    };

    /**
     * Wrapped value.
     */
    public final T value;

    /**
     * Constructor
     */
    public ObjectWrapper(T value) {
        this.value = value;
    }

    @RecentlyNonNull
    public static <T> T unwrap(@RecentlyNonNull IObjectWrapper iObjectWrapper) {
        if (iObjectWrapper instanceof ObjectWrapper) {
            return ((ObjectWrapper<T>) iObjectWrapper).value;
        } else {
            // A remote wrapper is read through its single non-synthetic field.
            IBinder binder = iObjectWrapper.asBinder();
            // Only fields declared on the binder's own class are seen, not inherited ones.
            Field[] fields = binder.getClass().getDeclaredFields();
            Field field = null;
            int count = 0;
            for (Field field2 : fields) {
                if (field2.isSynthetic()) {
                    continue;
                }
                count++;
                field = field2;
            }
            int i = fields.length;
            // For example, fields [value, this$0 synthetic] give count 1 and pass. Two real fields
            // throw, and the message appends the total field count, synthetic ones included.
            if (count != 1) {
                throw new IllegalArgumentException(new StringBuilder(64).append(Array.get(lookupKeys2, 3).toString()).append(i).toString());
            }
            Preconditions.checkNotNull(field);
            // A field that is already accessible is rejected rather than read.
            if (field.isAccessible()) {
                String msg = Array.get(lookupKeys2, 2).toString();
                throw new IllegalArgumentException(msg);
            }
            field.setAccessible(true);
            try {
                // The cast is unchecked, so a wrong T shows up as a ClassCastException where the
                // caller uses the result.
                return (T) field.get(binder);
            } catch (NullPointerException e) {
                String msg = Array.get(lookupKeys2, 1).toString();
                throw new IllegalArgumentException(msg, e);
            } catch (IllegalAccessException e) {
                String msg = Array.get(lookupKeys2, 0).toString();
                throw new IllegalArgumentException(msg, e);
            }
        }
    }

    @RecentlyNonNull
    public static <T> IObjectWrapper wrap(@RecentlyNonNull T obj) {
        return new ObjectWrapper<>(obj);
    }

}
