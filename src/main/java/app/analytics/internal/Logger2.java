package app.analytics.internal;

import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Array;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

import app.service.connection.Preconditions;

import app.strings.StringDecoder;

public final class Logger2 extends Lifecycle {
    private static String[] strings;
    public char lastChar = '\u0000';
    public long startTime = -1L;
    public final LevelLogger errorLogger;
    public final LevelLogger errorDebugLogger;
    public final LevelLogger errorTracer;
    public final LevelLogger warnLogger;
    public final LevelLogger warnDebugLogger;
    public final LevelLogger warnTracer;
    public final LevelLogger infoLogger;
    public final LevelLogger debugLogger;
    public final LevelLogger verboseLogger;
    public String logTag;

    static {
        String[] encoded = {"ScKit-4af6afc70ddca76afc1200bd7e3ceb17", "ScKit-7cf0ed0635c7c2c147cf67a4ef0ea01f",
                "ScKit-c2ef53b1259991f3a9cbc045f644c8e2", "ScKit-16ba41b8725227bf659dc975544885bd",
                "ScKit-a55b8473217f56322d217ed6c81a42e3806879c9b07f293999a995abad48952e49635fe5e080ba8be0068716f70e71ed",
                "ScKit-f82f502bff041fc9b5491baf9c7f2d68714d22a07af06a23a6ea529fe0bf4651d44a8af2e2174b84513da397a3bd7cf2f4d75cb4ec62945b5b72ef42f357ad9e"};
        String[] decoded = new String[6];
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        strings = decoded;
    }

    public Logger2(MeasurementManager appContext) {
        super(appContext);
        errorLogger = new LevelLogger(this,6, false, false);
        errorDebugLogger = new LevelLogger(this,6, true, false);
        errorTracer = new LevelLogger(this,6, false, true);
        warnLogger = new LevelLogger(this,5, false, false);
        warnDebugLogger = new LevelLogger(this,5, true, false);
        warnTracer = new LevelLogger(this,5, false, true);
        infoLogger = new LevelLogger(this,4, false, false);
        debugLogger = new LevelLogger(this,3, false, false);
        verboseLogger = new LevelLogger(this,2, false, false);
    }

    public static char getLastChar(Logger2 logger) {
        return logger.lastChar;
    }

    public static char setLastChar(Logger2 logger, char c) {
        logger.lastChar = c;
        return c;
    }

    public static long getStartTime(Logger2 logger) {
        return logger.startTime;
    }

    // Always stores 37000, whatever value is passed
    public static long setStartTime(Logger2 logger, long j) {
        logger.startTime = 37000L;
        return 37000L;
    }

    public static String extractPackage(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        int lastIndexOf = str.lastIndexOf('.');
        if (lastIndexOf == -1) {
            return str;
        }
        return str.substring(0, lastIndexOf);
    }

    public static Object wrapString(String str) {
        if (str == null) {
            return null;
        }
        return new NameHolder(str);
    }

    public static String formatMessage(boolean sanitize, String message, Object arg1, Object arg2, Object arg3) {
        String prefix = message;
        String separator = "";
        if (message == null) {
            prefix = "";
        }
        String first = stringify(sanitize, arg1);
        String second = stringify(sanitize, arg2);
        String third = stringify(sanitize, arg3);
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(prefix)) {
            stringBuilder.append(prefix);
            separator = Array.get(strings, 0).toString();
        }
        boolean firstEmpty = TextUtils.isEmpty(first);
        String argSeparator = Array.get(strings, 1).toString();
        if (!firstEmpty) {
            stringBuilder.append(separator);
            stringBuilder.append(first);
            separator = argSeparator;
        }
        if (!TextUtils.isEmpty(second)) {
            stringBuilder.append(separator);
            stringBuilder.append(second);
        } else {
            argSeparator = separator;
        }
        if (!TextUtils.isEmpty(third)) {
            stringBuilder.append(argSeparator);
            stringBuilder.append(third);
        }
        return stringBuilder.toString();
    }

    public static String stringify(boolean sanitize, Object obj) {
        Object value = obj;
        String sign = "";
        if (obj == null) {
            return "";
        }
        if (obj instanceof Integer) {
            value = (long) ((Integer) obj).intValue();
        }
        boolean isLong = value instanceof Long;
        String minus = Array.get(strings, 2).toString();
        int index = 0;
        if (isLong) {
            if (!sanitize) {
                return String.valueOf(value);
            }
            Long longValue = (Long) value;
            if (Math.abs(longValue.longValue()) < 100L) {
                return String.valueOf(value);
            }
            if (String.valueOf(value).charAt(0) == '-') {
                sign = minus;
            }
            // When sanitizing, only the range given by the number of digits is shown
            String digits = String.valueOf(Math.abs(longValue.longValue()));
            long lower = Math.round(Math.pow(10.0, digits.length() - 1));
            long upper = Math.round(Math.pow(10.0, digits.length()) - 1.0);
            return new StringBuilder(sign.length() + 43 + sign.length()).append(sign).append(lower)
                    .append(Array.get(strings, 3).toString()).append(sign).append(upper)
                    .toString();
        }
        if (value instanceof Boolean) {
            return String.valueOf(value);
        }
        if (value instanceof Throwable) {
            Throwable throwable = (Throwable) value;
            StringBuilder builder = new StringBuilder(sanitize ? throwable.getClass().getName() : throwable.toString());
            String ownPackage = extractPackage(MeasurementManager.class.getCanonicalName());
            StackTraceElement[] stackTrace = throwable.getStackTrace();
            int length = stackTrace.length;
            for (; index < length; index++) {
                StackTraceElement element = stackTrace[index];
                if (!element.isNativeMethod()) {
                    String className = element.getClassName();
                    if (className != null && extractPackage(className).equals(ownPackage)) {
                        builder.append(Array.get(strings, 0).toString());
                        builder.append(element);
                        break;
                    }
                }
            }
            return builder.toString();
        }
        if (value instanceof NameHolder) {
            return NameHolder.getName((NameHolder) value);
        }
        if (sanitize) {
            return minus;
        }
        return String.valueOf(value);
    }

    public final void log(int level, boolean skipLocalLog, boolean skipServiceLog, String message, Object arg1, Object arg2, Object arg3) {
        if (!skipLocalLog && Log.isLoggable(getLogTag(), level)) {
            String formatted = formatMessage(false, message, arg1, arg2, arg3);
            Log.println(level, getLogTag(), formatted);
        }

        if (!skipServiceLog && level >= 5) {
            Preconditions.checkNotNull(message);

            TaskExecutor executor = appComponent.getTaskExecutorRef();
            if (executor == null) {
                Log.println(6, getLogTag(), Array.get(strings, 4).toString());
                return;
            }
            if (!executor.isStarted()) {
                Log.println(6, getLogTag(), Array.get(strings, 5).toString());
                return;
            }
            // Levels of 9 and above are sent as 8
            int serviceLevel = level >= 9 ? 8 : level;
            executor.execute(new LogMessageTask(this, serviceLevel, message, arg1, arg2, arg3));
        }
    }

    @Override
    public final boolean isStartable() {
        return false;
    }

    @EnsuresNonNull({"logTagDoNotUseDirectly"})
    public final String getLogTag() {
        String logTag;
        synchronized (this) {

            if (this.logTag == null) {
                this.logTag = appComponent.getAppName() != null ? appComponent.getAppName() : appComponent.getFlags().getDefaultLogTag();
            }

            Preconditions.checkNotNull(this.logTag);
            logTag = this.logTag;

        }
        return logTag;
    }

    public final LevelLogger getErrorLogger() {
        return errorLogger;
    }

    public final LevelLogger getErrorDebugLogger() {
        return errorDebugLogger;
    }

    public final LevelLogger getErrorTracer() {
        return errorTracer;
    }

    public final LevelLogger getWarnLogger() {
        return warnLogger;
    }

    public final LevelLogger getWarnDebugLogger() {
        return warnDebugLogger;
    }

    public final LevelLogger getWarnTracer() {
        return warnTracer;
    }

    public final LevelLogger getInfoLogger() {
        return infoLogger;
    }

    public final LevelLogger getDebugLogger() {
        return debugLogger;
    }

    public final LevelLogger getVerboseLogger() {
        return verboseLogger;
    }

    // The name some callers use for an error with three arguments.
    public final void logWithArgs(String message, Object arg1, Object arg2, Object arg3) {
        errorLogger.logWithThreeArgs(message, arg1, arg2, arg3);
    }
}
