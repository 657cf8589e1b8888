package com.nst.supremekustomztvbox;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

/**
 * The start: the screen that the launcher opens.
 */
public class LauncherActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.app_name);
        setContentView(title);
    }
}
