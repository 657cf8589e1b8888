/*
 * Wraps an Activity as an untyped host and lets callers test and cast it either as a plain
 * Activity or as an androidx FragmentActivity. The has-methods are instanceof checks that guard
 * the matching getters, since the getters cast without checking.
 */
package api.internal;

import android.app.Activity;

import androidx.annotation.RecentlyNonNull;

import app.service.connection.Preconditions;
import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public class ActivityHolder {
    private static String[] lookupStrings = {StringDecoder.decode((new String[]{"ScKit-cbcdda38a3a1eeff80fc4552efd50ad638f7ac08861ddfb0c4aa63041ae8ec69"})[0])};

    public final Object host;

    public ActivityHolder(@RecentlyNonNull Activity activity) {
        Preconditions.checkNotNullMessage(activity, Array.get(lookupStrings, 0).toString());
        this.host = activity;
    }

    public final boolean hasActivity() {
        return this.host instanceof Activity;
    }

    public Activity getActivity() {
        return (Activity) this.host;
    }

    /**
     * Throws ClassCastException when the host is a plain Activity, so call hasFragment first.
     */
    public FragmentActivity getFragment() {
        return (FragmentActivity) this.host;
    }

    public boolean hasFragment() {
        return this.host instanceof FragmentActivity;
    }
}
