/*
 * The typed address is stored as the first media item only when the store has none. The parse then
 * runs on a single worker thread, and the programme count comes back through a main-looper
 * Handler. Stop clears the shared DefaultConfig.parsingActive flag; this class never sets it back
 * to true.
 */
package com.nst.supremekustomztvbox.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.cache.store.DataStore;
import app.cache.store.MediaItem;
import app.config.DefaultConfig;
import app.epg.SafeInputHelper;
import app.epg.XmlTvParser;

/**
 * Imports the programme guide: the address typed here becomes the guide's source when none is
 * stored yet, and the import runs on a worker thread. Stop switches parsing off.
 */
public class EpgActivity extends Activity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single thread, so imports queued by repeated taps run one after another, never at the same
     * time.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    public EditText address;
    public TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        address = new EditText(this);
        address.setHint("Guide address");
        // The filter keeps whitespace out of the typed address.
        SafeInputHelper.setNoWhitespaceFilter(address);
        Button load = new Button(this);
        load.setText("Import");
        load.setOnClickListener(view -> startImport());
        Button stop = new Button(this);
        stop.setText("Stop");
        stop.setOnClickListener(view -> {
            DefaultConfig.parsingActive = false;
            status.setText("Stopping");
        });
        status = new TextView(this);
        layout.addView(address);
        layout.addView(load);
        layout.addView(stop);
        layout.addView(status);
        setContentView(layout);
    }

    private void startImport() {
        DataStore store = new DataStore(this);
        ArrayList<MediaItem> sources = store.getMediaItems();
        // When a source already exists the typed address is ignored; when there is none, the
        // address becomes the source with order 1, even if the field is empty.
        if (sources.isEmpty()) {
            MediaItem source = new MediaItem();
            source.setUrl(address.getText().toString());
            source.setOrder(1);
            store.addMediaItem(source);
        }
        // Reads the store again, so the line shows the first stored source; when a source already
        // existed, that is the old one, not the typed address.
        status.setText("Importing " + store.getMediaItems().get(0).getUrl());
        worker.execute(() -> {
            XmlTvParser parser = new XmlTvParser();
            parser.load(getApplicationContext());
            // The count is read on the worker and handed to the Handler, because the status view
            // may only be changed on the main thread.
            int count = parser.getProgrammes().size();
            handler.post(() -> status.setText("Programmes read: " + count));
        });
    }

    @Override
    protected void onDestroy() {
        // shutdown lets a running import finish but accepts no new tasks; that import's posted
        // result can still arrive after the activity is destroyed.
        worker.shutdown();
        super.onDestroy();
    }
}
