/*
 * Holds a listener, a key built from the listener's identity and a non-empty name, and a handler
 * on the chosen Looper that can run notifications on that thread. The listener and key are
 * volatile, so a clear() on one thread is seen by later notifications on another. After clear(),
 * getListenerKey returns null and notifyListener reports failure instead of calling the listener.
 */
package api.internal;

import android.os.Looper;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import app.service.connection.Preconditions;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class ListenerHolder<L> {
    private static String[] lookupStrings = {StringDecoder.decode((new String[]{"ScKit-4b10a7ce2d380691926f8c2677a40fb238f7ac08861ddfb0c4aa63041ae8ec69"})[0])};
    public volatile L listener;
    public volatile ListenerKey<L> listenerKey;
    public final ListenerHandler handler;

    public interface ListenerNotifier<L> {
        void onNotify(@RecentlyNonNull L l);

        void onNotifyFailed();
    }

    public ListenerHolder(Looper looper, L l, String str) {
        this.handler = new ListenerHandler(this, looper);
        this.listener = Preconditions.checkNotNullMessage(l, Array.get(lookupStrings, 0).toString());
        this.listenerKey = new ListenerKey<>(l, Preconditions.checkNotEmpty(str));
    }

    public void clear() {
        this.listener = null;
        this.listenerKey = null;
    }

    @RecentlyNullable
    public ListenerKey<L> getListenerKey() {
        return this.listenerKey;
    }

    /**
     * Reads the listener once into a local so a concurrent clear() cannot null it between the
     * check and the call. If onNotify throws a RuntimeException, onNotifyFailed runs first and the
     * exception is then rethrown.
     */
    public void notifyListener(ListenerNotifier<? super L> notifier) {
        L l = this.listener;
        if (l == null) {
            notifier.onNotifyFailed();
            return;
        }
        try {
            notifier.onNotify(l);
        } catch (RuntimeException e10) {
            notifier.onNotifyFailed();
            throw e10;
        }
    }

    /**
     * Equality uses listener identity rather than equals(), plus the name. hashCode matches this
     * by using identityHashCode, so keys for the same object and name collide as map keys.
     */
    public static final class ListenerKey<L> {
        public final L listener;
        public final String listenerName;

        public ListenerKey(L l, String str) {
            this.listener = l;
            this.listenerName = str;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ListenerKey)) {
                return false;
            }
            ListenerKey listenerKey = (ListenerKey) obj;
            return this.listener == listenerKey.listener && this.listenerName.equals(listenerKey.listenerName);
        }

        @Override
        public int hashCode() {
            return (System.identityHashCode(this.listener) * 31) + this.listenerName.hashCode();
        }
    }
}
