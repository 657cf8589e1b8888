/*
 * Loads a remote module at most once per process and records it, with the version string it
 * reports, under one shared lock. initialize checks that a required class is visible to this
 * class's own loader and reads the minimum API level. It then checks availability and loads the
 * module, preferring the remote copy. Next it reflectively reads the module's API level and
 * version from a class resolved through the module context. Failures are logged and rethrown as
 * StatusException with codes 10, 8 or 2. A module that is too old yields an ErrorStatusException
 * carrying a resolution intent.
 */
package app.dynamite.loader;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;

import app.common.AvailabilityChecker;
import app.common.ErrorStatusException;
import app.common.StatusException;
import app.service.connection.Preconditions;

import com.google.android.gms.dynamite.DynamiteModule;

import java.lang.reflect.Array;
import java.lang.reflect.Method;

import javax.annotation.concurrent.GuardedBy;

import org.chromium.net.ApiVersion;

import app.strings.StringDecoder;

/**
 *  DynamiteModule loader helper class
 */
public class DynamiteLoader {

    /**
     * Filled once by the static block; each decode writes its own slot, so the order of those
     * statements does not matter.
     */
    private static String[] strings;

    static {
        String[] encoded = {
                "ScKit-72b2a0af737cd8f2952dc3f40cc05734",
                "ScKit-3fe95e73f38b41824dd0aee881331feb",
                "ScKit-d86209d16fb5ef474e578e46bb267400eafb0733471d5238c843d4e981d407bf",
                "ScKit-96347f11ef1f8798211187aaadd22853acd60b2429eafe6be295b5c169066f5c",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f9f5dce171641bed914850c14dbd142cf0e3b4b1f39668505a1310027ef9a80fd",
                "ScKit-96347f11ef1f8798211187aaadd228533e848459a33fb7707f3d5292b144a92ff4d75cb4ec62945b5b72ef42f357ad9e",
                "ScKit-958f85a40754622a15c734ad0314f106",
                "ScKit-40d4dcf02fada9242b04a861b8ebe6a27cf41b734b71cc317c3a369c286f74df",
                "ScKit-22320f48fa3ebcca7c5200eed856a362",
                "ScKit-adcb9fb127114a4a61060ae3f8008f7d3f1d27cc811ccb59b79b57bbd60d7e6056a979a6e4219873b25d8b53e83baf2c",
                "ScKit-f56f6e5952f1ebdb3e05b1814eee2a2b94f3e0f7d1d5038016b70d5e642e9e9d4f5e9b752c8e2e1be856c82a1918270e5778db568c95faba36cba9e40ecc052a56fbc66f2e33477f0ff2f28e102e03da",
                "ScKit-5953df84cc255311f08a7be7ea031caffc5f72236a3f909f48f3832cd0bbf858c400ee25ffcac66ac3d32cea65949224",
                "ScKit-9c8f113c187b75cb3bc6860fc35885ef7585392e2f4661857784e179a9295233adbfbbaf176da822032b22f0e2d86588",
                "ScKit-ee350a7f9751f8fd6fa7ed1877d2e786a07946ca5e1d405a0077a9069416b7837c88a75b0b47ee5e5faaed410fcfaad77cf41b734b71cc317c3a369c286f74df",
                "ScKit-0637598958c5aa29206d6b4404a5851ab28f56cae9b8b20bd712fbe109dbfbbc29d65003ef068dfc4950201da734abaf337bb319cf0920ef2fc6fe9965c07241",
                "ScKit-1dfa09a9b6a5e6ed043c566ed10f0b0d3f54c4fee7d27437696ff6a1ae5080ba",
                "ScKit-7dfc39c8b6ea16a08dda548797f08d99a606d4b72e79dacf4913bceea9b8a5db884d95de86268dbee2e67950a18719e9076b6cbafa7b189e39f8511297a17686ca916ce4376f7ff9a68c4470ecf064c6"};
        String[] decoded = new String[17];
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[10] = StringDecoder.decode(encoded[10]);
        decoded[6] = StringDecoder.decode(encoded[6]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[9] = StringDecoder.decode(encoded[9]);
        decoded[15] = StringDecoder.decode(encoded[15]);
        decoded[12] = StringDecoder.decode(encoded[12]);
        decoded[16] = StringDecoder.decode(encoded[16]);
        decoded[7] = StringDecoder.decode(encoded[7]);
        decoded[13] = StringDecoder.decode(encoded[13]);
        decoded[8] = StringDecoder.decode(encoded[8]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[11] = StringDecoder.decode(encoded[11]);
        decoded[14] = StringDecoder.decode(encoded[14]);
        strings = decoded;
    }


    /**
     * Static initializers run in textual order, so this and remoteVersion must stay below the
     * static block; moved above it, they would read a null array and class initialization would
     * fail.
     */
    public static String logTag = Array.get(strings, 0).toString();
    public static final AvailabilityChecker availability = AvailabilityChecker.getInstance();
    public static final Object lock = new Object();
    @GuardedBy("lock")
    public static DynamiteModule module = null;
    @GuardedBy("lock")
    public static String remoteVersion = Array.get(strings, 1).toString();

    /**
     * Also called from initialize while the lock is held; synchronized blocks are reentrant, so
     * the nested acquire in getModule does not deadlock.
     */
    public static boolean isLoaded() {
        return getModule() != null;
    }

    public static DynamiteModule getModule() {
        synchronized (lock) {
            return module;
        }
    }

    public static String getRemoteVersion() {
        synchronized (lock) {
            return remoteVersion;
        }
    }

    @Deprecated
    public static void initialize(@RecentlyNonNull final Context context) throws StatusException, ErrorStatusException {
        synchronized (lock) {
            // After a success, later calls return immediately. A failure leaves module null, so a
            // retry repeats every step.
            if (isLoaded()) { // already loaded
                return;
            }
            Preconditions.checkNotNullMessage(context, Array.get(strings, 2).toString());
            ClassLoader classLoader = Preconditions.checkNotNull(DynamiteLoader.class.getClassLoader());

            int minimum_api;

            try {
                // Loads the class only to prove it is present; minimum_api is read only when that
                // succeeds.
                classLoader.loadClass(Array.get(strings, 3).toString());
                minimum_api = ApiVersion.getApiLevel();
            } catch (ClassNotFoundException classNotFoundException) {
                Log.e(logTag, Array.get(strings, 16).toString());
                // Code 10 marks the missing class. initCause returns Throwable, hence the cast
                // back.
                throw (StatusException) new StatusException(10).initCause(classNotFoundException);
            }

            // Sits outside any try block here, so whatever it throws leaves initialize unwrapped.
            availability.ensureAvailable(context, 11925000);

            DynamiteModule dynamiteModule;
            try {
                dynamiteModule = DynamiteModule.load(context, DynamiteModule.PREFER_REMOTE,
                        Array.get(strings, 4).toString());
            } catch (DynamiteModule.LoadingException e) {
                Log.e(logTag, Array.get(strings, 15).toString(), e);
                // Code 8 covers every failure to load the module or read its version.
                throw (StatusException) new StatusException(8).initCause(e);
            }

            // Get version
            int loaded_module_api;

            try {
                Context applicationContext = dynamiteModule.getModuleContext();
                Class<?> versionClass = applicationContext.getClassLoader().loadClass(Array.get(strings, 5).toString());

                // If the version class resolves to this class's own loader, the module did not
                // supply its own copy, so the values read would not come from the module; this is
                // treated as a load failure.
                if (versionClass.getClassLoader() == DynamiteLoader.class.getClassLoader()) {
                    Log.e(logTag, Array.get(strings, 13).toString());
                    throw new StatusException(8);
                }
                Method version_method = versionClass.getMethod(Array.get(strings, 6).toString());
                Method getLoadedVersion = versionClass.getMethod(Array.get(strings, 7).toString());
                // invoke(null) requires static methods. A wrong return type or a null result falls
                // into the catch below as code 8.
                loaded_module_api = Preconditions.checkNotNull((Integer) version_method.invoke(null));
                remoteVersion = Preconditions.checkNotNull((String) getLoadedVersion.invoke(null));
            } catch (Exception e2) {
                Log.e(logTag, Array.get(strings, 14).toString(), e2);
                throw (StatusException) new StatusException(8).initCause(e2);
            }

            // Loaded module is older than required: fail with a resolution intent
            if (minimum_api > loaded_module_api) {
                Intent updateIntent = availability.getResolutionIntent(context, 2,
                        Array.get(strings, 8).toString());
                // Without an intent the caller cannot be offered a fix, so only the bare code 2 is
                // thrown.
                if (updateIntent == null) {
                    Log.e(logTag, Array.get(strings, 9).toString());
                    throw new StatusException(2);
                } else {
                    // Joins both levels and the loaded version between the fixed message parts,
                    // e.g. the minimum 20, then 18, then the version string.
                    String message = Array.get(strings, 10).toString() +
                            minimum_api + Array.get(strings, 11).toString() +
                            loaded_module_api + Array.get(strings, 12).toString() + remoteVersion;
                    throw new ErrorStatusException(2, message, updateIntent);
                }
            }

            // The only place the module is published. It comes last, so isLoaded becomes true only
            // after every check above has passed.
            module = dynamiteModule;
        }
    }
}
