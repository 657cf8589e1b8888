/*
 * Adds only the static a(Context), which builds this activity's component name in the caller's
 * package and passes it to PatchUtils.enableComponent. The activity itself keeps Activity's
 * default behaviour.
 */
package com.google.android.play.core.common;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;

import app.integrity.util.PatchUtils;

/**
 * The asset-pack layer's dialog host activity. The served core-common library has a class of this
 * name, but not the a(Context) that the layer calls, so this one takes its place.
 */
public class PlayCoreDialogWrapperActivity extends Activity {
    /** Enables this activity (flag 1 makes enableComponent look among the activities). */
    public static void a(Context context) {
        // The component is named with context.getPackageName, so it is the copy in the given
        // context's app that gets enabled.
        PatchUtils.enableComponent(context.getPackageManager(),
                new ComponentName(context.getPackageName(), PlayCoreDialogWrapperActivity.class.getName()), 1);
    }
}
