/*
 * Provider that builds one of four objects, chosen by the kind the constructor set: 0 gives a
 * single-thread executor on the background thread factory, 1 gives one on the default factory, 2
 * gives a new IntentHolder, and 3 or any other value gives a new ProgressTracker. Each get call
 * creates a new instance, so a caller that needs one shared executor must keep it. The array
 * arguments to the constructors are ignored and only choose the kind.
 */
package app.oblanex.session;

import app.integrity.util.PatchUtils;
import app.integrity.util.Provider;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ProviderFactory2 implements Provider {

    public final int kind;

    public ProviderFactory2() {
        kind = 0;
    }

    public ProviderFactory2(char[] cs) {
        kind = 2;
    }

    public ProviderFactory2(short[] cs) {
        kind = 3;
    }

    public ProviderFactory2(byte[] b) {
        kind = 1;
    }

    public static Executor createPrimaryExecutor() {
        ExecutorService service = Executors.newSingleThreadExecutor(NamedThreadFactory.backgroundFactory);
        PatchUtils.requireNonNull(service);
        return service;
    }

    public static Executor createSecondaryExecutor() {
        ExecutorService service = Executors.newSingleThreadExecutor(NamedThreadFactory.defaultFactory);
        PatchUtils.requireNonNull(service);
        return service;
    }

    public static IntentHolder createPendingIntentHandler() {
        return new IntentHolder();
    }

    public static ProgressTracker createPackStateHelper() {
        return new ProgressTracker();
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return createPrimaryExecutor();
            case 1:
                return createSecondaryExecutor();
            case 2:
                return createPendingIntentHandler();
            default:
                return createPackStateHelper();
        }
    }
}
