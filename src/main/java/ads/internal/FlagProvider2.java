package ads.internal;

import android.content.Context;
import android.database.ContentObserver;
import android.util.Log;

import java.lang.reflect.Array;

import javax.annotation.Nullable;

import app.strings.StringDecoder;

/**
 * A ValueProvider that reads string values using a ContentResolver.
 */
public final class FlagProvider2 implements FlagValueProvider
{
    public static FlagProvider2 instance;
    private static String[] strings;
    @Nullable
    public final Context context;
    @Nullable
    public final ContentObserver observer;

    /**
     * Decoded once at class load. Index 0 feeds the check in getInstance, and indices 1 and 2 give
     * the log message prefix and tag.
     */
    static
    {
        String[] encoded = {"ScKit-ba3e8b5cd78f7610604f1094f21b092f7120e6abdd7ef6f1eb61503bd3c3dcf8e25f605a7fba7d26d6d904ab68541aa056fcc9f6496949e6554e22464ba02957",
                "ScKit-2cd30a1c7733a74f683bb24904712d3a62c142ed642d8c577118ce1ffd9859a9",
                "ScKit-4843a46ad3a1ca0392c6d7fa416a627d"};
        String[] decoded = new String[3];
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        strings = decoded;
    }

    public FlagProvider2()
    {
        this.context = null;
        this.observer = null;
    }

    /**
     * Watches ContentFlags.flagsUri and all its descendants; reset() is what unregisters this
     * observer.
     */
    public FlagProvider2(Context context)
    {
        this.context = context;
        this.observer = new SettingsObserver(this, null);
        context.getContentResolver().registerContentObserver(ContentFlags.flagsUri, true, this.observer);
    }

    /**
     * Returns the shared FlagProvider2. It reads values through the given Context
     * only when the permission check passes.
     *
     * @param context the context.
     * @return the FlagProvider2 instance.
     */
    public static FlagProvider2 getInstance(Context context)
    {
        // Created once under the class lock; later calls return the same instance whatever context
        // they pass.
        synchronized (FlagProvider2.class)
        {
            if (instance == null)
            {
                // A provider that keeps the context is built only when this call returns 0;
                // otherwise it has no context and every getValue returns null.
                instance = (androidx.core.content.ContextCompat.checkSelfPermission(context, Array.get(strings, 0).toString()) == 0) ? new FlagProvider2(context) : new FlagProvider2();
            }
            return instance;
        }
    }

    public static synchronized void reset()
    {
        // Only an instance built with a context registered an observer, so only that one is
        // unregistered. The next getInstance builds a new instance.
        if ((instance != null) && (instance.context != null) && (instance.observer != null))
        {
            instance.context.getContentResolver().unregisterContentObserver(instance.observer);
        }
        instance = null;
    }

    /**
     * Gets the value of a flag.
     *
     * @param name the name of the flag to read.
     * @return the value, or null if no value is found.
     */
    @Override
    public final String getValue(String name)
    {
        if (this.context == null)
        {
            return null;
        }
        try
        {
            // IllegalStateException and SecurityException are logged with the flag name and end in
            // a null result instead of propagating.
            return (String)CallerIdentity.callUnrestricted(new LazyValue2(this, name));
        }
        catch (IllegalStateException|SecurityException e)
        {
            String msg = String.valueOf(name);
            String temp = Array.get(strings, 1).toString();
            Log.e(Array.get(strings, 2).toString(), (msg.length() != 0) ? temp.concat(msg) : new String(temp), e);
        }
        return null;
    }

    /**
     * Needs an instance built with a context; unlike getValue there is no null check here.
     */
    public final String getStringFlag(String name)
    {
        return ContentFlags.getFlagValue(this.context.getContentResolver(), name, null);
    }
}
