/*
 * Value key that pairs an ApiKey with a NamedIdentifier. Both fields take part in equality and
 * hashing, so the key can index maps by client and options together. The static getters give
 * access to the two fields.
 */
package api.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

import app.common.NamedIdentifier;
import app.service.connection.Objects;

public final class ClientFeatureKey {
  private static String[] labels = new String[] { 
    StringDecoder.decode("ScKit-eaecd6e6e47cd7bdecfea6aee22d13a8"),
    StringDecoder.decode("ScKit-08506d330360f2fbc29bd57488dd876f")
  };

    public final ApiKey<?> client;
    public final NamedIdentifier options;

    public ClientFeatureKey(ApiKey client, NamedIdentifier namedIdentifier, ApiKeyHelper apiKeyHelper) {
        this.client = client;
        this.options = namedIdentifier;
    }

    public static ApiKey getClient(ClientFeatureKey key) {
        return key.client;
    }

    public static NamedIdentifier getOptions(ClientFeatureKey key) {
        return key.options;
    }
    
    @Override
    public final boolean equals(Object anObject) {
        if (anObject != null && (anObject instanceof ClientFeatureKey)) {
            ClientFeatureKey key = (ClientFeatureKey)anObject;
            // Two keys are equal only when both the client and the options match.
            return Objects.equal(this.client, key.client) && Objects.equal(this.options, key.options);
        } 
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, which keeps the equals and hashCode
        // contract.
        return Objects.hashAll(new Object[] { this.client, this.options });
    }

    @Override
    public final String toString() {
        return Objects.toStringHelper(this).add(Array.get(labels, 0).toString(), this.client).add(Array.get(labels, 1).toString(), this.options).toString();
    }

}
