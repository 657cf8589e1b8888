/*
 * One callback per stored event, carrying its origin, name, parameters and timestamp.
 */
package app.analytics.internal;

import android.os.Bundle;

/** Is told of each event that EventManager stores (registerEventListener). */
public interface OnEventListener {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
