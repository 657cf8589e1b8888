/*
 * Drives one flags request end to end: opening the Cast screen supplies the context, the ads
 * client's dispatcher sends the request, and the test waits until the task completes. It then
 * inspects only the task's failure and never a result.
 */
package app.cast.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.nst.supremekustomztvbox.LauncherDriver;
import com.nst.supremekustomztvbox.view.activity.CastActivity;

import app.ads.client.AdsClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The framework's flags client asks the platform services' cast flags service through the served
 * GoogleApi, whose own availability check refuses the platform that the start installs
 * (SERVICE_INVALID), so the request fails as unavailable (17) and no flags come.
 */
@RunWith(RobolectricTestRunner.class)
public class CastFlagsTest {
    @Test
    public void flagsRequestFindsTheApiUnavailable() throws Exception {
        CastActivity screen = LauncherDriver.open("Cast", CastActivity.class);
        // The one-element array names the requested flag. The returned task is the only handle to
        // the outcome, so every check after this waits on it and reads it.
        Task<Bundle> flags = AdsClient.createDispatcher(screen).listen(new String[] {"flag"});
        LauncherDriver.waitFor(flags::isComplete);

        assertTrue(flags.getException() instanceof ApiException);
        // The previous assertion already guarantees that this cast cannot throw
        // ClassCastException, so reading the status code here is direct.
        assertEquals(17, ((ApiException) flags.getException()).getStatusCode());
        LauncherDriver.assertContains(flags.getException().getMessage(), "SERVICE_INVALID");
    }
}
