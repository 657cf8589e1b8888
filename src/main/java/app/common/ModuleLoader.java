/*
 * Static entry point that loads a remote module once through DynamiteModule and asks it to check
 * packages. initContext must run first, because each query path checks that appContext is
 * non-null. loadRemoteModule caches the module in a volatile field using double-checked locking on
 * lock. queryModule, queryModuleRemote and isModuleLoaded each call it before making a binder
 * call, and they turn load failures and RemoteException into failed ModuleResult values or false.
 * queryModule, queryModuleWithPolicy and isModuleLoaded allow disk reads under StrictMode and
 * restore the previous policy in finally.
 */
package app.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;

import app.service.connection.Preconditions;
import app.service.connection.RemoteModule;
import app.service.connection.ServiceStubBase;

import app.wrapper.ObjectWrapper;

import com.google.android.gms.dynamite.DynamiteModule;

import javax.annotation.CheckReturnValue;

import app.strings.StringDecoder;

@CheckReturnValue
public final class ModuleLoader {

    /**
     * Four byte tokens are built once in the static initializer, each from one of table entries 0
     * to 3, in the order these fields are declared.
     */
    public static final CachedBytes primaryLoader;
    public static final CachedBytes secondaryLoader;
    public static final CachedBytes tertiaryLoader;
    public static final CachedBytes quaternaryLoader;

    /**
     * Holds the context set by initContext. It stays null until then, and while it is null each
     * query path fails its precondition check.
     */
    public static Context appContext;
    public static final Object lock = new Object();
    /**
     * The field is volatile so that the unlocked null check in loadRemoteModule sees a module that
     * another thread has fully published.
     */
    public static volatile RemoteModule remoteModule;

    private static String[] strings;

    // Decodes the string table, then builds the byte tokens from its first four entries
    static {
        String[] encoded = {"ScKit-4de5abca680cf52c077745cc1534c46c07cd4586eacc101505d414a8ac99d9cec3c2a565a51c63d14486f3865acca26b",
                "ScKit-d09ef6056ecfefed95651be54100cd9df1760c5f61ead4e8c36313323fc51c8183196728e20545b71052d14d18f8215b",
                "ScKit-ddd686ec54fc754b82e264d91f4af42b074ce9c189169090d02011982cbe46437cf41b734b71cc317c3a369c286f74df",
                "ScKit-b4d1521931f2d3409985a482843d496a060e6f5e27ef18b0043f0c9fb5d6bbc2ddb7aac292dc580d49a264c68964cec7",
                "ScKit-d12d4271b14c833e02f652e3c0135d8ffb51a16e5a63d3cb7e4194075168c7b8",
                "ScKit-d12d4271b14c833e02f652e3c0135d8f1167bea7ad9a4a6d91182d972a922e7413b06b6b38cb04730c1ff77a632bb51d",
                "ScKit-3b6db42743f21207206d55e4649eeebbd099c45a717b18b1623a9d37b74b67c2aad764e7bb125d206b682b2d658a8211",
                "ScKit-fc83eed0396b329d895d8c5cbaacda04331bf082a9e66da17578086fb1bb1b9b2de3968c563dfed799406a829be0f7d4",
                "ScKit-61daba41d10dcd5e1d0e1bf7ac95393d", "ScKit-5cb3d93887757e2f0b759218841d4b28",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092fe071952b008569d1f911ca0640a0918a5f701bf631def38a17c466f6e349ce9c",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f8b06d4df003f1d4f882670b8d85448611da888b8f034e2becc31d3f4e1ed94e6feb5cfec4578d4ee543ca5753a250331"};
        String[] decoded = new String[12];
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[8] = StringDecoder.decode(encoded[8]);
        decoded[10] = StringDecoder.decode(encoded[10]);
        decoded[9] = StringDecoder.decode(encoded[9]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[7] = StringDecoder.decode(encoded[7]);
        decoded[11] = StringDecoder.decode(encoded[11]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[6] = StringDecoder.decode(encoded[6]);
        // The remaining entries, 4 to 11, are used later as the log tag and messages, and as the
        // module name and class name passed to DynamiteModule.
        strings = decoded;
        primaryLoader = new LocalModuleLoader(AbstractByteToken.toBytes(strings[0].toString()));
        secondaryLoader = new KeyBlobA(AbstractByteToken.toBytes(strings[1].toString()));
        tertiaryLoader = new KeyBlobB(AbstractByteToken.toBytes(strings[2].toString()));
        quaternaryLoader = new EncodedBytes(AbstractByteToken.toBytes(strings[3].toString()));
    }


    /**
     * Keeps only the first non-null context, stored as its application context. A later call only
     * logs a warning, and a null argument while the field is unset is ignored. synchronized makes
     * this check-then-set atomic.
     */
    public static synchronized void initContext(Context context) {
        if (appContext == null) {
            if (context != null) {
                appContext = context.getApplicationContext();
            }
        } else {
            Log.w(strings[4].toString(), strings[5].toString());
        }
    }

    /**
     * Sends a LoadRequest for the package to the remote module. A load failure returns a failure
     * whose message is a fixed prefix plus the error text. Success from the module returns
     * success. Otherwise it returns a failure that carries the module's message, or a fixed
     * fallback when that message is null.
     */
    public static ModuleResult queryModule(String packageName, boolean allowDebug, boolean allowLocal, boolean forceLoad) {
        String resultCode = strings[6].toString();
        String resultMessage = strings[4].toString();
        // Disk reads are allowed for this thread while the module loads, and the finally block
        // restores the old policy on every return path.
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
        try {
            Preconditions.checkNotNull(appContext);
            try {
                loadRemoteModule();
            } catch (DynamiteModule.LoadingException e) {
                Log.e(resultMessage, resultCode, e);
                String message = strings[9].toString();
                String errorMessage = String.valueOf(e.getMessage());
                // String.valueOf turns a null message into the text "null", so the length check
                // catches only an empty message. In that case the prefix is used alone; a null
                // message instead yields the prefix followed by "null".
                return ModuleResult.failure(errorMessage.length() != 0 ? message.concat(errorMessage) : new String(message), e);
            }
            // The LoadRequest constructor takes the context as a binder and unwraps it at once, so
            // it is wrapped here only to match that signature.
            LoadRequest loadRequest = new LoadRequest(packageName, allowDebug, false, (IBinder) ObjectWrapper.wrap(appContext), false);
            try {
                SignatureResult signatureResult = remoteModule.queryPackage(loadRequest);
                if (signatureResult.isSuccess()) {
                    return ModuleResult.getSuccess();
                }
                String message = signatureResult.getErrorMessage();
                String errorMessage = strings[7].toString();
                if (message == null) {
                    message = errorMessage;
                }
                // An error code of 4 from the module is reported with a
                // PackageManager.NameNotFoundException as its cause. Any other code gives a
                // failure that carries only the message.
                return signatureResult.getErrorCode() == 4 ? ModuleResult.failure(message, new PackageManager.NameNotFoundException()) : ModuleResult.failure(message);
            } catch (RemoteException e2) {
                Log.e(resultMessage, resultCode, e2);
                return ModuleResult.failure(strings[8].toString(), e2);
            }
        } finally {
            StrictMode.setThreadPolicy(policy);
        }
    }

    /**
     * Behaves like queryModuleRemote but allows StrictMode disk reads for the length of the call.
     */
    public static ModuleResult queryModuleWithPolicy(String packageName, AbstractByteToken byteToken, boolean trustedSigning, boolean localSigning) {
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
        try {
            return queryModuleRemote(packageName, byteToken, trustedSigning, localSigning);
        } finally {
            StrictMode.setThreadPolicy(policy);
        }
    }

    /**
     * Loads the module if needed and returns its isEnabled answer. Load failures and binder errors
     * are logged and reported as false.
     */
    public static boolean isModuleLoaded() {
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
        try {
            loadRemoteModule();
            return remoteModule.isEnabled();
        } catch (DynamiteModule.LoadingException | RemoteException e) {
            Log.e(strings[4].toString(), strings[6].toString(), e);
            return false;
        } finally {
            StrictMode.setThreadPolicy(policy);
        }
    }

    /**
     * When trustedSigning is false, this runs a second remote check with trustedSigning true and
     * localSigning false, then passes that check's success to buildMessage as localSigning. For
     * example, checkModule(false, pkg, t) calls queryModuleRemote(pkg, t, true, false). When
     * trustedSigning is true, the check is skipped and localSigning is false.
     */
    public static final String checkModule(boolean trustedSigning, String packageName, AbstractByteToken byteToken) {
        boolean localSigning = !trustedSigning && queryModuleRemote(packageName, byteToken, true, false).success;
        return ModuleResult.buildMessage(packageName, byteToken, trustedSigning, localSigning);
    }

    public static void loadRemoteModule() throws DynamiteModule.LoadingException {
        // Once the module is cached this path skips the lock, and the volatile read is what lets
        // the check work without it.
        if (remoteModule != null) {
            return;
        }
        Preconditions.checkNotNull(appContext);
        synchronized (lock) {
            // The check is repeated under the lock so that two threads passing the first check
            // together load the module only once.
            if (remoteModule == null) {
                // Loads the named module, preferring the highest or local version, instantiates
                // the named class, and converts the returned binder with
                // ServiceStubBase.asInterface.
                remoteModule = ServiceStubBase.asInterface(DynamiteModule.load(appContext, DynamiteModule.PREFER_HIGHEST_OR_LOCAL_VERSION_NO_FORCE_STAGING, strings[10].toString()).instantiate(strings[11].toString()));
            }
        }
    }

    /**
     * Unlike queryModule, this method does not change the StrictMode policy itself;
     * queryModuleWithPolicy wraps it for callers that need disk reads allowed.
     */
    public static ModuleResult queryModuleRemote(String packageName, AbstractByteToken byteToken, boolean trustedSigning, boolean localSigning) {
        String message = strings[6].toString();
        String resultMessage = strings[4].toString();
        try {
            loadRemoteModule();
        } catch (DynamiteModule.LoadingException e) {
            Log.e(resultMessage, message, e);
            String errorMessage = strings[9].toString();
            String e2 = String.valueOf(e.getMessage());
            return ModuleResult.failure(e2.length() != 0 ? errorMessage.concat(e2) : new String(errorMessage), e);
        }
        Preconditions.checkNotNull(appContext);
        PackageVerification verification = new PackageVerification(packageName, byteToken, trustedSigning, localSigning);
        try {
            // The package manager is sent wrapped. On a negative answer, the result comes from a
            // ModuleCallable built from trustedSigning, the package name and the token.
            return remoteModule.verifyPackage(verification, ObjectWrapper.wrap(appContext.getPackageManager())) ? ModuleResult.getSuccess() : ModuleResult.fromCallable(new ModuleCallable(trustedSigning, packageName, byteToken));
        } catch (RemoteException e3) {
            Log.e(resultMessage, message, e3);
            return ModuleResult.failure(strings[8].toString(), e3);
        }
    }

}
