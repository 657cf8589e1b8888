/*
 * Starts a SpeedTester with COUNT pings, then polls it on the main thread every 100 ms until it
 * reports finished, when latency and jitter replace the "Testing" text. The poll reschedules
 * itself, so the handler holds at most one pending poll at a time.
 */
package com.nst.supremekustomztvbox.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import app.speedtest.SpeedTester;

/**
 * Runs the ping test against a host of this machine and shows its average latency and jitter
 * once it has finished.
 */
public class SpeedTestActivity extends Activity {
    public static String host = "127.0.0.1";
    public static final int COUNT = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView text;
    private SpeedTester tester;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (tester.isFinished()) {
                text.setText("Latency: " + tester.getAvgLatency() + " ms\nJitter: " + tester.getJitter() + " ms");
            } else {
                handler.postDelayed(this, 100);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        text = new TextView(this);
        text.setText("Testing " + host);
        setContentView(text);
        tester = new SpeedTester(host, COUNT);
        tester.start();
        handler.post(poll);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending poll ends the polling loop, so it no longer runs after the activity
        // is gone.
        handler.removeCallbacks(poll);
        super.onDestroy();
    }
}
