/*
 * Adds two abstract feature checks that each subclass answers against a given client connection;
 * the type integer goes to the base unchanged.
 */
package api.internal;

import app.common.NamedIdentifier;

/**
 * A call that may need features of the connected service.
 */
public abstract class ApiCall extends ApiCallBase {

    public ApiCall(int type) {
        super(type);
    }

    public abstract NamedIdentifier[] getRequiredFeatures(ClientConnection<?> clientConnection);

    public abstract boolean isFeatureRequired(ClientConnection<?> clientConnection);
}
