/*
 * Builds a vertical layout with a tab row above a ViewPager, each given a resource id, and fills
 * both from one ParentalControlPagerAdapter with TAB_COUNT pages. Each tab comes from the
 * adapter's createTabView, and clicking it switches the pager to that page.
 */
package com.nst.supremekustomztvbox.view.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.nst.supremekustomztvbox.R;

import java.util.ArrayList;

import app.filebrowser.ParentalControlPagerAdapter;

/**
 * The parental-control tabs: a row of tab views over a pager of the five category pages.
 */
public class ParentalControlActivity extends FragmentActivity {
    /**
     * Both the adapter's page count and the tab loop use this value, so tabs and pages always
     * match in number.
     */
    public static final int TAB_COUNT = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabs = new LinearLayout(this);
        tabs.setId(R.id.tabs);
        ViewPager pager = new ViewPager(this);
        // The pager gets an id, which a fragment-backed adapter needs to attach its pages.
        pager.setId(R.id.pager);
        ParentalControlPagerAdapter adapter = new ParentalControlPagerAdapter(getSupportFragmentManager(), TAB_COUNT, this, new ArrayList<>(), "");
        pager.setAdapter(adapter);
        for (int i = 0; i < TAB_COUNT; i++) {
            // Copied into a final local so each click listener keeps its own index; for example,
            // the third tab holds 2 and shows page 2.
            final int position = i;
            tabs.addView(adapter.createTabView(i));
            tabs.getChildAt(i).setOnClickListener(view -> pager.setCurrentItem(position));
        }
        layout.addView(tabs);
        // The pager fills the rest of the screen below the tabs.
        layout.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(layout);
    }
}
