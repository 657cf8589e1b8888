/*
 * Adds a single initialization step to TaskBase: the constructor increments the provider's start
 * count, and initialize runs performInitialize, increments the stop count and only then marks the
 * task initialized. A second initialize throws IllegalStateException, as does checkInitialized
 * before initialize completes.
 */
package app.analytics.internal;

import app.strings.StringDecoder;

public abstract class OneShotTask extends TaskBase {
    private static String[] messages;
    public boolean initialized;

    static {
        String[] obfuscatedMessages = {
                "ScKit-f77806db8c0e9053e9ad060763ca3034",
                "ScKit-370d783f9d518fa8dfc209bec0f47048f806a7bafe89e484bb9b12d4c46e1598"
        };
        String[] decodedMessages = new String[2];
        decodedMessages[0] = StringDecoder.decode(obfuscatedMessages[0]);
        decodedMessages[1] = StringDecoder.decode(obfuscatedMessages[1]);
        messages = decodedMessages;
    }

    public OneShotTask(ServiceRunner taskManager) {
        super(taskManager);
        provider.incrementStartCount();
    }

    public final boolean isInitialized() {
        return initialized;
    }

    public final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException(messages[0].toString());
        }
    }

    public abstract boolean performInitialize();

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException(messages[1].toString());
        }
        // If performInitialize throws, the count and flag stay unchanged, so initialize can be
        // called again.
        performInitialize();
        provider.incrementStopCount();
        initialized = true;
    }
}
