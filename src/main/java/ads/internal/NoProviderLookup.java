/*
 * Lookup that reports every class as unsupported, so callers must check isSupported before asking
 * for message info.
 */
package ads.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

/**
 * An instance of {@link MessageInfoFactory} that supports nothing.
 */
public final class NoProviderLookup implements MessageInfoFactory
{
    private static String[] decodedStrings = { StringDecoder.decode(new String[] { "ScKit-8d532501c62c2936c78ea7fb1eaca0a4f597b6c73dea8203238f20af5c769848" }[0]) };

    @Override
    public boolean isSupported(Class<?> clazz)
    {
        return false;
    }

    @Override
    public MessageInfo messageInfoFor(Class<?> clazz)
    {
        // Always throws IllegalStateException with a fixed decoded message and never returns a
        // MessageInfo.
        throw new IllegalStateException(Array.get(decodedStrings,0).toString());
    }
}
