/*
 * Base component built on a MeasurementManager, which is checked to be non-null. Its final stop
 * method stops the app component's shared task executor.
 */
package app.analytics.internal;

import app.service.connection.Preconditions;

public class ServiceBase
extends AppComponentBase
implements EventSink {
    private static String[] strings;
    
    public ServiceBase(final MeasurementManager measurementManager) {
        super(measurementManager);
        // This check runs only after the superclass constructor has already received the argument.
        Preconditions.checkNotNull(measurementManager);
    }
    
    @Override
    public final void stop() {
        super.appComponent.getTaskExecutor().stop();
    }
}
