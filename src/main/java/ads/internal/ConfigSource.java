/*
 * Declares read-only accessors through which an implementation supplies measurement settings:
 * counts, sizes, intervals and limits as long values, plus an endpoint, a region code and a user
 * agent as strings. No method takes arguments or changes anything, so agreement between related
 * values, such as a batch size and a queue capacity, is up to the implementation.
 */
package ads.internal;

/** The measurement settings that IxteFenConfig reads: intervals, limits, sizes and three strings. */
public interface ConfigSource {
    long getSampleInterval();

    long getCacheDuration();

    String getEndpointUrl();

    String getRegionCode();

    long getRequestTimeout();

    long getMaxRetries();

    long getMaxPayloadBytes();

    long getBatchSize();

    long getQueueCapacity();

    long getPollInterval();

    long getRetryBackoff();

    long getLogRetention();

    long getConnectTimeout();

    long getSessionLifetime();

    long getHeartbeat();

    long getDataExpiry();

    long getSyncInterval();

    long getIdleTimeout();

    long getReportInterval();

    long getReadBufferSize();

    long getMaxEntries();

    long getSampleRate();

    long getFlushInterval();

    long getCommitBatch();

    long getMaxCacheEntries();

    long getMaxFileBytes();

    long getReuseWindow();

    long getThreadCount();

    long getWriteBufferSize();

    long getShardCount();

    long getStaleAfter();

    /**
     * This is the last of the three string settings; every other getter returns a long.
     */
    String getUserAgent();

    long getSessionTtl();
}
