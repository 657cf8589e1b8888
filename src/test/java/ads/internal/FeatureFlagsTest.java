/*
 * Both tests work on the static Flag2.globalContext. Each sets it, or clears it, and then calls
 * Flag2.bumpGeneration before reading, so the holders pick up the new context. The first test ends
 * with a context whose override cannot be parsed.
 */
package ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.nst.supremekustomztvbox.miscelleneious.MyApplication;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The flag holders that the engine reads, after the program's start (MyApplication) has brought
 * up Flag2: their defaults, then an override map from the flag source.
 */
@RunWith(RobolectricTestRunner.class)
public class FeatureFlagsTest {

    @Test
    public void holdersGiveDefaultsThenTheOverride() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric starts the manifest's application class, so this check shows that
        // MyApplication's start has run before any flag is read.
        assertTrue(context instanceof MyApplication);
        assertEquals(10000L, ExperimentFlags.getFlagA());
        assertTrue(FeatureFlags9.isFlagOne());
        assertFalse(FeatureFlags9.isFlagThree());
        assertEquals(-2L, MetricsConfig.getLimit());
        assertTrue(SettingsProvider.isReady());
        // The flag providers' addresses are hidden constants: no provider answers for them.
        assertTrue(ProviderFlagCache.getInstance(context.getContentResolver(), UriCache.getUri("flags")).getFlags().isEmpty());
        // The override file is read only on builds whose type matches a hidden constant.
        assertFalse(new FlagFileLoader(context).get().isPresent());

        // What the loader gives when its file is there: values by flag source and flag name.
        Flag2<Long> flag = IxteFenConfig.sampleInterval;
        // The outer map is keyed by the flag's source uri string and the inner map by the flag
        // key, so "25" lands on exactly this flag.
        FlagMap file = new FlagMap(Collections.singletonMap(flag.config.uri.toString(),
                Collections.singletonMap(flag.getKey(), "25")));
        Flag2.globalContext = new ContextHolder(context, j4.b(Optional.of(file)));
        // After the bump, getFlagA reads the override, so the default gives way to 25.
        Flag2.bumpGeneration();
        assertEquals(25L, ExperimentFlags.getFlagA());
        // An override that doesn't parse leaves the flag without a value, which the getter can't unbox.
        Flag2.globalContext = new ContextHolder(context, j4.b(Optional.of(new FlagMap(Collections.singletonMap(
                flag.config.uri.toString(), Collections.singletonMap(flag.getKey(), "soon"))))));
        Flag2.bumpGeneration();
        assertThrows(NullPointerException.class, ExperimentFlags::getFlagA);
    }

    @Test
    public void readingBeforeInitThrows() {
        // Clearing the context and bumping the generation puts the flags back to their state
        // before init, so any read throws IllegalStateException.
        Flag2.globalContext = null;
        Flag2.bumpGeneration();
        assertThrows(IllegalStateException.class, FeatureFlags9::isFlagOne);
    }
}
