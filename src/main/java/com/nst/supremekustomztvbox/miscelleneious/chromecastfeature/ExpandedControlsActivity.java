package com.nst.supremekustomztvbox.miscelleneious.chromecastfeature;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.cast.MediaInfo;
import com.nst.supremekustomztvbox.R;

import app.ads.client.AdsClient;
import app.ads.client.CastSession;
import app.scan.options.RemoteMediaClient;

/**
 * The expanded controls of the current cast session: what it plays, and its controls. Without a
 * framework or a session it says so.
 */
public class ExpandedControlsActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout controls = new LinearLayout(this);
        controls.setOrientation(LinearLayout.VERTICAL);
        TextView status = new TextView(this);
        status.setId(R.id.cast_status);
        controls.addView(status);
        setContentView(controls);
        AdsClient framework = AdsClient.tryGetInstance(this);
        CastSession session = framework == null || framework.getVolumeSource() == null
                ? null : framework.getVolumeSource().getTypedClient();
        RemoteMediaClient media = session == null ? null : session.getMediaPlayer();
        if (media == null) {
            status.setText(R.string.cast_no_session);
            return;
        }
        MediaInfo playing = media.getMediaInfo();
        status.setText(playing == null ? getString(R.string.cast_nothing_playing) : playing.getContentId());
    }
}
