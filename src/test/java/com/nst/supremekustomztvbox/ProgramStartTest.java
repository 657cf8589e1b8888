/*
 * Checks the start path. The application that Robolectric creates is MyApplication, and its
 * instance accessor returns it. The package's launch intent names LauncherActivity, and building
 * that activity from the launch intent brings it to RESUMED. The second test opens the metadata
 * screen from the launcher and checks that the catalogue's titles reach it.
 */
package com.nst.supremekustomztvbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import com.nst.supremekustomztvbox.miscelleneious.MyApplication;
import com.nst.supremekustomztvbox.view.activity.MetadataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the program as the launcher does (README, "Start"): the application comes up, and the
 * launcher's activity is resumed. Run alone, it prints the text that the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStartTest {
    @Test
    public void launcherActivityComesUp() {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        // getInstance must return the very application object Robolectric created.
        assertSame(application, MyApplication.getInstance());

        Intent launch = application.getPackageManager()
                .getLaunchIntentForPackage(application.getPackageName());
        // The launch intent comes from the manifest's launcher entry, so a different class there
        // fails here.
        assertEquals(LauncherActivity.class.getName(), launch.getComponent().getClassName());

        ActivityController<LauncherActivity> controller =
                Robolectric.buildActivity(LauncherActivity.class, launch).setup();
        LauncherActivity activity = controller.get();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());

        // The output goes to a reader running the test; LauncherDriver.text gives one line for
        // each TextView.
        System.out.println("Screen shows:" + System.lineSeparator() + LauncherDriver.text(activity));
    }

    /** The start brings up the movie-database API on loopback with catalogue.json's titles. */
    @Test
    public void metadataScreenReadsTheStartsCatalogue() throws Exception {
        MetadataActivity screen = LauncherDriver.open("Movie and TV metadata", MetadataActivity.class);
        // Waits until splitting on newlines gives more than 11 parts, then expects the line "TV
        // show: Sample Kitchen" among them.
        LauncherDriver.assertContains(LauncherDriver.waitForLines(screen, 11), "TV show: Sample Kitchen\n");
    }
}
