/*
 * Calls DynamiteLoader.initialize before reading the remote version, then shows either that
 * version or the failure's status code in a single TextView.
 */
package com.nst.supremekustomztvbox.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.nst.supremekustomztvbox.R;

import app.common.ErrorStatusException;
import app.common.StatusException;
import app.dynamite.loader.DynamiteLoader;

/**
 * Loads the dynamic module through DynamiteLoader as an app does before first use: shows the
 * loaded module's version, or the status code the load failed with.
 */
public class ModuleLoaderActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        try {
            // initialize has to come first; getRemoteVersion is reached only when initialize
            // returns without throwing.
            DynamiteLoader.initialize(this);
            text.setText(getString(R.string.module_loaded, DynamiteLoader.getRemoteVersion()));
        } catch (StatusException e) {
            text.setText(getString(R.string.module_status, e.statusCode));
        } catch (ErrorStatusException e) {
            text.setText(getString(R.string.module_status, e.statusCode));
        }
        setContentView(text);
    }
}
