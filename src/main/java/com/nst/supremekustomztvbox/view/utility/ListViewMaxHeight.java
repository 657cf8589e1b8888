/*
 * Measures its rows against an AT_MOST spec in place of the parent's height spec.
 */
package com.nst.supremekustomztvbox.view.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that grows with its rows up to half the screen's height.
 */
public class ListViewMaxHeight extends ListView {

    public ListViewMaxHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // On a display 1080 pixels tall the list can grow to 540 pixels; integer division drops
        // the odd pixel of an odd height.
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
