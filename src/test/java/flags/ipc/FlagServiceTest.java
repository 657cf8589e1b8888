/*
 * Runs a flag service end to end in one process. A test subclass of FlagServiceStub reads each
 * flag type from the preferences that PrefsHolder gives for a context. The test reaches it only
 * through FlagServiceProxy over the stub's own binder, so the wrapped context and every value
 * cross a parcel. init must come first, since it sets the preferences that every getter reads.
 */
package flags.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;
import flags.prefs.BooleanFlag;
import flags.prefs.IntegerFlag;
import flags.prefs.LongFlag;
import flags.prefs.PrefsHolder;
import flags.prefs.StringFlag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The flag service as the platform side serves it: a FlagServiceStub answers from the flag
 * preferences (flags/prefs), and a FlagServiceProxy calls it through binder transactions. The
 * context travels as an ObjectWrapper.
 */
@RunWith(RobolectricTestRunner.class)
public class FlagServiceTest {

    /**
     * Every getter ignores its source argument and answers from the preferences alone.
     */
    static final class PrefsFlagService extends FlagServiceStub {
        /**
         * Stays null until init runs. The test then edits this same object, so its writes land
         * where the getters read.
         */
        SharedPreferences prefs;

        @Override
        public void init(app.wrapper.IObjectWrapper context) {
            try {
                prefs = PrefsHolder.getPrefs(ObjectWrapper.unwrap(context));
            } catch (Exception e) {
                // A failed unwrap or lookup ends the call here instead of leaving prefs null.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public boolean getBooleanFlagValue(String key, boolean defaultValue, int source) {
            // Each getter hands the key and default to the flag class of its type, which falls
            // back to the default when the key is absent or holds another type.
            return BooleanFlag.getBooleanPref(prefs, key, defaultValue);
        }

        @Override
        public int getIntFlagValue(String key, int defaultValue, int source) {
            return IntegerFlag.getIntPref(prefs, key, defaultValue);
        }

        @Override
        public long getLongFlagValue(String key, long defaultValue, int source) {
            return LongFlag.getLongPref(prefs, key, defaultValue);
        }

        @Override
        public String getStringFlagValue(String key, String defaultValue, int source) {
            return StringFlag.getStringPref(prefs, key, defaultValue);
        }
    }

    @Test
    public void proxyReadsFlagsThroughTheStub() throws RemoteException {
        Context context = RuntimeEnvironment.getApplication();
        PrefsFlagService service = new PrefsFlagService();
        // asInterface on a local binder gives back the stub itself. The proxy below is built
        // directly on the same binder, so calls still go through transactions.
        assertSame(service, FlagServiceStub.asInterface(service.asBinder()));

        FlagProvider proxy = new FlagServiceProxy(service.asBinder());
        proxy.init(ObjectWrapper.wrap(context));
        // commit writes synchronously, so every value is stored before the first proxied read.
        service.prefs.edit().putBoolean("on", true).putInt("count", 3).putLong("when", 9L)
                .putString("name", "x").putString("wrong", "text").commit();

        assertTrue(proxy.getBooleanFlagValue("on", false, 0));
        assertEquals(3, proxy.getIntFlagValue("count", 0, 0));
        assertEquals(9L, proxy.getLongFlagValue("when", 0L, 0));
        assertEquals("x", proxy.getStringFlagValue("name", null, 0));
        assertEquals("fallback", proxy.getStringFlagValue("missing", "fallback", 0));
        // A stored value of another type gives the default.
        assertEquals(7, proxy.getIntFlagValue("wrong", 7, 0));
    }
}
