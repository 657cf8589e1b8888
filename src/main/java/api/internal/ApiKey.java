/*
 * Value key for the connection map: equality and the hash cover the API, its options and the
 * attribution tag together.
 */
package api.internal;

import api.ApiOptions;
import app.service.connection.Objects;

/**
 * Names one client of an API: the API, its options and the attribution tag. Equal keys share one
 * connection.
 */
public final class ApiKey<O extends ApiOptions.Option> {

    public final ApiOptions<O> api;
    public final O options;
    public final String attributionTag;
    public final int hash;

    public ApiKey(ApiOptions<O> api, O options, String attributionTag) {
        this.api = api;
        this.options = options;
        this.attributionTag = attributionTag;
        // Computed once, which holds because all three fields are final; it must cover the same
        // fields that equals compares.
        this.hash = Objects.hashAll(api, options, attributionTag);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // The raw instanceof check ignores the type argument, so keys of different option types
        // still compare by their fields.
        if (!(other instanceof ApiKey)) {
            return false;
        }
        ApiKey<?> key = (ApiKey<?>) other;
        return Objects.equal(this.api, key.api) && Objects.equal(this.options, key.options) && Objects.equal(this.attributionTag, key.attributionTag);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
