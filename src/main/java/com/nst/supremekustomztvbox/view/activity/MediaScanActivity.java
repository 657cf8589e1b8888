/*
 * Each button builds a scanner and hands it to scan. scan calls the scanner's loadInBackground on
 * a new thread, counts the rows, and posts one line back to the main thread.
 */
package com.nst.supremekustomztvbox.view.activity;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.loader.content.CursorLoader;

import com.nst.supremekustomztvbox.R;

import app.media.scan.ImageScanner;
import app.media.scan.VideoScanner;

/**
 * Runs the image or the video scanner's query against the media provider on a worker thread and
 * shows what came back, or the error that stopped it.
 */
public class MediaScanActivity extends Activity {
    private TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        result = new TextView(this);
        result.setId(R.id.screen_result);
        Button images = new Button(this);
        images.setText(R.string.scan_images);
        images.setOnClickListener(view -> scan(new ImageScanner(this)));
        Button videos = new Button(this);
        videos.setText(R.string.scan_videos);
        videos.setOnClickListener(view -> scan(new VideoScanner(this)));
        layout.addView(images);
        layout.addView(videos);
        layout.addView(result);
        setContentView(layout);
    }

    /**
     * Accepts any CursorLoader, so ImageScanner and VideoScanner share one path; a new thread is
     * started on every tap.
     */
    private void scan(CursorLoader scanner) {
        new Thread(() -> {
            String text;
            // try-with-resources closes the cursor after counting; a null cursor skips the close
            // and gives the no-result text.
            try (Cursor cursor = scanner.loadInBackground()) {
                text = cursor == null ? "No result from the media provider" : cursor.getCount() + " items";
            } catch (RuntimeException e) {
                text = "Failed: " + e;
            }
            // Copied into a final local because the posted lambda needs an effectively final
            // value.
            final String shown = text;
            runOnUiThread(() -> result.setText(shown));
        }).start();
    }
}
