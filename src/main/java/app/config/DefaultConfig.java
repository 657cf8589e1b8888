/*
 * Mutable static defaults plus three string constants. This file has no code that reads or checks
 * them, so callers take the values as they stand.
 */
package app.config;

/**
 * Static defaults of the app's settings. parsingActive is switched at run time: the EPG import
 * sets it when it starts and stops at the next element once it is cleared.
 */
public class DefaultConfig {

    public static boolean parsingActive = true;

    // Layout switch: compared with the stored auth token (SettingsStore.getAuthToken).
    public static final String DEFAULT_TOKEN = "default";
    /**
     * Both constants refer to DEFAULT_TOKEN, so a stored token that equals one of them equals the
     * other too.
     */
    public static final String ALTERNATE_BUTTON_STYLE = DEFAULT_TOKEN;
    public static final String COMPACT_LAYOUT_TOKEN = DEFAULT_TOKEN;

    public static boolean defaultAutoSync = false;
    public static boolean defaultVibrate = false;
    public static boolean defaultLegacyMode = false;

    public static String defaultServerToken = "";
    public static String defaultLocale = "";
    public static String defaultRegionCode = "";

    public static int defaultRetryCount = 0;
    public static int defaultMaxRetries = 3;
    public static int defaultLaunchCount = 0;
    public static int defaultThemeIndex = 0;
    public static int defaultFontSize = 14;
}
