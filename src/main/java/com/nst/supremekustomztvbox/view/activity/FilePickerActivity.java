/*
 * Each button builds its dialog on the app's private files folder and passes result::setText as
 * the callback, so the returned path lands in the result view. Both buttons go through run, which
 * catches a RuntimeException thrown while the dialog is built or shown and writes it to the same
 * view.
 */
package com.nst.supremekustomztvbox.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nst.supremekustomztvbox.R;

import app.filebrowser2.FileBrowserDialog;
import app.filepicker.FolderPicker;

/**
 * Opens the folder picker or the file browser on the app's files folder and shows the path that
 * the dialog returns, or the error that stopped it.
 */
public class FilePickerActivity extends Activity {
    private TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        result = new TextView(this);
        result.setId(R.id.screen_result);
        Button folder = new Button(this);
        folder.setText(R.string.folder_picker);
        // A new picker is created on every click, so this class keeps no picker state between
        // opens.
        folder.setOnClickListener(view -> run(() -> new FolderPicker(this, result::setText).showFolderDialog(getFilesDir().getPath())));
        Button files = new Button(this);
        files.setText(R.string.file_browser);
        files.setOnClickListener(view -> run(() -> new FileBrowserDialog(this, result::setText).showDialog(getFilesDir().getPath())));
        layout.addView(folder);
        layout.addView(files);
        layout.addView(result);
        setContentView(layout);
    }

    /**
     * Only failures thrown synchronously are caught here; anything the dialog does after it
     * returns happens outside this try.
     */
    private void run(Runnable dialog) {
        try {
            dialog.run();
        } catch (RuntimeException e) {
            result.setText("Failed: " + e);
        }
    }
}
