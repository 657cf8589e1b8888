/*
 * The framework calls getCastOptions with a Context and gets back one CastOptions built from a
 * resource string and fixed values. getListeners returns an immutable empty list, so this provider
 * adds no listeners.
 */
package com.nst.supremekustomztvbox.miscelleneious.chromecastfeature;

import android.content.Context;

import com.nst.supremekustomztvbox.R;

import java.util.Collections;
import java.util.List;

import app.ads.client.CastClient;
import app.ads.client.CastOptions;
import app.scan.options.ConnectionParams;

/**
 * The app's cast options, named in the manifest for the framework: its receiver application, the
 * expanded controls as the media notification's activity, reconnection on, and the volume step
 * of the volume keys.
 */
public class CastOptionsProvider implements app.ads.client.CastOptionsProvider {
    @Override
    public CastOptions getCastOptions(Context context) {
        // The session id is the expanded controls activity's class name, taken from the class
        // itself, so it follows a rename.
        ConnectionParams media = new ConnectionParams.Builder()
                .setSessionId(ExpandedControlsActivity.class.getName())
                .build();
        // Positional arguments to CastOptions; the receiver id comes from a string resource, so it
        // changes without code edits.
        return new CastOptions(context.getString(R.string.cast_receiver_app_id), null, true, null, true,
                media, true, 0.05, false);
    }

    @Override
    public List<CastClient> getListeners(Context context) {
        return Collections.emptyList();
    }
}
