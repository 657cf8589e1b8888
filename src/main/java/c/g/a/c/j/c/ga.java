package c.g.a.c.j.c;

import java.util.Map;

public final class ga extends da<oa.c_2> {

	@Override
	public final int a(Map.Entry<?, ?> entry) {
		oa.c_2 key = (oa.c_2) entry.getKey();
		throw new NoSuchMethodError();
	}

	@Override
	public final void b(ce writer, Map.Entry<?, ?> entry) {
		oa.c_2 key = (oa.c_2) entry.getKey();
		throw new NoSuchMethodError();
	}

	@Override
	public final ia<oa.c_2> c(Object message) {
		return ((oa.d_2) message).zzbre;
	}

	@Override
	public final boolean d(bc prototype) {
		// Only oa.d_2 messages hold the zzbre field that c and e cast to and read.
		return prototype instanceof oa.d_2;
	}

	@Override
	public final ia<oa.c_2> e(Object message) {
		oa.d_2 extendable = (oa.d_2) message;
		// Copy the extension set before it is handed out for changes.
		if (extendable.zzbre.b()) {
			// The clone is stored back in the message, so the caller changes this message's own
			// set.
			extendable.zzbre = (ia) extendable.zzbre.clone();
		}
		return extendable.zzbre;
	}

	@Override
	public final void f(Object message) {
		// Works on the set as c returns it, without the clone step of e.
		c(message).p();
	}
}
