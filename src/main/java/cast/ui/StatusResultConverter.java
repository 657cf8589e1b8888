package cast.ui;

import com.google.android.gms.common.api.Status;

import app.common.result.ApiResult;

/**
 * Adapts a Status into an ApiResult.
 */
public final class StatusResultConverter implements ResultConverter {
    public static final ResultConverter CONVERTER = new StatusResultConverter();
    private static String[] strings;

    @Override
    public final ApiResult convert(Object status) {
        // Throws ClassCastException for any argument that is not a Status.
        return StatusFactory.fromStatus((Status) status);
    }
}
