/*
 * onCreate builds the views in code and hands each one to a MediaControlsPresenter through a bind
 * call, then checks hasRemoteMediaClient to show the no-session text. onDestroy disposes of the
 * presenter. The presenter, not this activity, drives the bound views, so the activity keeps only
 * the presenter.
 */
package com.nst.supremekustomztvbox.miscelleneious.chromecastfeature;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;
import com.nst.supremekustomztvbox.R;

import app.media.controls.MediaControlsPresenter;

import app.strings.StringDecoder;

/**
 * The expanded controls of the current cast session, bound through the framework's UI controller:
 * the device, the item's title, the seek bar, play/pause, previous and next, mute and the tracks
 * dialog. Without a cast session it says so.
 */
public class ExpandedControlsActivity extends FragmentActivity {
    /**
     * Created in onCreate and disposed of in onDestroy; one per activity instance.
     */
    private MediaControlsPresenter controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout controls = new LinearLayout(this);
        controls.setOrientation(LinearLayout.VERTICAL);
        TextView status = new TextView(this);
        // status is bound through bindTextView, and is also where the no-session text goes below.
        status.setId(R.id.cast_status);
        TextView title = new TextView(this);
        CastSeekBar seekBar = new CastSeekBar(this);
        // Plain text buttons made by the helper at the end of the class.
        Button playPause = button(R.string.cast_play);
        Button previous = button(R.string.cast_previous);
        Button next = button(R.string.cast_next);
        // Mute is an ImageView, not a Button, and is bound with bindPlayPauseImage; its content
        // description gives accessibility services a label.
        ImageView mute = new ImageView(this);
        mute.setContentDescription(getString(R.string.cast_mute));
        Button tracks = button(R.string.cast_tracks);
        controls.addView(status);
        controls.addView(title);
        controls.addView(seekBar);
        controls.addView(playPause);
        controls.addView(previous);
        controls.addView(next);
        controls.addView(mute);
        controls.addView(tracks);
        // All views are in the layout before the presenter is created and bound.
        setContentView(controls);

        controller = new MediaControlsPresenter(this);
        controller.bindTextView(status);
        // The same encoded key that MediaNotificationService passes to readString for its title.
        controller.bindText(title, StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a665c58961475f902f05eb3b1a613a6593a"));
        controller.bindSeekBar(seekBar, 1000L);
        controller.bindPlayPause(playPause);
        controller.bindSkipPrevious(previous, 0);
        controller.bindSkipNext(next, 0);
        controller.bindPlayPauseImage(mute);
        controller.bindClosedCaptions(tracks);
        // Checked after every bind; with no remote media client the status view shows
        // cast_no_session.
        if (!controller.hasRemoteMediaClient()) {
            status.setText(R.string.cast_no_session);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is disposed of before super.onDestroy, so it lets go of its views while
        // the activity is still whole.
        controller.dispose();
        super.onDestroy();
    }

    private Button button(int label) {
        Button button = new Button(this);
        button.setText(label);
        return button;
    }
}
