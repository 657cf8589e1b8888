/*
 * Base for components that are started once. Building one increments the manager's counter. start
 * or startWithHook then sets initialized, and checkInitialized throws IllegalStateException until
 * that flag is set. Starting an already initialized task also throws.
 */
package app.analytics.internal;

import app.strings.StringDecoder;

public abstract class MeasurementTask extends ServiceBase {
    private static String[] exceptionMessages;
    public boolean initialized;

    public MeasurementTask(MeasurementManager appComponent) {
        super(appComponent);
        this.appComponent.incrementCounter();
    }

    public final boolean isInitialized() {
        return this.initialized;
    }

    public final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException(exceptionMessages[0]);
        }
    }

    /**
     * When isReady returns true, start leaves initialized false and adds no pending op, so
     * checkInitialized still throws and start may be called again.
     */
    public final void start() {
        if (this.initialized) {
            throw new IllegalStateException(exceptionMessages[1]);
        }
        if (!isReady()) {
            this.appComponent.incrementPendingOps();
            this.initialized = true;
        }
    }

    public abstract boolean isReady();

    /**
     * Unlike start, this path ignores isReady: it runs onPrepare, counts a pending op and sets the
     * flag.
     */
    public final void startWithHook() {
        if (this.initialized) {
            throw new IllegalStateException(exceptionMessages[1]);
        }
        onPrepare();
        this.appComponent.incrementPendingOps();
        this.initialized = true;
    }

    public void onPrepare() {}

    static {
        String[] strArr = new String[2];
        strArr[1] = StringDecoder.decodeValue("ScKit-370d783f9d518fa8dfc209bec0f47048f806a7bafe89e484bb9b12d4c46e1598");
        strArr[0] = StringDecoder.decodeValue("ScKit-f77806db8c0e9053e9ad060763ca3034");
        exceptionMessages = strArr;
    }
}
