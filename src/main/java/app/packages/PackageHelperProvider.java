package app.packages;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

/**
 * This class helps in creating/holding only one instance of {@link PackageHelper}.
 */
public class PackageHelperProvider {
    private static String[] lookupKeys;
    public static PackageHelperProvider instance = new PackageHelperProvider();
    /**
     * instance of {@link PackageHelper}.
     */
    public PackageHelper packageHelper = null;

    /**
     * Returns the shared {@link PackageHelper}, creating it if required.
     *
     * @return instance of {@link PackageHelper} from this class.
     */
    @RecentlyNonNull
    public static PackageHelper getPackageHelper(@RecentlyNonNull Context context) {
        // All callers share one helper, and the context passed on the first call decides which
        // context it holds.
        return instance.getOrCreatePackageHelper(context);
    }


    /**
     * Create {@link PackageHelperProvider#packageHelper} with new instance, if not created already.
     *
     * @return instance of {@link PackageHelper}.
     */
    @RecentlyNonNull
    public final PackageHelper getOrCreatePackageHelper(@RecentlyNonNull Context context) {
        synchronized (this) {
            if (packageHelper == null) {
                Context mContext = context;
                // Prefer the application context so the shared helper holds no activity or
                // service; fall back to the given context when there is none.
                if (context.getApplicationContext() != null) {
                    mContext = context.getApplicationContext();
                }
                packageHelper = new PackageHelper(mContext);
            }
            return packageHelper;
        }
    }
}
