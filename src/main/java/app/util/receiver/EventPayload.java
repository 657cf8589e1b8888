/*
 * BroadcastReceiver that passes each delivered intent, with its context, to the
 * StateBroadcastMonitor it was built with.
 */
package app.util.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class EventPayload extends BroadcastReceiver
{
	public final StateBroadcastMonitor monitor;

	public EventPayload(StateBroadcastMonitor abReceiver)
	{
		this.monitor = abReceiver;
	}

	@Override
	public final void onReceive(Context context, Intent intent)
	{
		this.monitor.onIntentReceived(context, intent);
	}
}
