package app.oblanex.session;

import app.integrity.util.ServiceStub2;
import app.integrity.util.Logger2;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.play.core.assetpacks.ExtractionForegroundService;

import java.lang.reflect.Array;

import app.integrity.util.ServiceInterface;
import app.integrity.util.SignatureVerifier;

import app.strings.StringDecoder;

/**
 * Starts the extraction foreground service and clears extracted data, but only after both the
 * signature and caller checks pass.
 */
public final class ExtractionStarter extends ServiceStub2 {
    private static String[] lookupStrings;
    public final Context context;
    public final DiskCache extractionManager;
    /**
     * The static block runs before any instance exists, so lookupStrings is already filled here.
     */
    public final Logger2 logger = new Logger2(Array.get(lookupStrings, 0).toString());

    // The strings are stored encoded and decoded once when the class loads.
    static {
        String[] encoded = {"ScKit-9b5a1ced16e9e8b604440db794878c6d1701caf475efd81e408c7139c1cc231d", "ScKit-6b2b0acd8a59a2890e1cbed2835a0848", "ScKit-75804e3a41a798e4fb16e20db9ad2b4367a175f9c8fb848c36d4bd078463e30b", "ScKit-f3e2cb7001b2b45e154e2043b8516bc7143d99979e561a078024b87eb82ecfe7", "ScKit-ae0f207991ae505ce20d9ece9efc7bc57f84cea2796f891a3f7ba2ac0f5b7023", "ScKit-99a20b906fdb102d1dc5de12b7ce3ab573cd7276611d87bb8f56c92d1fc57113", "ScKit-26b750c77bdde5229d1d394b8072ad0c3f8034f099760a2067fd1d500f661713", "ScKit-57d7acf611f873107e947d898a947b9624212f2856e8799dd17ef00e03eb2058", "ScKit-c166a91eefbaf3b09746533eb63b5cb6d0a37a5c9ad8c54488cb96c8e46ef8132dace63727dd044251cd5c2a2659fc02", "ScKit-f92590f70d26c9c6354cdd0d2cbf00b5bf40a978d4b487cc6c15969597c4d94f", "ScKit-075546622d7398c967bca37109ce31410608f8e3e6c858ae5dfa1f54370f0b9e"};
        String[] decoded = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            decoded[i] = StringDecoder.decode(encoded[i]);
        }
        lookupStrings = decoded;
    }

    public ExtractionStarter(Context context, DiskCache diskCache) {
        this.context = context;
        this.extractionManager = diskCache;
    }

    public final void startExtractionService(Bundle bundle) {
        // Holding the lock serializes intent building and the service start across concurrent
        // calls.
        synchronized (this) {
            Intent intent = new Intent(this.context, ExtractionForegroundService.class);
            // getInt yields 0 for a missing key, so a bundle without a mode forwards 0 and no
            // further extras.
            int mode = bundle.getInt(Array.get(lookupStrings, 1).toString());
            intent.putExtra(Array.get(lookupStrings, 1).toString(), mode);
            // Only mode 1 copies the remaining extras.
            if (mode == 1) {
                intent.putExtra(Array.get(lookupStrings, 2).toString(), bundle.getString(Array.get(lookupStrings, 2).toString()));
                intent.putExtra(Array.get(lookupStrings, 3).toString(), bundle.getString(Array.get(lookupStrings, 3).toString()));
                intent.putExtra(Array.get(lookupStrings, 4).toString(), bundle.getString(Array.get(lookupStrings, 4).toString()));
                intent.putExtra(Array.get(lookupStrings, 5).toString(), bundle.getLong(Array.get(lookupStrings, 5).toString()));
                Parcelable parcelable = bundle.getParcelable(Array.get(lookupStrings, 6).toString());
                // Any value that is not a PendingIntent, or a missing one, is dropped.
                if (parcelable instanceof PendingIntent) {
                    intent.putExtra(Array.get(lookupStrings, 6).toString(), parcelable);
                }
                intent.putExtra(Array.get(lookupStrings, 7).toString(), bundle.getInt(Array.get(lookupStrings, 7).toString()));
            }
            ComponentName componentName = null;
            try {
                // From API 26, starting a service from the background requires
                // startForegroundService.
                if (Build.VERSION.SDK_INT >= 26) {
                    componentName = this.context.startForegroundService(intent);
                } else {
                    componentName = this.context.startService(intent);
                }
            } catch (SecurityException | IllegalStateException e) {
                this.logger.logThrowable(e, Array.get(lookupStrings, 8).toString());
            }
            // Also null when no matching service could be started.
            if (componentName == null) {
                this.logger.logError(Array.get(lookupStrings, 8).toString());
            }
        }
    }

    @Override
    public final void handleBundleRequest(Bundle bundle, ServiceInterface callback) {
        this.logger.logDebug(Array.get(lookupStrings, 9).toString(), new Object[0]);
        // If either check fails, the callback's error answer (reportBundleOnly) gets an empty Bundle
        // and nothing is started.
        if (!SignatureVerifier.isSignatureValid(this.context) || !SignatureVerifier.isCallerTrusted(this.context)) {
            callback.reportBundleOnly(new Bundle());
            return;
        }
        startExtractionService(bundle);
        // Reported even when the start above failed, since that failure is only logged.
        callback.reportBundlePair(new Bundle(), new Bundle());
    }

    @Override
    public final void handleCallbackRequest(ServiceInterface callback) {
        this.logger.logDebug(Array.get(lookupStrings, 10).toString(), new Object[0]);
        if (!SignatureVerifier.isSignatureValid(this.context) || !SignatureVerifier.isCallerTrusted(this.context)) {
            callback.reportBundleOnly(new Bundle());
        } else {
            // Data is cleared before the answer (reportBundle) is sent.
            this.extractionManager.clearAll();
            callback.reportBundle(new Bundle());
        }
    }
}
