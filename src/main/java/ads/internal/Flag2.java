/*
 * Resolves a typed flag value for a key and caches it against a global generation counter. When a
 * flag's cachedGeneration is behind the counter, get re-resolves under a lock on the flag. It
 * tries an override source first, then FlagProvider2, then defaultValue, and a FlagMap from the
 * global ContextProvider, if present, has the final say. init installs a new ContextProvider when
 * the application context changes, clears the provider caches and bumps the generation, and
 * bumpGeneration forces re-resolution without a context change. Subclasses supply fromRaw to
 * convert raw values into T.
 */
package ads.internal;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nullable;

import app.strings.StringDecoder;

/**
 * T is whatever fromRaw produces. Flags of every T share the static context, lock and generation
 * counter.
 */
public abstract class Flag2<T> {
    public static final int NO_VALUE = 0;
    /**
     * Null until init runs, and get throws IllegalStateException while it is null. The field is
     * volatile so a flag reading it outside LOCK sees the latest ContextHolder.
     */
    @Nullable
    public static volatile ContextProvider globalContext = null;
    /**
     * Guards init; get synchronizes on the flag instance instead.
     */
    public static final Object LOCK = new Object();
    public static final AtomicReference<Collection<Flag2<?>>> registeredFlags = new AtomicReference<>();
    public static final BuilderConfig nullCache = new BuilderConfig(EmptyCallback.INSTANCE);
    /**
     * Each increment makes every flag whose cachedGeneration is lower re-resolve on its next get.
     */
    public static final AtomicInteger generation = new AtomicInteger();
    public final boolean allowNull;
    public final FlagBuilder config;
    public final T defaultValue;
    public final String key;
    /**
     * Starts at -1 while generation starts at 0, so the first get always resolves. For example,
     * cached -1 < 0 triggers a resolve that stores 0, and after bumpGeneration makes the counter
     * 1, the next get resolves again.
     */
    public volatile int cachedGeneration;
    public volatile T cachedValue;

    public Flag2(FlagBuilder configBuilder, String str, Object t, boolean z, LongFlagConfig rawValue) {
        this.cachedGeneration = -1;
        // A FlagBuilder without a content uri is rejected here with an IllegalArgumentException
        // carrying errorMessages[0].
        if (configBuilder.uri != null) {
            this.config = configBuilder;
            this.key = str;
            this.defaultValue = (T) t;
            this.allowNull = true;
            return;
        }
        throw new IllegalArgumentException(Array.get(errorMessages, 0).toString());
    }

    /**
     * Converts a raw value from a provider or FlagMap into T. A null result from an override or
     * FlagProvider2 lets get fall through to the next source.
     */
    public abstract T fromRaw(Object rawValue);

    @Deprecated
    public static void init(Context context) {
        synchronized (LOCK) {
            ContextProvider contextProvider = globalContext;
            // Prefers the application context, so callers passing an activity or the application
            // itself end up with the same stored context.
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                context = applicationContext;
            }
            // Rebuilds only when no provider exists or its context differs, so repeated init calls
            // with the same app leave caches and the generation untouched.
            if (contextProvider == null || contextProvider.getContext() != context) {
                // Caches tied to the old context are dropped before the new holder is published.
                ProviderFlagCache.clearAll();
                PreferenceCache.clearAll();
                FlagProvider2.reset();
                Provider<Optional<FlagMap>> instanceProvider = j4.a(new FlagFileLoader(context));
                globalContext = new ContextHolder(context, instanceProvider);
                // Incremented last and inside LOCK, so flags that re-resolve see the new
                // globalContext.
                generation.incrementAndGet();
            }
        }
    }

    /**
     * Makes every flag re-resolve on its next get without changing the installed context or
     * clearing caches.
     */
    public static void bumpGeneration() {
        generation.incrementAndGet();
    }

    public final String getKey() {
        String fallbackText = config.fallbackText;
        return key;
    }

    public final T get() {
        if (this.allowNull || this.key != null) {
            // Read once, so this whole resolution targets one generation. A bump that happens
            // meanwhile leaves cachedGeneration behind, and the next get resolves again.
            int currentGeneration = generation.get();
            if (cachedGeneration < currentGeneration) {
                synchronized (this) {
                    // Re-checked under the lock, so two threads that both saw a stale cache
                    // resolve only once.
                    if (cachedGeneration < currentGeneration) {
                        ContextProvider storedContextProvider = globalContext;
                        String exceptionMessageProxy = Array.get(errorMessages, 2).toString();
                        if (storedContextProvider != null) {
                            boolean optionF = config.boolOptionF;
                            // If FlagProvider2 holds a value under errorMessages[3] that matches
                            // ContentFlags.pattern, the override sources are skipped and a debug
                            // line is logged instead.
                            String markerValue = FlagProvider2.getInstance(storedContextProvider.getContext()).getValue(Array.get(errorMessages, 3).toString());
                            Object flagOverrideValue;
                            if (markerValue == null || !ContentFlags.pattern.matcher(markerValue).matches()) {
                                FlagValueProvider valueProvider;
                                if (((FlagBuilder)this.config).uri != null) {
                                    // Without access to the uri, the override source is skipped
                                    // and resolution falls through instead of failing.
                                    if (FeatureFlags.canAccess(storedContextProvider.getContext(), ((FlagBuilder)this.config).uri)) {
                                        boolean optionH = this.config.boolOptionH;
                                        valueProvider = ProviderFlagCache.getInstance(storedContextProvider.getContext().getContentResolver(), ((FlagBuilder)this.config).uri);
                                    } else {
                                        valueProvider = null;
                                    }
                                } else {
                                    Context context = storedContextProvider.getContext();
                                    String overridePrefix = this.config.overridePrefix;
                                    valueProvider = PreferenceCache.getInstance(context, null);
                                }
                                if (valueProvider != null) {
                                    Object rawValue = valueProvider.getValue(this.getKey());
                                    if (rawValue != null) {
                                        flagOverrideValue = this.fromRaw(rawValue);
                                    } else {
                                        flagOverrideValue = null;
                                    }
                                } else {
                                    flagOverrideValue = null;
                                }
                            } else {
                                if (Log.isLoggable(Array.get(errorMessages, 4).toString(), Log.DEBUG)) {
                                    Log.d(Array.get(errorMessages, 4).toString(), Array.get(errorMessages, 5).toString().concat(String.valueOf(this.getKey())));
                                }
                                flagOverrideValue = null;
                            }
                            // The fallback order is the override value, then FlagProvider2's value
                            // for key, then defaultValue.
                            if (flagOverrideValue == null) {
                                boolean optionE = this.config.boolOptionE;
                                FlagProvider2 instance = FlagProvider2.getInstance(storedContextProvider.getContext());
                                boolean optionECheck = this.config.boolOptionE;
                                String key = this.key;
                                String flagValue = instance.getValue(key);
                                if (flagValue != null) {
                                    flagOverrideValue = this.fromRaw(flagValue);
                                } else {
                                    flagOverrideValue = null;
                                }
                                if (flagOverrideValue == null) {
                                    flagOverrideValue = ((Flag2) this).defaultValue;
                                }
                            }
                            // A present FlagMap decides the result outright: its value parsed by
                            // fromRaw, or defaultValue when it has no entry. This replaces
                            // anything found above. For example, if the override gives 5 but the
                            // map lacks the key, cachedValue becomes defaultValue.
                            Optional<FlagMap> flagMap = (Optional<FlagMap>) storedContextProvider.getProvider().get();
                            if (flagMap.isPresent()) {
                                FlagMap actualFlagMap = flagMap.get();
                                String flagValue = actualFlagMap.lookup(this.config.uri, null, this.config.fallbackText, this.key);
                                if (flagValue == null) {
                                    flagOverrideValue = ((Flag2) this).defaultValue;
                                } else {
                                    flagOverrideValue = this.fromRaw(flagValue);
                                }
                            }
                            // The value is written before the generation. A thread that reads the
                            // new cachedGeneration outside the lock therefore also sees this
                            // value, since both fields are volatile.
                            this.cachedValue = (T) flagOverrideValue;
                            cachedGeneration = currentGeneration;
                        } else {
                            // Calling get before init, while globalContext is still null, ends
                            // here.
                            throw new IllegalStateException(exceptionMessageProxy);
                        }
                    }
                }
            }
            // Returns either the value just resolved or the one cached for the current generation.
            // It is null if every source and defaultValue yield null.
            return (T) cachedValue;
        }
        throw new NullPointerException(Array.get(errorMessages, 1).toString());
    }

    static {
        String[] encoded = new String[] {"ScKit-5df5ffeb52937d4a397d51a62002b7ed146697c39600a540a23267e66544ce74101396fed99048cc0f0c9ad3c1434c36b7becc2e1ae1f7181322b172a53bb2e4057e1d9f42dbe139880191692ec4cd90", "ScKit-55d24a47a270d2ac992ca2dceb4f496b38f7ac08861ddfb0c4aa63041ae8ec69", "ScKit-a03b1ff501dd3473472785970a7fc482ad6b3d7eb10faa9058f011c027c938e275556924a2303ecdb2f1981fde28b454", "ScKit-072641f44174b405e686f6f5495272eed50548526f59b93695cad2156a96929f82adc9da6a97e5fdc492cf4ffad529cd28ff165fbaa90ae183b266cacbe2198d", "ScKit-e91e83c1f0ddc41615aec18a607e5a3d", "ScKit-3e2a25f1a07ae2c2bd4cc83eeda20080939324e2a1a2384a7ef37c47ef8892c760edef50e0bcad4ab02c461bb558ecc5"};
        String[] decoded = new String[6];
        // Each decoded[i] comes from encoded[i] alone, so the order of these calls does not affect
        // the result.
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        errorMessages = decoded;
    }

    /**
     * The static block above assigns this field by forward reference. Since this declaration has
     * no initializer, it leaves the decoded array in place.
     */
    private static String[] errorMessages;
}
