/*
 * Immutable record pairing an ApiCallBase client with its integer client id and ApiOptions.
 */
package api.internal;

import api.ApiOptions;

public final class ApiRecord {
    public final ApiOptions<?> api;
    public final ApiCallBase client;
    public final int clientId;

    public ApiRecord(ApiCallBase client, int clientId, ApiOptions<?> api) {
        this.client = client;
        this.clientId = clientId;
        this.api = api;
    }
}
