/*
 * Decides whether a call should be measured and, when its task completes, reports a
 * ServiceDescriptor with result codes and optional timings to the GoogleApiManager.
 * createIfEligible runs before the call. It checks the manager switch, the global config from
 * TelemetryConfigHolder and the per-client config, and returns null to skip reporting. onComplete
 * repeats those checks against the state at completion, then maps the task's outcome to status and
 * error codes. A start time of 0 means no timings, so the reported times are 0.
 */
package api.internal;

import com.google.android.gms.common.api.Status;

import app.service.connection.ApiClient;
import app.service.connection.ConnectionOptions;
import app.service.connection.ParcelableStatus;
import app.service.connection.ServiceDescriptor;
import app.service.connection.TelemetryConfigHolder;
import app.security.util.ArrayUtils;

public final class TelemetryReporter<T> implements app.tasks.CompleteListener<T> {
    public final GoogleApiManager client;
    public final int apiId;
    public final ApiKey<?> apiKey;
    public final long startTimeMillis;

    public TelemetryReporter(GoogleApiManager manager, int apiId, ApiKey<?> apiKey, long startTimeMillis, String channel, String channel2) {
        this.client = manager;
        this.apiId = apiId;
        this.apiKey = apiKey;
        this.startTimeMillis = startTimeMillis;
    }

    /**
     * Returns null when telemetry is off, the global config is disabled, the connection's client
     * is not an ApiClient, or the per-client config rejects this id. With no global config, the
     * timing flag stays true. For a connected client (has connection info and is not connecting)
     * whose config accepts the id, the request count is also incremented.
     */
    public static <T> TelemetryReporter<T> createIfEligible(GoogleApiManager client, int i10, ApiKey<?> apiKey) {
        if (client.isTelemetryEnabled()) {
            ParcelableStatus config = TelemetryConfigHolder.getInstance().getConfig();
            boolean flag = true;
            if (config != null) {
                if (!config.isEnabledFlag()) {
                    return null;
                }
                flag = config.isSecondaryFlag();
                ClientConnection<?> connection = client.getConnection(apiKey);
                if (connection != null) {
                    if (!(connection.getClient() instanceof ApiClient)) {
                        return null;
                    }
                    ApiClient<?> client2 = (ApiClient<?>) connection.getClient();
                    if (client2.hasConnectionInfo() && !client2.isConnecting()) {
                        ConnectionOptions telemetryConfig = getTelemetryConfig(connection, client2, i10);
                        if (telemetryConfig == null) {
                            return null;
                        }
                        connection.incrementRequestCount();
                        flag = telemetryConfig.isSecondaryFlag();
                    }
                }
            }
            // The start time is taken now only if timing is wanted; otherwise 0 tells onComplete
            // to report no timings.
            return new TelemetryReporter<>(client, i10, apiKey, flag ? System.currentTimeMillis() : 0L, null, null);
        }
        return null;
    }

    /**
     * Returns null when the config is missing or disabled. Otherwise it filters by call id: with
     * an include list the id must be on it, and without one it must not be on the extra list. The
     * config is then returned only while the connection's request count is below getPriority().
     * Example: priority 3 accepts counts 0, 1 and 2 and rejects 3.
     */
    public static ConnectionOptions getTelemetryConfig(ClientConnection<?> clientConnection, ApiClient<?> apiClient, int i10) {
        ConnectionOptions telemetryConfiguration = apiClient.getTelemetryConfiguration();

        if (telemetryConfiguration == null || !telemetryConfiguration.isEnabledFlag()) {
            return null;
        }
        int[] iArrA = telemetryConfiguration.getSessionIds();
        if (iArrA == null) {
            // without an include list, ids on this list are left out
            int[] extraIds = telemetryConfiguration.getExtraIds();
            if (extraIds != null && ArrayUtils.containsInt(extraIds, i10)) {
                return null;
            }
        } else if (!ArrayUtils.containsInt(iArrA, i10)) {
            return null;
        }
        if (clientConnection.getRequestCount() < telemetryConfiguration.getPriority()) {
            return telemetryConfiguration;
        }
        return null;
    }

    @Override
    public final void onComplete(app.tasks.Task<T> task) {
        if (!this.client.isTelemetryEnabled()) {
            return;
        }
        ParcelableStatus config = TelemetryConfigHolder.getInstance().getConfig();
        if (config != null && !config.isEnabledFlag()) {
            return;
        }
        ClientConnection<?> connection = this.client.getConnection(this.apiKey);
        if (connection != null && connection.getClient() instanceof ApiClient) {
            ApiClient<?> client = (ApiClient<?>) connection.getClient();
            // Timing is reported only if a start time was recorded and every applicable secondary
            // flag is set.
            boolean z9 = this.startTimeMillis > 0L;
            int gCoreServiceId = client.getGCoreServiceId();
            int version;
            int level;
            int count;
            if (config != null) {
                z9 &= config.isSecondaryFlag();
                level = config.getLevel();
                count = config.getCount();
                version = config.getVersion();
                // For a connected client, the per-client config can cancel the report, and its
                // priority replaces the count.
                if (client.hasConnectionInfo() && !client.isConnecting()) {
                    ConnectionOptions telemetryConfig = getTelemetryConfig(connection, client, this.apiId);
                    if (telemetryConfig == null) {
                        return;
                    }
                    z9 = !telemetryConfig.isSecondaryFlag() || this.startTimeMillis <= 0L ? false : true;
                    count = telemetryConfig.getPriority();
                }
            } else {
                version = 0;
                level = 5000;
                count = 100;
            }
            GoogleApiManager googleApiManager = this.client;
            int statusCode;
            int connectionErrorCode;
            // Outcome codes: success gives 0 and 0, and cancellation gives 100 and -1. An
            // ApiException gives its status code and its connection result's error code, or -1
            // when there is no connection result. Any other exception gives 101 and -1.
            if (task.isSuccessful()) {
                statusCode = 0;
                connectionErrorCode = 0;
            } else if (task.isCanceled()) {
                statusCode = 100;
                connectionErrorCode = -1;
            } else {
                Exception exception = task.getException();
                if (exception instanceof com.google.android.gms.common.api.ApiException) {
                    Status status = ((com.google.android.gms.common.api.ApiException) exception).getStatus();
                    statusCode = status.getStatusCode();
                    com.google.android.gms.common.ConnectionResult connectionResult = status.getConnectionResult();
                    connectionErrorCode = connectionResult == null ? -1 : connectionResult.getErrorCode();
                } else {
                    statusCode = 101;
                    connectionErrorCode = -1;
                }
            }
            long jCurrentTimeMillis;
            long startTime;
            if (z9) {
                startTime = this.startTimeMillis;
                jCurrentTimeMillis = System.currentTimeMillis();
            } else {
                startTime = 0L;
                jCurrentTimeMillis = 0L;
            }
            // The manager receives the descriptor plus version, level and count, taken from the
            // global config, the per-client priority or the defaults.
            googleApiManager.reportTelemetry(new ServiceDescriptor(this.apiId, statusCode, connectionErrorCode, startTime, jCurrentTimeMillis, null, null, gCoreServiceId), version, level, count);
        }
    }
}
