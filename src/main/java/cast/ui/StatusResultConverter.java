/*
 * Holds one stateless instance in CONVERTER that callers can share.
 */
package cast.ui;

import com.google.android.gms.common.api.Status;

import api.StatusResult;
import app.service.connection.StatusResults;

/**
 * Adapts a Status into a StatusResult.
 */
public final class StatusResultConverter implements ResultConverter {
    public static final ResultConverter CONVERTER = new StatusResultConverter();
    private static String[] strings;

    @Override
    public final StatusResult convert(Object status) {
        // Any non-null argument that is not a Status throws ClassCastException; null passes the
        // cast unchanged.
        return StatusResults.fromStatus((Status) status);
    }
}
