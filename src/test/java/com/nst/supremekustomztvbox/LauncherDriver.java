/*
 * Gives the screen tests one way in: a fresh launcher is built, the entry whose text matches the
 * label exactly is clicked, and the intent it started is used to build the target screen. Clicks,
 * text collection and content lookups all walk the screen's view tree from the decor view, depth
 * first. The wait helpers step the main looper in 100 ms slices while real time passes, so that
 * work finishing on other threads can post its results.
 */
package com.nst.supremekustomztvbox;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Opens a screen the way a user does: the launcher comes up and its entry is clicked.
 */
public final class LauncherDriver {
    /**
     * Only static helpers; no instances.
     */
    private LauncherDriver() {
    }

    /** Clicks the launcher's entry with this label and builds the screen it starts. */
    public static <T extends Activity> T open(String label, Class<T> screen) {
        // setup takes the activity to resumed and visible before it is returned.
        return Robolectric.buildActivity(screen, start(label)).setup().get();
    }

    /** Clicks the launcher's entry with this label and gives the intent it starts. */
    public static Intent start(String label) {
        // A new launcher is built on every call, so no state carries over from earlier clicks.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        click(launcher, label);
        // getNextStartedActivity takes the intent from the shadow's queue of started activities,
        // or gives null if the click started nothing.
        return shadowOf(launcher).getNextStartedActivity();
    }

    public static void click(Activity screen, String text) {
        // The search is depth first from the decor view, so when two views show the same text the
        // first one in tree order is clicked.
        View view = find(screen.getWindow().getDecorView(), text);
        // A missing label fails with its text in the message, instead of a NullPointerException at
        // performClick.
        assertTrue("no view shows " + text, view != null);
        view.performClick();
    }

    public static String result(Activity screen) {
        // The screen must have a TextView with the id screen_result.
        return ((TextView) screen.findViewById(R.id.screen_result)).getText().toString();
    }

    /** The view the screen set as its content. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V content(Activity screen) {
        // android.R.id.content is the frame that holds the view given to setContentView, so child
        // 0 is that view; the cast is unchecked, so a wrong type fails where the caller uses it.
        return (V) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Every text the screen shows, one line each. */
    public static String text(Activity screen) {
        StringBuilder out = new StringBuilder();
        collect(screen.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** Runs the main looper until done is true, for at most ten seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The deadline is 10000 ms of real time. Each round advances the looper clock by 100 ms
        // and sleeps 20 ms so other threads can progress; on timeout the method returns without
        // failing.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Waits until the screen's content text has this many lines and gives it. */
    public static String waitForLines(Activity screen, int lines) throws InterruptedException {
        TextView text = content(screen);
        // A limit of -1 keeps trailing empty parts, so "a\nb\n" splits into 3 parts, and 3 > 2
        // means two finished lines; more than lines parts means at least lines newlines.
        waitFor(() -> text.getText().toString().split("\n", -1).length > lines);
        return text.getText().toString();
    }

    public static void assertContains(String shown, String part) {
        assertTrue(shown, shown.contains(part));
    }

    private static View find(View view, String text) {
        // contentEquals compares against the CharSequence as it is, spanned or not, and the whole
        // text must match exactly.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            // Every TextView, buttons included, adds one line, in tree order.
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
