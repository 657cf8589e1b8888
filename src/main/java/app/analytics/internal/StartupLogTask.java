/*
 * A delayed task that, when performed, first calls stop on its ServiceUploader. Only if the
 * uploader then reports ready does it write a debug log line and flush pending tasks.
 */
package app.analytics.internal;

import app.strings.StringDecoder;

public final class StartupLogTask
extends DelayedTask {
    private static String[] strings = new String[]{ StringDecoder.decode("ScKit-2ec8b4ff89fc14078a9b39dd46c5457dd6eb890a20ae3e300488ba561b1accbfa7ce5a8dcdc86923837b26966a86d4b8") };
    public final ServiceUploader owner;
    
    public StartupLogTask(final ServiceUploader owner, final EventSink eventSink) {
        super(eventSink);
        this.owner = owner;
    }
    
    @Override
    public final void perform() {
        // stop runs before the readiness check, so it happens even when nothing is flushed.
        this.owner.stop();
        if (!this.owner.isReady()) {
            return;
        }
        this.owner.appComponent.getLogger().getDebugLogger().log(StartupLogTask.strings[0].toString());
        this.owner.flushPendingTasks();
    }
}
