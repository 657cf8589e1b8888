/*
 * Implemented by the app: given a Context, it returns the options and any additional CastClient
 * listeners the framework should use.
 */
package app.ads.client;

import android.content.Context;

import java.util.List;

/** The app's class, named in its manifest, that gives the framework its options. */
public interface CastOptionsProvider {
    CastOptions getCastOptions(Context context);

    List<CastClient> getListeners(Context context);
}
