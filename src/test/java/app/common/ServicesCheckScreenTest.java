/*
 * Checks how the services-check screen reacts to a missing services package. The package is
 * removed from the shadow package manager before the screen opens, because the check runs during
 * start. The screen's first child shows the result code, while the latest dialog and the support
 * fragment manager show how the error is presented. A separate plain Activity exercises the
 * notifier's other hosting path.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nst.supremekustomztvbox.LauncherDriver;
import com.nst.supremekustomztvbox.R;
import com.nst.supremekustomztvbox.view.activity.ServicesCheckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.host.PlatformHost;

/**
 * The launcher's services check, with the start's store package and the services package
 * removed: code 1, and the error dialog hosted by ErrorDialogFragment offers the install. The
 * notification needs a system service whose name is a hidden constant, so it stops with a
 * NullPointerException. A plain Activity gets the dialog through DialogHelperFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesCheckScreenTest {
    @Test
    public void missingServicesShowInstallDialog() {
        // This must happen before open(), since the activity runs the check as it starts.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(PlatformHost.SERVICES_PACKAGE);
        ServicesCheckActivity screen = LauncherDriver.open("Services check", ServicesCheckActivity.class);
        ViewGroup layout = LauncherDriver.content(screen);
        assertEquals("Services check result: 1", ((TextView) layout.getChildAt(0)).getText().toString());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(screen.getString(R.string.common_google_play_services_install_button),
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // With a support fragment manager, the dialog is hosted in an ErrorDialogFragment, which
        // is the first fragment listed.
        assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof ErrorDialogFragment);

        // The second child starts the notification path, and its click throws.
        assertThrows(NullPointerException.class, () -> layout.getChildAt(1).performClick());

        // A plain Activity gets the platform fragment.
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        // Passes code 1, request code 0 and no cancel listener. A true return means the dialog was
        // handed to a fragment.
        assertTrue(ErrorDialogNotifier.getSharedInstance().showErrorDialog(plain, 1, 0, null));
        // The platform fragment manager commits asynchronously, so pending transactions are run
        // before the fragment list is read.
        plain.getFragmentManager().executePendingTransactions();
        assertTrue(plain.getFragmentManager().getFragments().get(0) instanceof DialogHelperFragment);
    }
}
