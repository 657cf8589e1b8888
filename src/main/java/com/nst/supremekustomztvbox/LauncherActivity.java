/*
 * Builds its whole UI in code, with no layout file: a vertical LinearLayout holding the app name
 * and one button per screen, wrapped in a ScrollView so the list scrolls once it outgrows the
 * screen. addEntry both creates a button and appends it to entries, so entries must exist before
 * the first call, and buttons appear in call order. Each button opens its screen with an explicit
 * Intent.
 */
package com.nst.supremekustomztvbox;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

/**
 * The start: the screen that the launcher opens, one button for each of the app's screens.
 */
public class LauncherActivity extends FragmentActivity {
    /**
     * The column that every row goes into; set at the start of onCreate and used by addEntry.
     */
    private LinearLayout entries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the addEntry calls, which append to it.
        entries = new LinearLayout(this);
        entries.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.app_name);
        // The title is the first child, so it sits above all the buttons.
        entries.addView(title);
        // Screens: one addEntry line each.
        addEntry(R.string.entry_module, com.nst.supremekustomztvbox.view.activity.ModuleLoaderActivity.class);
        addEntry(R.string.entry_parental, com.nst.supremekustomztvbox.view.activity.ParentalControlActivity.class);
        addEntry(R.string.entry_files, com.nst.supremekustomztvbox.view.activity.FilePickerActivity.class);
        addEntry(R.string.entry_media, com.nst.supremekustomztvbox.view.activity.MediaScanActivity.class);
        addEntry(R.string.entry_popup, com.nst.supremekustomztvbox.view.activity.PopupMenuActivity.class);
        addEntry(R.string.entry_network, com.nst.supremekustomztvbox.view.activity.NetworkStateActivity.class);
        addEntry(R.string.entry_device, com.nst.supremekustomztvbox.view.activity.DeviceToolsActivity.class);
        addEntry(R.string.entry_effects, com.nst.supremekustomztvbox.view.activity.ImageEffectsActivity.class);
        addEntry(R.string.entry_stores, com.nst.supremekustomztvbox.view.activity.StoresActivity.class);
        addEntry(R.string.entry_epg, com.nst.supremekustomztvbox.view.activity.EpgActivity.class);
        addEntry(R.string.entry_settings, com.nst.supremekustomztvbox.view.activity.SettingsActivity.class);
        addEntry(R.string.entry_services, com.nst.supremekustomztvbox.view.activity.ServicesCheckActivity.class);
        addEntry(R.string.entry_metadata, com.nst.supremekustomztvbox.view.activity.MetadataActivity.class);
        addEntry(R.string.entry_billing, com.nst.supremekustomztvbox.view.activity.BillingActivity.class);
        addEntry(R.string.entry_speedtest, com.nst.supremekustomztvbox.view.activity.SpeedTestActivity.class);
        addEntry(R.string.entry_web, com.nst.supremekustomztvbox.view.activity.WebPlayerActivity.class);
        addEntry(R.string.entry_cast, com.nst.supremekustomztvbox.view.activity.CastActivity.class);
        // A ScrollView takes a single direct child, so the whole column is wrapped, not the
        // buttons one by one.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(entries);
        setContentView(scroll);
    }

    /**
     * label is a string resource id, which setText(int) resolves.
     */
    private void addEntry(int label, Class<? extends Activity> screen) {
        Button button = new Button(this);
        button.setText(label);
        // The lambda captures screen, so each button keeps its own target; every click calls
        // startActivity again with an Intent naming that class.
        button.setOnClickListener(view -> startActivity(new Intent(this, screen)));
        entries.addView(button);
    }
}
