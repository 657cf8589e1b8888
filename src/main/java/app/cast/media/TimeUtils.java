/*
 * Binder callback interface with one method; results arrive as a single Bundle through onResult.
 */
package app.cast.media;

import android.os.Bundle;
import android.os.IInterface;

/** The callback that the cast flags service answers on: one bundle of flag values. */
public interface TimeUtils extends IInterface {
    void onResult(Bundle result);
}
