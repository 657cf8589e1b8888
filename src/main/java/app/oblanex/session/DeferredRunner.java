/*
 * Runnable that calls the coordinator's initialize when mode is zero and fetchPackList otherwise;
 * the constructor shown always sets mode to one.
 */
package app.oblanex.session;

// Runs one of two coordinator actions, picked by mode.
public final class DeferredRunner implements Runnable {
    public final int mode;
    public final ExtractionCoordinator task;

    public DeferredRunner(ExtractionCoordinator task, byte[] marker) {
        this.mode = 1;
        this.task = task;
    }

    @Override
    public final void run() {
        if (this.mode != 0) {
            task.fetchPackList();
        } else {
            task.initialize();
        }
    }
}
