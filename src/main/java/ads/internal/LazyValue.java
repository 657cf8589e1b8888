/*
 * Caches the result of a wrapped Provider: the first successful get() computes it under
 * double-checked locking, and later calls return the stored value without locking. After
 * computing, the provider reference is cleared, and toString uses that to choose what it prints.
 */
package ads.internal;

import java.lang.reflect.Array;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import app.strings.StringDecoder;

public final class LazyValue<T> implements Provider<T> {
    public volatile Provider<T> delegate;
    /**
     * Written after value, so a thread that reads true here also sees the stored value.
     */
    public volatile boolean initialized;
    @NullableDecl
    public T value;

    public LazyValue(Provider<T> provider) {
        provider.getClass();
        this.delegate = provider;
    }

    @Override
    public final T get() {
        if(!this.initialized) {
            synchronized (this) {
                if(!this.initialized) {
                    // If this throws, initialized stays false and the provider is kept, so a later
                    // get() retries; a null result is cached like any other.
                    T result = this.delegate.get();
                    this.value = result;
                    this.initialized = true;
                    this.delegate = null;
                    return result;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object source = this.delegate;
        // Null means the value is ready, so it is shown between decoded entries 0 and 1. Whichever
        // text results is then wrapped in entries 2 and 3.
        if(source == null) {
            String generatorName = String.valueOf(this.value);
            int nameLength = generatorName.length();
            StringBuilder sb = new StringBuilder(nameLength + 25);
            sb.append(Array.get(LazyValue.strings, 0).toString());
            sb.append(generatorName);
            sb.append(Array.get(LazyValue.strings, 1).toString());
            source = sb.toString();
        }

        String stringCatObj = String.valueOf(source);
        int stringLen = stringCatObj.length();
        StringBuilder sb = new StringBuilder(stringLen + 19);
        sb.append(Array.get(LazyValue.strings, 2).toString());
        sb.append(stringCatObj);
        sb.append(Array.get(LazyValue.strings, 3).toString());
        return sb.toString();
    }

    private static String[] strings;

    static {
        String[] scKitStrings = new String[]{
                "ScKit-4ed2c1e89b9c886133329a69cd4f6e81c53e3b4c06508d5fd3381fc64bcb784e",
                "ScKit-d5ca16fd0377a163be2b2d6f2bb7ddaf",
                "ScKit-d0c86614dfa9f5167c68625e5274e7bf1cf6635668db34889125313e482ce252",
                "ScKit-c25bb95bf3ec78b9a68bb9587f5b1a6e"
        };

        String[] decodedStrings = new String[4];
        decodedStrings[2] = StringDecoder.decode(scKitStrings[2]);
        decodedStrings[3] = StringDecoder.decode(scKitStrings[3]);
        decodedStrings[0] = StringDecoder.decode(scKitStrings[0]);
        decodedStrings[1] = StringDecoder.decode(scKitStrings[1]);
        strings = decodedStrings;
    }
}
