/*
 * Lays out a status line above a BridgeWebView that takes all remaining height. It registers this
 * activity as the view's controller and then asks the view to attach, after which
 * attach(WebPlayer) starts playback and logs it. Status lines are appended, so a load failure and
 * the later "Playing" both stay visible.
 */
package com.nst.supremekustomztvbox.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.web.BridgeWebView;
import app.web.WebController;
import app.web.WebPlayer;

/**
 * Shows the web player, loads its page and starts playback once the player is attached.
 */
public class WebPlayerActivity extends Activity implements WebController {
    private TextView status;
    private BridgeWebView player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        status = new TextView(this);
        player = new BridgeWebView(this);
        layout.addView(status);
        // Height 0 with weight 1 lets the web view fill whatever space the status text leaves.
        layout.addView(player, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
        try {
            player.setController(this);
        } catch (RuntimeException e) {
            status.append("Page not loaded: " + e.getMessage() + "\n");
        }
        player.attachToController();
    }

    @Override
    public void attach(WebPlayer webPlayer) {
        webPlayer.play();
        status.append("Playing\n");
    }

    @Override
    protected void onDestroy() {
        player.destroy();
        super.onDestroy();
    }
}
