package ads.internal;

import java.io.Serializable;
import java.lang.reflect.Array;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import app.strings.StringDecoder;

/**
 * Wraps a delegate {@link Provider} and memoizes the result of the first call to
 * {@link #get()}, returning the memoized value on subsequent calls to {@link #get()}.
 * <p>
 * All synchronization for this {@link Provider} is done on the instance.
 */
public final class MemoizingSupplier<T> implements Serializable, Provider
{
    private static String[] decodedStrings;

    /**
     * All four entries are filled before the array is assigned to decodedStrings, so toString
     * never sees a partly filled table; the decode order does not matter.
     */
    static
    {
        String[] encoded = { "ScKit-4ed2c1e89b9c886133329a69cd4f6e81c53e3b4c06508d5fd3381fc64bcb784e",
                "ScKit-d5ca16fd0377a163be2b2d6f2bb7ddaf",
                "ScKit-d0c86614dfa9f5167c68625e5274e7bf1cf6635668db34889125313e482ce252",
                "ScKit-c25bb95bf3ec78b9a68bb9587f5b1a6e" };
        String[] decoded = new String[4];
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decodedStrings = decoded;
    }

    public transient volatile boolean initialized;
    // "value" does not need to be volatile; visibility piggy-backs
    // on volatile read of "initialized".
    @NullableDecl
    public transient T value;
    public final Provider<T> delegate;

    public MemoizingSupplier(Provider<T> delegate)
    {
        super();
        // Throws NullPointerException for a null delegate.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public T get()
    {
        // A 2-field variant of Double Checked Locking.
        if (!initialized)
        {
            synchronized (this)
            {
                if (!initialized)
                {
                    // The delegate runs at most once. If it throws, initialized stays false and
                    // the next get() tries again.
                    T t = delegate.get();
                    value = t;
                    // This must come after the write to value: the volatile write publishes value
                    // to threads that read initialized without taking the lock.
                    initialized = true;
                    return t;
                }
            }
        }
        return value;
    }

    @Override
    public String toString()
    {
        Object shown;
        if (initialized)
        {
            String valueText = String.valueOf(value);
            // Entries 0 and 1 wrap the value; the extra 25 is only a starting capacity, and the
            // builder grows if needed.
            shown = new StringBuilder(valueText.length() + 25).append(Array.get(decodedStrings, 0).toString())
                    .append(valueText).append(Array.get(decodedStrings, 1).toString()).toString();
        }
        else
        {
            // Before the first get(), this shows the delegate instead of calling it, so toString
            // never starts the computation.
            shown = delegate;
        }
        String text = String.valueOf(shown);
        return new StringBuilder(text.length() + 19).append(Array.get(decodedStrings, 2).toString())
                .append(text).append(Array.get(decodedStrings, 3).toString()).toString();
    }
}
