/*
 * Task that logs health data to the MeasurementService's proxy when run, carrying the file origin
 * and payload stored at construction.
 */
package ads.internal;

import app.wrapper.ObjectWrapper;

public final class HealthLogTask extends TaskRunnable {
	public final String eventName;
	public final Object payload;
	public final MeasurementService parent;

	/**
	 * Only parent, fileOrigin and messageData are stored in fields.
	 */
	public HealthLogTask(MeasurementService parent, boolean verboseLogging, int logLevelCap, String fileOrigin, Object messageData, Object errorCategory, Object timestampMillis) {
		super(parent, false);
		this.parent = parent;
		this.eventName = fileOrigin;
		this.payload = messageData;
	}

	@Override
	public void execute() {
		// The level is fixed at 5, and the last two arguments are wrapped nulls.
		MeasurementService.getProxy(this.parent).logHealthData(5, this.eventName, ObjectWrapper.wrap(this.payload), ObjectWrapper.wrap(null), ObjectWrapper.wrap(null));
	}
	private static String[] lookupKeys;
}
