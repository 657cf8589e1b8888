/*
 * Both calls return nothing; the values come back on the TimeUtils callback sent with the keys.
 */
package app.cast.media;

import android.os.IInterface;

/** The platform services' cast flags service: requests the flag values of the given keys. */
public interface CastService2 extends IInterface {
    void sendRequest(TimeUtils callback, String[] keys);

    void sendSecondaryRequest(TimeUtils callback, String[] keys);
}
