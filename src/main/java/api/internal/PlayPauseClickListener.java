/*
 * Lets a lifecycle callback be stored under a string key and fetched back by that key and the
 * class it is expected to have. It also gives the callback the hosting activity and a way to start
 * activities for result with its own request code.
 */
package api.internal;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

/**
 * Host of keyed lifecycle callbacks: a headless fragment that outlives configuration changes and
 * starts activities for result on their behalf.
 */
public interface PlayPauseClickListener {

    void addCallback(String key, LifecycleCallback callback);

    <T extends LifecycleCallback> T getCallback(String key, Class<T> type);

    Activity getLifecycleActivity();

    void startActivityForResult(Intent intent, int requestCode);
}
