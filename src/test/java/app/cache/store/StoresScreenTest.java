package app.cache.store;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nst.supremekustomztvbox.LauncherActivity;
import com.nst.supremekustomztvbox.view.activity.StoresActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoresScreenTest {

    /** Clicks the launcher's entry with this label and builds the screen it starts. */
    public static <T extends Activity> T open(String label, Class<T> screen) {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        find(launcher.getWindow().getDecorView(), label).performClick();
        return Robolectric.buildActivity(screen, shadowOf(launcher).getNextStartedActivity()).setup().get();
    }

    public static View find(View view, String text) {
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

    public static String text(Activity screen) {
        StringBuilder out = new StringBuilder();
        collect(screen.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void dump() {
        System.out.println("SCREEN>>\n" + text(open("Stores", StoresActivity.class)));
    }
}
