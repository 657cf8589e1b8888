/*
 * Builds its layout in code: a filtered region field, a Save button and a text view. Creation
 * first bumps the stored launch count and then shows the store's current values, so the first
 * display already counts this opening. Save writes the typed region and a fixed set of other
 * values, then reads everything back from the store for display.
 */
package com.nst.supremekustomztvbox.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.R;
import app.epg.SafeInputHelper;
import app.prefs.store.SettingsStore;

/**
 * Writes the settings from this screen into the settings store and shows what the store reads
 * back. Each opening counts one launch.
 */
public class SettingsActivity extends Activity {
    public EditText region;
    public TextView values;
    private SettingsStore store;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        store = new SettingsStore(this);
        store.setLaunchCount(store.getLaunchCount() + 1);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        region = new EditText(this);
        region.setHint("Region code");
        // Every typed character passes through SafeInputHelper.formatCharFilter before it reaches
        // the field, so the saved region holds only what that filter accepts.
        region.setFilters(new InputFilter[] {SafeInputHelper.formatCharFilter});
        Button save = new Button(this);
        save.setText("Save");
        save.setOnClickListener(view -> save());
        values = new TextView(this);
        layout.addView(region);
        layout.addView(save);
        layout.addView(values);
        setContentView(layout);
        showValues();
    }

    private void save() {
        store.setRegionCode(region.getText().toString());
        store.setLocale(getString(R.string.lang_english));
        store.setThemeIndex(1);
        store.setFontSize(18);
        store.setNotificationsEnabled(false);
        store.saveSessionRecord("session-1", "Sample session", 30);
        // Reading back from the store, rather than echoing the inputs, shows what the store
        // actually kept.
        showValues();
    }

    private void showValues() {
        values.setText("Region: " + store.getRegionCode()
                + "\nLocale index: " + store.getLocaleIndex()
                + "\nTheme: " + store.getThemeIndex()
                + "\nFont size: " + store.getFontSize()
                + "\nNotifications: " + store.isNotificationsEnabled()
                + "\nSession: " + store.getSessionName() + " (" + store.getSessionLength() + ")"
                + "\nLaunches: " + store.getLaunchCount());
    }
}
