/*
 * Each tap builds a new PopupMenuView holding one item, whose click writes the item's title to the
 * result view, and shows it against the button. If showing throws a RuntimeException, the error is
 * written to the result view instead.
 */
package com.nst.supremekustomztvbox.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nst.supremekustomztvbox.R;

import app.menu.model.MenuItem2;
import app.menu.popup.PopupMenuView;

/**
 * Shows the popup menu on its button, with one item, or the error that stopped it.
 */
public class PopupMenuActivity extends Activity {
    private TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        result = new TextView(this);
        result.setId(R.id.screen_result);
        Button anchor = new Button(this);
        anchor.setText(R.string.show_menu);
        anchor.setOnClickListener(view -> {
            PopupMenuView menu = new PopupMenuView(this);
            MenuItem2 item = new MenuItem2();
            item.title = getString(R.string.settings);
            // The drawable resource id is used as the item id.
            item.itemId = R.drawable.top_btn;
            // The listener ignores the row it is given and reads the captured item, so it always
            // shows that item's title.
            item.clickListener = row -> result.setText(item.title);
            // The item goes into the menu's public list before show is called.
            menu.items.add(item);
            try {
                menu.show(anchor);
            } catch (RuntimeException e) {
                result.setText("Failed: " + e);
            }
        });
        layout.addView(anchor);
        layout.addView(result);
        setContentView(layout);
    }
}
