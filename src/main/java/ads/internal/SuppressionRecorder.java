/*
 * Records, for each throwable, the throwables it suppressed, stored in a LogCallback, and refuses
 * to record a throwable as suppressed by itself.
 */
package ads.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class SuppressionRecorder extends SuppressHandler {
    private static String[] strings = {StringDecoder.decode((new String[]{"ScKit-bc3bbf8ba2d49a6a3d419ce747fa0029275f82870a73dc76d24dd749aa1dd22e7cf41b734b71cc317c3a369c286f74df"})[0])};
    public final LogCallback suppressions = new LogCallback();

    public SuppressionRecorder() {
    }

    @Override
    public final void handleSuppressed(Throwable throwable, Throwable throwable2) {
        // Self-suppression throws IllegalArgumentException, with a decoded message and the
        // throwable as its cause, before anything is recorded.
        if (throwable2 == throwable) {
            throw new IllegalArgumentException(Array.get(strings, 0).toString(), throwable2);
        }
        (this.suppressions.getOrCreate(throwable, true)).add(throwable2);
    }
}
