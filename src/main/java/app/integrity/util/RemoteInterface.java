package app.integrity.util;

import android.os.Bundle;
import android.os.IInterface;

/**
 * The extraction-service binder; ServiceStub2 dispatches codes 2 and 3 to it.
 */
public interface RemoteInterface extends IInterface {

    // 2
    void handleBundleRequest(Bundle request, ServiceInterface callback);

    // 3
    void handleCallbackRequest(ServiceInterface callback);
}
