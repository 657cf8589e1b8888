package app.service.connection;

import android.app.PendingIntent;
import android.os.Bundle;

import app.common.ApiStatus;
import app.strings.StringDecoder;

/**
 * Task that turns a result code and optional extras into an {@link ApiStatus}
 * and hands it to {@link #deliverResult(ApiStatus)}.
 */
public abstract class ResultTask extends ListenerHolder {

    public final int resultCode;
    public final Bundle extras;

    /**
     * Creates a ResultTask for the specified client.
     *
     * @param client the client this task belongs to
     * @param resultCode the result code
     * @param extras the data bundle
     */
    public ResultTask(ApiClient client, int resultCode, Bundle extras) {
        super(client, Boolean.TRUE);
        this.owner = client;
        this.resultCode = resultCode;
        this.extras = extras;
    }

    /**
     * Does nothing, because all delivery happens in notifyListener.
     */
    @Override
    public final void deliverNotification() {
    }

    /**
     * Receives the status built from the result code.
     */
    public abstract void deliverResult(ApiStatus status);

    /**
     * Returns true if a zero result code should not be delivered.
     */
    public abstract boolean isCanceled();

    /**
     * Builds the status from the result code and the extras and delivers it.
     *
     * @param requestListener unused
     */
    @Override
    public final void notifyListener(Object requestListener) {
        ApiStatus status;
        switch (this.resultCode) {
            // Code 0 becomes status 8 unless isCanceled() is true. In that case nothing is
            // delivered and the client state is left unchanged.
            case 0:
                if (isCanceled()) {
                    return;
                }
                // The client state is set to 1 before deliverResult runs, in both delivering
                // branches.
                ApiClient.setState(owner, 1, null);

                status = new ApiStatus(8, null);
                break;
            // Any other code is passed through as the status code. A PendingIntent is taken from
            // extras only when extras is non-null.
            default:
                ApiClient.setState(owner, 1, null);

                status = new ApiStatus(this.resultCode,
                        (this.extras == null) ? null :
                                (PendingIntent) this.extras
                                        .getParcelable(decodedTags[0].toString()));
                break;
        }
        deliverResult(status);
    }

    private static String[] decodedTags;

    static {
        String[] obfTags = new String[]{"ScKit-69e3607e1bf581deb5a77b49425d7efc"};
        decodedTags = new String[]{StringDecoder.decode(obfTags[0])};
    }

    public final ApiClient owner;
}
