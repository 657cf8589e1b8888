package api.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

import app.common.NamedIdentifier;
import app.sdk.android.services.common.connection.ObjectSupport;

public final class ClientFeatureKey {
  private static String[] labels = new String[] { 
    StringDecoder.decode("ScKit-eaecd6e6e47cd7bdecfea6aee22d13a8"),
    StringDecoder.decode("ScKit-08506d330360f2fbc29bd57488dd876f")
  };

    public final ClientKey<?> client;
    public final NamedIdentifier options;

    public ClientFeatureKey(ClientKey client, NamedIdentifier namedIdentifier, ApiKeyHelper apiKeyHelper) {
        this.client = client;
        this.options = namedIdentifier;
    }

    public static ClientKey getClient(ClientFeatureKey key) {
        return key.client;
    }

    public static NamedIdentifier getOptions(ClientFeatureKey key) {
        return key.options;
    }
    
    @Override
    public final boolean equals(Object anObject) {
        if (anObject != null && (anObject instanceof ClientFeatureKey)) {
            ClientFeatureKey key = (ClientFeatureKey)anObject;
            return ObjectSupport.equal(this.client, key.client) && ObjectSupport.equal(this.options, key.options);
        } 
        return false;
    }

    @Override
    public final int hashCode() {
        return ObjectSupport.hashAll(new Object[] { this.client, this.options });
    }

    @Override
    public final String toString() {
        return ObjectSupport.toStringHelper(this).add(Array.get(labels, 0).toString(), this.client).add(Array.get(labels, 1).toString(), this.options).toString();
    }

}
