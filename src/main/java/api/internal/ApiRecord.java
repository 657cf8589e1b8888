package api.internal;

import lib.play.android.services.common.api.Api;

/**
 * Immutable grouping of a client, an int id and an Api. No field is checked.
 */
public final class ApiRecord {
    public final Api<?> api;
    public final ApiCallBase client;
    public final int clientId;

    public ApiRecord(ApiCallBase client, int clientId, Api<?> api) {
        this.client = client;
        this.clientId = clientId;
        this.api = api;
    }
}
