package app.filebrowser;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nst.supremekustomztvbox.LauncherActivity;
import com.nst.supremekustomztvbox.R;

import org.robolectric.Robolectric;

/**
 * Opens a screen the way a user does: the launcher comes up and its entry is clicked.
 */
public final class LauncherDriver {
    private LauncherDriver() {
    }

    public static <T extends Activity> T open(String label, Class<T> screen) {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        click(launcher.getWindow().getDecorView(), label);
        return Robolectric.buildActivity(screen, shadowOf(launcher).getNextStartedActivity()).setup().get();
    }

    public static void click(View root, String text) {
        View view = find(root, text);
        assertTrue("no view shows " + text, view != null);
        view.performClick();
    }

    public static String result(Activity screen) {
        return ((TextView) screen.findViewById(R.id.screen_result)).getText().toString();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
