/*
 * The receiver is built with a listener that writes Connected or Disconnected. It is registered in
 * onCreate for the connectivity broadcast and unregistered in onDestroy, so it is active exactly
 * while the activity exists.
 */
package com.nst.supremekustomztvbox.view.activity;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nst.supremekustomztvbox.R;

import app.network.NetworkReceiver;

/**
 * Registers the network receiver while the screen is up and shows what it last reported when the
 * system tells of a connectivity change.
 */
public class NetworkStateActivity extends Activity {
    private TextView result;
    private NetworkReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        result = new TextView(this);
        result.setId(R.id.screen_result);
        layout.addView(result);
        setContentView(layout);
        // The listener writes to result, so result has to be created before the receiver can
        // report anything.
        receiver = new NetworkReceiver(new NetworkReceiver.NetworkListener() {
            @Override
            public void onConnected() {
                result.setText("Connected");
            }

            @Override
            public void onDisconnected() {
                result.setText("Disconnected");
            }
        });
        // Registered only after result is set, so no broadcast can arrive before the view exists.
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
