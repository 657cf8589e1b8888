/*
 * Maps a raw status object to the StatusResult a caller receives.
 */
package cast.ui;

import api.StatusResult;

/** Turns a call's status into the result that its caller gets. */
public interface ResultConverter {
    StatusResult convert(Object status);
}
