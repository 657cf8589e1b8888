/*
 * A DelayedTask tied to a ServiceUploader whose perform step writes one fixed verbose message
 * through the owner's component logger. The message is decoded when the class loads.
 */
package app.analytics.internal;

import app.strings.StringDecoder;

public final class LogOnStartTask extends DelayedTask {
    private static String[] messages;
    public final ServiceUploader owner;

    /**
     * The sink goes to DelayedTask, and perform reads only the owner's logger.
     */
    public LogOnStartTask(ServiceUploader owner, EventSink sink) {
        super(sink);
        this.owner = owner;
    }

    @Override
    public final void perform() {
        this.owner.appComponent.getLogger().getVerboseLogger().logMessage(messages[0]);
    }

    static {
        String[] strArr = new String[1];
        strArr[0] = StringDecoder.decodeValue("ScKit-a418e271f9bcdfec1165a539d8d2a1ab8b584cd21a67fdfb4190f713272607752ac015025cedbbad340c4f8350fc2297");
        messages = strArr;
    }
}
