/*
 * Captures a controller handle and a text value when built, and when run forwards both to a static
 * CastClientImpl method, so the work happens on whichever thread or handler executes the task.
 */
package cast.model;

import app.cast.media.TextValue;

/**
 * A {@link Runnable} that hands a {@link TextValue} to the controller.
 */
public final class ClientDispatchTask implements Runnable {
    public final CastDeviceListener store;
    public final TextValue msg;

    public ClientDispatchTask(
            CastDeviceListener handler, TextValue value) {
        this.store = handler;
        this.msg = value;
    }

    @Override
    public final void run() {
        CastDeviceListener controller = store;
        TextValue config = msg;
        CastClientImpl.dispatchTextValue(controller.controller, config);
    }
}
