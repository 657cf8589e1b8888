/*
 * Opens the effects screen by its launcher label, presses its blur button and checks the result
 * text: a 64x64 input reported as 16x16 means each side shrinks by four.
 */
package graphics.effects;

import static org.junit.Assert.assertEquals;

import com.nst.supremekustomztvbox.LauncherDriver;
import com.nst.supremekustomztvbox.view.activity.ImageEffectsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The effects screen blurs a 64x64 bitmap, which comes back at a quarter of its size.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageEffectsScreenTest {
    @Test
    public void blurGivesAQuarterSizeBitmap() {
        ImageEffectsActivity screen = LauncherDriver.open("Image effects", ImageEffectsActivity.class);
        LauncherDriver.click(screen, "Blur a bitmap");
        assertEquals("Blurred: 16x16", LauncherDriver.result(screen));
    }
}
