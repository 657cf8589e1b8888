/*
 * Exposes configuration values as static getters: each calls INSTANCE.get(), which goes through a
 * supplier chain built around a single IxteFenConfig, and reads one field of the ConfigSource it
 * returns. A second group of static methods forwards under other names to some of those getters.
 * Four boolean methods return true without reading any config.
 */
package ads.internal;

/**
 * Static facade whose every getter reads through INSTANCE.get(). Each ExperimentFlags creates one
 * IxteFenConfig, and only INSTANCE is created in this class.
 */
public final class ExperimentFlags implements Provider<ConfigSource> {
    /**
     * Created during class initialisation, so every static getter reads through this one supplier
     * chain.
     */
    public static final ExperimentFlags INSTANCE = new ExperimentFlags();
    private static String[] strings;
    /**
     * Built with j4.b applied first and j4.a around its result; each get call goes through this
     * chain.
     */
    public final Provider<ConfigSource> supplier;

    public ExperimentFlags() {
        // The IxteFenConfig is created here, once per ExperimentFlags, instead of on each get
        // call.
        this.supplier = j4.a(j4.b(new IxteFenConfig()));
    }

    public static long getFlagA() {
        // Each getter calls get afresh instead of keeping a ConfigSource, so it reads whatever the
        // chain yields at call time.
        return ((ConfigSource) INSTANCE.get()).getSampleInterval();
    }

    public static long getFlagB() {
        return ((ConfigSource) INSTANCE.get()).getCacheDuration();
    }

    public static long getFlagC() {
        return ((ConfigSource) INSTANCE.get()).getRequestTimeout();
    }

    public static long getFlagD() {
        return ((ConfigSource) INSTANCE.get()).getMaxRetries();
    }

    public static long getFlagE() {
        return ((ConfigSource) INSTANCE.get()).getMaxPayloadBytes();
    }

    public static long getFlagF() {
        return ((ConfigSource) INSTANCE.get()).getBatchSize();
    }

    public static long getFlagG() {
        return ((ConfigSource) INSTANCE.get()).getQueueCapacity();
    }

    public static long getFlagH() {
        return ((ConfigSource) INSTANCE.get()).getPollInterval();
    }

    public static long getFlagI() {
        return ((ConfigSource) INSTANCE.get()).getRetryBackoff();
    }

    public static long getFlagJ() {
        return ((ConfigSource) INSTANCE.get()).getLogRetention();
    }

    public static long getFlagK() {
        return ((ConfigSource) INSTANCE.get()).getConnectTimeout();
    }

    public static long getFlagL() {
        return ((ConfigSource) INSTANCE.get()).getSessionLifetime();
    }

    public static long getFlagM() {
        return ((ConfigSource) INSTANCE.get()).getHeartbeat();
    }

    public static long getFlagN() {
        return ((ConfigSource) INSTANCE.get()).getDataExpiry();
    }

    public static String getFlagO() {
        // One of three String getters, along with getFlagS and getFlagT; every other getter
        // returns a long.
        return ((ConfigSource) INSTANCE.get()).getEndpointUrl();
    }

    public static long getFlagP() {
        return ((ConfigSource) INSTANCE.get()).getSyncInterval();
    }

    public static long getFlagQ() {
        return ((ConfigSource) INSTANCE.get()).getIdleTimeout();
    }

    public static long getFlagR() {
        return ((ConfigSource) INSTANCE.get()).getReportInterval();
    }

    public static String getFlagS() {
        return ((ConfigSource) INSTANCE.get()).getRegionCode();
    }

    public static String getFlagT() {
        return ((ConfigSource) INSTANCE.get()).getUserAgent();
    }

    public static long getFlagU() {
        return ((ConfigSource) INSTANCE.get()).getReadBufferSize();
    }

    public static long getFlagV() {
        return ((ConfigSource) INSTANCE.get()).getMaxEntries();
    }

    public static long getFlagW() {
        return ((ConfigSource) INSTANCE.get()).getSampleRate();
    }

    public static long getFlagX() {
        return ((ConfigSource) INSTANCE.get()).getFlushInterval();
    }

    public static long getFlagY() {
        return ((ConfigSource) INSTANCE.get()).getCommitBatch();
    }

    public static long getFlagZ() {
        return ((ConfigSource) INSTANCE.get()).getMaxCacheEntries();
    }

    public static long getFlagAa() {
        return ((ConfigSource) INSTANCE.get()).getMaxFileBytes();
    }

    public static long getFlagAb() {
        return ((ConfigSource) INSTANCE.get()).getReuseWindow();
    }

    public static long getFlagAc() {
        return ((ConfigSource) INSTANCE.get()).getThreadCount();
    }

    public static long getFlagAd() {
        return ((ConfigSource) INSTANCE.get()).getWriteBufferSize();
    }

    public static long getFlagAe() {
        return ((ConfigSource) INSTANCE.get()).getShardCount();
    }

    public static long getFlagAf() {
        return ((ConfigSource) INSTANCE.get()).getStaleAfter();
    }

    public static long getFlagAg() {
        return ((ConfigSource) INSTANCE.get()).getSessionTtl();
    }

    @Override
    public final ConfigSource get() {
        // Every static getter reaches this method through INSTANCE.
        return (ConfigSource) this.supplier.get();
    }

    // The names the engine's flag suppliers read the getters above by.
    public static long getValue() {
        // Returns the same value as getFlagV, ConfigSource.getMaxEntries.
        return getFlagV();
    }

    public static long getLongValue() {
        // Returns the same value as getFlagU, ConfigSource.getReadBufferSize.
        return getFlagU();
    }

    public static long intFlag() {
        // Returns the same value as getFlagY, ConfigSource.getCommitBatch, as a long despite the
        // name.
        return getFlagY();
    }

    public static long getBaseValue() {
        // Returns the same value as getFlagAg, ConfigSource.getSessionTtl.
        return getFlagAg();
    }

    public static long getFlagValue() {
        // Returns the same value as getFlagM, ConfigSource.getHeartbeat.
        return getFlagM();
    }

    public static long getLongFlag() {
        // Returns the same value as getFlagL, ConfigSource.getSessionLifetime.
        return getFlagL();
    }

    public static long valueFlag() {
        // Returns the same value as getFlagN, ConfigSource.getDataExpiry.
        return getFlagN();
    }

    // Switches whose flag set stands in no file: they give their registry flags' default, on.
    public static boolean isEnabled() {
        // A constant true that reads no config, so no ConfigSource value can turn it off.
        return true;
    }

    public static boolean readValue() {
        return true;
    }

    public static boolean serviceFlagValue() {
        return true;
    }

    public static boolean getSecondaryValue() {
        return true;
    }
}
