package ads.internal;

import android.os.IInterface;

/** A binder interface that AuxProxy reaches. */
public interface AuxApi extends IInterface {
}
