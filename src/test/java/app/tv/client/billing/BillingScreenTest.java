package app.tv.client.billing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.nst.supremekustomztvbox.LauncherActivity;
import com.nst.supremekustomztvbox.view.activity.BillingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.billing.MetadataScreenTest;

/**
 * The launcher's billing screen sends every billing request; the billing server's stand-in answers
 * each one unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingScreenTest {
    @Test
    public void everyRequestIsAnsweredUnpaid() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        MetadataScreenTest.click(launcher.getWindow().getDecorView(), "Billing");
        BillingActivity screen = Robolectric.buildActivity(BillingActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        String shown = MetadataScreenTest.waitForLines(screen, 7);
        assertEquals("Add order: unpaid\nCheck order: unpaid\nPurchased: unpaid\nDevices: unpaid\n"
                + "Login: unpaid\nRegister: unpaid\nUpdate devices: unpaid\n", sorted(shown));
    }

    private static String sorted(String shown) {
        String order = "Add order|Check order|Purchased|Devices|Login|Register|Update devices";
        StringBuilder out = new StringBuilder();
        for (String name : order.split("\\|")) {
            for (String line : shown.split("\n")) {
                if (line.startsWith(name + ":")) {
                    out.append(line).append("\n");
                }
            }
        }
        return out.toString();
    }
}
