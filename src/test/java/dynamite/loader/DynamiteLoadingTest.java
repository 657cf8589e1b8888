package dynamite.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.dynamite.DynamiteModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.StatusException;
import app.dynamite.loader.DynamiteLoader;

/**
 * The version policies pick a module through the served DynamiteModule: a module bundled with the
 * app (version 3) wins when no platform-services copy is installed. DynamiteLoader's own module
 * and version class are hidden constants, so initialize stops at the class check (status 10).
 */
@RunWith(RobolectricTestRunner.class)
public class DynamiteLoadingTest {
    @Test
    public void policyLoadsBundledModule() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DynamiteModule module = DynamiteModule.load(context, new VersionCompareSelector(), "h4_local_module");
        assertSame(context, module.getModuleContext());
        assertEquals(-1, new ConditionalSelector().selectModule(context, "any", new FixedVersionSource(3, 0)).selection);
        try {
            DynamiteLoader.initialize(context);
            fail();
        } catch (StatusException e) {
            assertEquals(10, e.statusCode);
        }
    }
}
