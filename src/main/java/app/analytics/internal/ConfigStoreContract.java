/*
 * Implementers supply only resolve; getConfigValue forwards to it, so both names give the same
 * answer unless the default is overridden.
 */
package app.analytics.internal;

/**
 * Gives the fetched config's value of a key for an app (ConfigStore), or null; MetadataFlags reads
 * per-app flag values through it.
 */
public interface ConfigStoreContract {
    String resolve(String appId, String key);

    /** ConfigStore's name for the same lookup. */
    default String getConfigValue(String appId, String key) {
        return resolve(appId, key);
    }
}
