/*
 * A SeekBar whose constructor installs its own OnSeekBarChangeListener and relays each event to f
 * as a, b or c, passing this CastSeekBar as the source. A listener attaches by setting f; another
 * setOnSeekBarChangeListener call would replace the relay, and f would then get nothing.
 */
package com.google.android.gms.cast.framework.media.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** The framework's seek bar: a seek bar that tells its listener {@link #f} of the user's seeking. */
public class CastSeekBar extends SeekBar {
    /**
     * Null until assigned, and every relay checks it, so events before then are dropped; events go
     * to whatever listener is set at that moment.
     */
    public c_2 f;

    /** Told of the user's seeking: the progress as it changes, the touch's start and its end. */
    public abstract static class c_2 {
        /**
         * Every method is empty by default, so a subclass overrides only the events it needs.
         */
        public void a(CastSeekBar seekBar, int progress, boolean fromUser) {
        }

        public void b(CastSeekBar seekBar) {
        }

        public void c(CastSeekBar seekBar) {
        }
    }

    public CastSeekBar(Context context) {
        // Passes null attrs, so both constructors install the relay.
        this(context, null);
    }

    public CastSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (f != null) {
                    f.a(CastSeekBar.this, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (f != null) {
                    f.b(CastSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (f != null) {
                    f.c(CastSeekBar.this);
                }
            }
        });
    }
}
