/*
 * Delayed task that, when performed, stops the parent scheduler's interval scheduling, writes a
 * verbose log line and then asks the runner to upload events.
 */
package app.analytics.internal;

import app.strings.StringDecoder;

public final class ShutdownTask extends DelayedTask {
    private static String[] stringTable2;

    public final IntervalScheduler parent;

    static {
        String[] ss = new String[1];
        ss[0] = "ScKit-3aa74195b7278b04c3392f653b088e0d397befe447f4d2b9a0737ef92fd1907e67898dd16db761138f65969f8736472b";
        stringTable2 = ss;
        stringTable2[0]=StringDecoder.decode(stringTable2[0]);
    }

    public final ServiceRunner callback;
    public ShutdownTask(IntervalScheduler scheduler, EventSink sink, ServiceRunner uploader) {
        super(sink);
        this.parent = scheduler;
        this.callback = uploader;
    }

    @Override
    public final void perform() {
        // Cancelling first leaves the scheduler with nothing pending by the time uploadEvents is
        // called.
        this.parent.cancelScheduling();
        this.parent.appComponent.getLogger().getVerboseLogger().log(stringTable2[0].toString());
        this.callback.uploadEvents();
    }
}
