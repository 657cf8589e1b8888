/*
 * Base for monitors that derive state from broadcasts. The receiver stays registered on the
 * application context only while the monitor is enabled or has listeners, and is unregistered once
 * neither holds. Subclasses implement onIntentReceived and push results through notifyListeners.
 */
package app.util.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.integrity.util.Logger2;
import app.util.misc.AppUtils;

import java.util.HashSet;
import java.util.Set;

public abstract class StateBroadcastMonitor<StateT>
{
	public final Set<StateListener<StateT>> listeners;
	public final IntentFilter filter;
	public final Context appContext;
	public final Logger2 checker;
	public EventPayload receiver;
	public volatile boolean enabled;

	public StateBroadcastMonitor(Logger2 checker, IntentFilter filter, Context context)
	{
		listeners = new HashSet<>();
		receiver = null;
		enabled = false;
		this.checker = checker;
		this.filter = filter;
		appContext = AppUtils.applicationContext(context);
	}

	public abstract void onIntentReceived(Context context, Intent intent);

	/**
	 * Not synchronized itself; setEnabled calls it under the lock. The receiver null checks make
	 * repeated calls harmless and prevent double registration.
	 */
	public final void updateRegistration()
	{
		if ((enabled || !listeners.isEmpty()) && receiver == null)
		{
			this.receiver = new EventPayload(this);
			this.appContext.registerReceiver(receiver, filter);
		}
		if (!enabled && listeners.isEmpty() && receiver != null)
		{
			appContext.unregisterReceiver(receiver);
			receiver = null;
		}
	}

	public final void setEnabled(boolean value)
	{
		synchronized (this)
		{
			this.enabled = value;
			this.updateRegistration();
		}
	}

	public final void notifyListeners(StateT arg)
	{
		synchronized (this)
		{
			// Iterating a copy means a listener that changes listeners during its callback cannot
			// cause a ConcurrentModificationException.
			for (StateListener<StateT> listener : new HashSet<>(StateBroadcastMonitor.this.listeners))
			{
				listener.onStateUpdate(arg);
			}
		}
	}

	public final boolean isEnabled()
	{
		synchronized (this)
		{
			return enabled;
		}
	}

	public final boolean isRegistered()
	{
		synchronized (this)
		{
			return (receiver != null);
		}
	}
}
