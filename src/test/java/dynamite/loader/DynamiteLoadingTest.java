/*
 * Exercises dynamic module loading three ways under Robolectric: a full load through
 * DynamiteModule with VersionCompareSelector, a direct selectModule call on ConditionalSelector
 * with a fixed version source, and the launcher's module screen, whose shown text is the loader's
 * outcome.
 */
package dynamite.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.widget.TextView;

import com.google.android.gms.dynamite.DynamiteModule;
import com.nst.supremekustomztvbox.LauncherDriver;
import com.nst.supremekustomztvbox.view.activity.ModuleLoaderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The version policies pick a module through the served DynamiteModule: a module bundled with the
 * app (version 3) is loaded when no platform-services copy is installed. The launcher's module
 * screen runs DynamiteLoader, whose module and version class are hidden constants, so it stops
 * at the class check with status 10.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamiteLoadingTest {
    @Test
    public void policyLoadsBundledModule() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DynamiteModule module = DynamiteModule.load(context, new VersionCompareSelector(), "local_module");
        // Getting back the very application context, not a new one, is how the test tells that the
        // copy inside the app was used.
        assertSame(context, module.getModuleContext());
        assertEquals(-1, new ConditionalSelector().selectModule(context, "any", new FixedVersionSource(3, 0)).selection);

        // open finds the screen by its launcher label, and content returns the TextView that holds
        // the loader's message.
        TextView text = LauncherDriver.content(LauncherDriver.open("Module loader", ModuleLoaderActivity.class));
        assertEquals("Module load failed with status 10", text.getText().toString());
    }
}
