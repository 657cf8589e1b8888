/*
 * Opens the billing screen, waits for seven result lines and compares them after putting them in a
 * fixed order. This way the check does not depend on the order in which the answers arrive.
 */
package app.tv.client.billing;

import static org.junit.Assert.assertEquals;

import com.nst.supremekustomztvbox.LauncherDriver;
import com.nst.supremekustomztvbox.view.activity.BillingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher's billing screen sends every billing request; the billing server's stand-in answers
 * each one unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingScreenTest {
    @Test
    public void everyRequestIsAnsweredUnpaid() throws Exception {
        BillingActivity screen = LauncherDriver.open("Billing", BillingActivity.class);
        // waitForLines waits until splitting on newlines gives more than 7 parts, that is, seven
        // lines that each end in a newline.
        String shown = LauncherDriver.waitForLines(screen, 7);
        assertEquals("Add order: unpaid\nCheck order: unpaid\nPurchased: unpaid\nDevices: unpaid\n"
                + "Login: unpaid\nRegister: unpaid\nUpdate devices: unpaid\n", sorted(shown));
    }

    /**
     * Rebuilds the text in the fixed order of request names, keeping each line that starts with a
     * name and a colon; lines that match no name are dropped, and a name with two lines keeps
     * both.
     */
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
