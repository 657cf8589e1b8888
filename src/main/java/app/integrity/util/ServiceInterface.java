package app.integrity.util;

import android.os.Bundle;
import android.os.IInterface;

/**
 * The extraction-callback binder; BundleCallbackProxy sends each call one-way under the code noted.
 */
public interface ServiceInterface extends IInterface {

    // 3
    void reportBundle(Bundle bundle);

    // 2
    void reportBundlePair(Bundle first, Bundle second);

    // 4
    void reportBundleOnly(Bundle bundle);
}
