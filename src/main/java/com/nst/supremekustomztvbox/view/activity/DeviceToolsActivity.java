/*
 * Two buttons each run one check and write the outcome into a shared result view. The wake-lock
 * check runs on the main thread inside the click. The advertising id lookup starts a new thread on
 * every click and posts its text back with runOnUiThread.
 */
package com.nst.supremekustomztvbox.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.PowerManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nst.supremekustomztvbox.R;

import app.net.probe.ServiceClient;
import app.wakelock.CountedWakeLock;

/**
 * Takes and gives back a counted wake lock, or asks for the advertising id on a worker thread (as
 * the analytics code does), and shows the outcome.
 */
public class DeviceToolsActivity extends Activity {
    private TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        result = new TextView(this);
        result.setId(R.id.screen_result);
        Button wakeLock = new Button(this);
        wakeLock.setText(R.string.wake_lock);
        wakeLock.setOnClickListener(view -> {
            try {
                CountedWakeLock lock = new CountedWakeLock(this, PowerManager.PARTIAL_WAKE_LOCK, "screen");
                // Taken with a 1000 ms timeout and given back at once; if either step throws, the
                // catch shows the exception instead.
                lock.acquire(1000L);
                lock.release();
                result.setText("Acquired and released");
            } catch (RuntimeException e) {
                result.setText("Failed: " + e);
            }
        });
        Button adId = new Button(this);
        adId.setText(R.string.ad_id);
        adId.setOnClickListener(view -> new Thread(() -> {
            String text;
            try {
                // String.valueOf turns a null answer into the text null rather than failing.
                text = String.valueOf(ServiceClient.getInfo(getApplicationContext()));
            } catch (Exception e) {
                text = "Failed: " + e;
            }
            // Copied into a final local because the lambda posted to the main thread needs an
            // effectively final value.
            final String shown = text;
            runOnUiThread(() -> result.setText(shown));
        }).start());
        layout.addView(wakeLock);
        layout.addView(adId);
        layout.addView(result);
        setContentView(layout);
    }
}
