/*
 * Abstract source of an Android Context and of a possibly null provider of an optional flag map.
 */
package ads.internal;

import android.content.Context;

import javax.annotation.Nullable;

public abstract class ContextProvider {
    private static String[] strings;

    public abstract Context getContext();

    @Nullable
    public abstract Provider<Optional<FlagMap>> getProvider();
}
