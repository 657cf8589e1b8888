/*
 * Checks the package helper's answers against the package manager, then builds the services check
 * screen from the launcher's intent and expects one of two errors. Finally it calls the uid check
 * and both store signature checks directly.
 */
package app.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.nst.supremekustomztvbox.LauncherDriver;
import com.nst.supremekustomztvbox.R;
import com.nst.supremekustomztvbox.view.activity.ServicesCheckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.host.PlatformHost;
import app.integrity.util.SignatureVerifier;
import app.security.util.SignedPackageCheck;

/**
 * With both packages that the start installs, the services check reaches the signature checks. Their
 * certificate table is made from hidden constants, one of them a charset name, so it can't be
 * built and the check stops with an error. The package helper answers from the package manager;
 * its uid check asks a system service named by a hidden constant and stops with a
 * NullPointerException; the store signature check finds no matching digest.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageChecksTest {
    @Test
    public void signatureChecksOnStandInPackages() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String services = PlatformHost.SERVICES_PACKAGE;
        PackageHelper helper = PackageHelperProvider.getPackageHelper(context);
        // Flag 64 is PackageManager.GET_SIGNATURES, which makes the package info carry its
        // signatures.
        assertEquals(1, helper.getPackageInfo(services, 64).signatures.length);
        assertEquals(context.getString(R.string.app_name), helper.getAppLabel(context.getPackageName()).toString());
        assertFalse(helper.isCallerInstantApp());

        // The intent returned by LauncherDriver.start is handed to buildActivity.
        Intent started = LauncherDriver.start("Services check");
        // ModuleLoader's class init stops there: its first use throws, later ones can't load it.
        Error error = assertThrows(Error.class, () -> Robolectric.buildActivity(ServicesCheckActivity.class, started).setup());
        // The error's toString is the assertion message, so any third kind of error shows what was
        // actually thrown.
        assertTrue(error.toString(), error instanceof AssertionError && error.getCause() instanceof java.io.UnsupportedEncodingException
                || error instanceof NoClassDefFoundError && error.getMessage().contains("ModuleLoader"));

        // Process.myUid() is the test process's own uid.
        assertThrows(NullPointerException.class, () -> SignedPackageCheck.isTrustedPackage(context, Process.myUid()));
        assertFalse(SignatureVerifier.isSignatureValid(context));
        assertFalse(SignatureVerifier.isCallerTrusted(context));
    }
}
