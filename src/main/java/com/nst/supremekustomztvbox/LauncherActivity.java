package com.nst.supremekustomztvbox;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

/**
 * The start: the screen that the launcher opens, one button for each of the app's screens.
 */
public class LauncherActivity extends FragmentActivity {
    private LinearLayout entries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        entries = new LinearLayout(this);
        entries.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.app_name);
        entries.addView(title);
        // Screens: one addEntry line each.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(entries);
        setContentView(scroll);
    }

    private void addEntry(int label, Class<? extends Activity> screen) {
        Button button = new Button(this);
        button.setText(label);
        button.setOnClickListener(view -> startActivity(new Intent(this, screen)));
        entries.addView(button);
    }
}
