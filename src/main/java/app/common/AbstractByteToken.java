/*
 * Base for tokens built from exactly 25 bytes that are exchanged as IByteToken. The hash is fixed
 * at construction, and getWrappedBytes wraps whatever getTokenBytes returns. equals accepts any
 * IByteToken, local or remote, and compares it first by hash and then by unwrapped byte content.
 * Subclasses supply getTokenBytes, which need not be the same array handed to the constructor;
 * only the constructor's bytes feed the hash.
 */
package app.common;

import android.os.RemoteException;
import android.util.Log;

import app.service.connection.CallbackStubBase;
import app.service.connection.IByteToken;
import app.service.connection.Preconditions;
import app.wrapper.IObjectWrapper;
import app.wrapper.ObjectWrapper;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.util.Arrays;

import app.strings.StringDecoder;

/**
 * Byte token whose hash comes from its first 25 bytes and which compares by content
 * with other {@link IByteToken} instances.
 */
public abstract class AbstractByteToken extends CallbackStubBase {
    /**
     * Computed once from the constructor's 25 bytes; getHash and hashCode both return it, and
     * equals rejects any token whose hash differs, so hashCode stays consistent with equals.
     */
    public final int hash;
    /**
     * Entry 0 names the charset used by toBytes; entries 1 and 2 are the log tag and message
     * written when a comparison fails with a RemoteException.
     */
    private static String[] hashKeys = new String[]{StringDecoder.decode("ScKit-cb509dadb5cd81946b61f0daa594cde7"),
            StringDecoder.decode("ScKit-d12d4271b14c833e02f652e3c0135d8ffb51a16e5a63d3cb7e4194075168c7b8"),
            StringDecoder.decode("ScKit-3b6db42743f21207206d55e4649eeebbd099c45a717b18b1623a9d37b74b67c2aad764e7bb125d206b682b2d658a8211")};

    public AbstractByteToken(byte[] token) {
        Preconditions.checkArgument(token.length == 25);
        hash = Arrays.hashCode(token);
    }

    public abstract byte[] getTokenBytes();

    @Override
    public final IObjectWrapper getWrappedBytes() {
        return ObjectWrapper.wrap(getTokenBytes());
    }

    @Override
    public final int getHash() {
        return hash;
    }

    public static byte[] toBytes(String str) {
        try {
            return str.getBytes(Array.get(hashKeys, 0).toString());
        } catch (UnsupportedEncodingException ex) {
            throw new AssertionError(ex);
        }
    }

    @Override
    public final boolean equals(Object something) {
        if (something == null || !(something instanceof IByteToken)) {
            return false;
        }

        try {
            IByteToken token = (IByteToken) something;
            // Cheap rejection before fetching the other token's bytes, which may cost a remote
            // call.
            if (token.getHash() != this.hash) {
                return false;
            } else {
                IObjectWrapper bytes = token.getWrappedBytes();
                if (bytes == null) {
                    return false;
                } else {
                    byte[] tokenBytes = (byte[]) ObjectWrapper.unwrap(bytes);
                    return Arrays.equals(getTokenBytes(), tokenBytes);
                }
            }
        } catch (RemoteException ex) {
            // A token whose hash or bytes cannot be fetched is treated as unequal rather than
            // propagating the exception.
            Log.e(Array.get(hashKeys, 1).toString(), Array.get(hashKeys, 2).toString(), ex);
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

}
