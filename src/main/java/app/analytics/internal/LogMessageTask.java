package app.analytics.internal;

import android.util.Log;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class LogMessageTask implements Runnable {
    // Public Fields
    public final int index;
    public final String message;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Logger2 owner;

    // Constructor
    public LogMessageTask(Logger2 owner, int index, String message, Object first, Object second, Object third) {
        this.owner = owner;
        this.index = index;
        this.message = message;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Get Settings
        AppPreferences state = this.owner.appComponent.getPreferences();
        if (state.isInitialized()) {
            // Check Flag
            if (Logger2.getLastChar(this.owner) == '\u0000') {
                if (this.owner.appComponent.getConfig().isLoggingEnabled()) {
                    this.owner.appComponent.getUtils();
                    Logger2.setLastChar(this.owner, 'C');
                } else {
                    this.owner.appComponent.getUtils();
                    Logger2.setLastChar(this.owner, 'c');
                }
            }
            if (Logger2.getStartTime(this.owner) < 0) {
                this.owner.appComponent.getConfig().getVersion();
                Logger2.setStartTime(this.owner, 37000L);
            }
            char indexChar = Array.get(strings, 0).toString().charAt(this.index);
            char lastChar = Logger2.getLastChar(this.owner);
            long startTime = Logger2.getStartTime(this.owner);
            String formatted = Logger2.formatMessage(true, this.message, this.first, this.second, this.third);
            String creator = new StringBuilder(String.valueOf(formatted).length() + 24).append(Array.get(strings, 1).toString()).append(indexChar).append(lastChar).append(startTime).append(Array.get(strings, 2).toString()).append(formatted).toString();
            String storedMessage = creator;
            if (creator.length() > 1024) {
                storedMessage = creator.substring(0, 1024);
            }
            if (state.logStore != null) {
                state.logStore.storeValue(storedMessage, 1L);
                return;
            }
            return;
        }
        Log.println(6, this.owner.getLogTag(), Array.get(strings, 3).toString());
    }

    // Decoded Strings
    private static String[] strings;
    static {
        String[] information = new String[4];
        information[0] = "ScKit-ff0e320ea137210c2ed822c0a0f26ed7";
        information[1] = "ScKit-d9467c0aea2bea0ea277e2d045ed7d21";
        information[2] = "ScKit-7b93aa73336cc23da886625164365c19";
        information[3] = "ScKit-e5b4f9dcad783e3ae3b834bd6fb874be99c34dca57f97b47d5e91c24681d358c2c15e29db8897da554c83eb1fdfa942cf95b7e98a909cdd4b12703f0d5dadf1e";
        String[] decoded = new String[4];
        decoded[1] = StringDecoder.decode(information[1]);
        decoded[2] = StringDecoder.decode(information[2]);
        decoded[0] = StringDecoder.decode(information[0]);
        decoded[3] = StringDecoder.decode(information[3]);
        strings = decoded;
    }
}
