/*
 * Abstract hook with one release() method, which PackageRemovalReceiver calls when its matching
 * intent arrives.
 */
package api.internal;

public abstract class ReleasableCallback {
    public abstract void release();
}
