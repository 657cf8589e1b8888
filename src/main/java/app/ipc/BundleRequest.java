/*
 * Request whose response carries a nested Bundle: handle pulls that bundle out and completes the
 * request with it, and isStrict reports false.
 */
package app.ipc;

import android.os.Bundle;

import app.strings.StringDecoder;

public final class BundleRequest extends ServiceRequest<Bundle> {

    public BundleRequest(int requestCode, int serviceKind, Bundle args) {
        super(requestCode, 1, args);
    }

    @Override
    public final void handle(Bundle bundle) {
        Bundle data = bundle.getBundle(StringDecoder.decode("ScKit-10b9ae130886c8921f80f569251038d7"));
        // A missing nested bundle becomes Bundle.EMPTY, so this request never completes with null.
        succeed(data == null ? Bundle.EMPTY : data);
    }

    @Override
    public final boolean isStrict() {
        return false;
    }
}
