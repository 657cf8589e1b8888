/*
 * Request that completes with no value when the response's boolean flag is set, and fails with a
 * ServiceException otherwise; isStrict reports true.
 */
package app.ipc;

import android.os.Bundle;

import app.strings.StringDecoder;

public final class CheckRequest extends ServiceRequest<Void> {

    public CheckRequest(int requestCode, int serviceKind, Bundle args) {
        super(requestCode, 2, args);
    }

    @Override
    public final void handle(Bundle bundle) {
        // An absent flag defaults to false, so a response without it fails with error code 4.
        if (bundle.getBoolean(StringDecoder.decode("ScKit-ad89016b218f0882fc2a002f2da5b892"), false)) {
            succeed(null);
        } else {
            fail(new ServiceException(4, StringDecoder.decode("ScKit-8f727c4d1fd055a672c0f97ebab1a9cadff4245f11a81e08cf19bcd3e399d3f00bb1a503b24bd0619076bdd1ce82c9e7")));
        }
    }

    @Override
    public final boolean isStrict() {
        return true;
    }
}
