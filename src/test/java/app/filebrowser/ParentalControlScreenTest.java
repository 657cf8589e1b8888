/*
 * Opens the parental-control screen, reads each tab's txt_tab label in child order, and checks
 * which fragment is attached before and after a tab click. The pager switch is posted, so the main
 * looper is idled before the current item and the fragments are read.
 */
package app.filebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.nst.supremekustomztvbox.LauncherDriver;
import com.nst.supremekustomztvbox.R;
import com.nst.supremekustomztvbox.view.activity.ParentalControlActivity;
import com.nst.supremekustomztvbox.view.fragment.ParentalControlCategoriesFragment;
import com.nst.supremekustomztvbox.view.fragment.ParentalControlSettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The parental-control screen shows the five tab views that the adapter inflates, and a tab click
 * brings that tab's fragment into the pager.
 */
@RunWith(RobolectricTestRunner.class)
public class ParentalControlScreenTest {
    @Test
    public void tabsShowTitlesAndOpenTheirFragments() {
        ParentalControlActivity screen = LauncherDriver.open("Parental control", ParentalControlActivity.class);
        ViewGroup tabs = screen.findViewById(R.id.tabs);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Each tab child holds its own txt_tab label. Appending a space after every title
            // makes the expected string end with a space.
            titles.append(((TextView) tabs.getChildAt(i).findViewById(R.id.txt_tab)).getText()).append(' ');
        }
        assertEquals("Live Movies Series Radio Settings ", titles.toString());
        // Before any click, the categories fragment is attached.
        assertTrue(fragmentShown(screen, ParentalControlCategoriesFragment.class));

        // Index 4 is the Settings tab, the fifth label read above.
        tabs.getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, ((ViewPager) screen.findViewById(R.id.pager)).getCurrentItem());
        assertTrue(fragmentShown(screen, ParentalControlSettingFragment.class));
    }

    /**
     * Returns true for the first fragment of the given type that is also added, so a listed but
     * detached fragment does not count. An empty fragment list gives false.
     */
    private static boolean fragmentShown(ParentalControlActivity screen, Class<? extends Fragment> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return true;
            }
        }
        return false;
    }
}
