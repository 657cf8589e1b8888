package c.g.a.c.j.c;

import java.util.Map;

import ads.internal.FieldAccessor2;
import ads.internal.FieldSet;
import ads.internal.GeneratedMessage;
import ads.internal.MessageLite;

public final class ga extends FieldAccessor2<oa.c_2> {

	public final int a(Map.Entry<?, ?> entry) {
		oa.c_2 key = (oa.c_2) entry.getKey();
		throw new NoSuchMethodError();
	}

	public final void b(ce writer, Map.Entry<?, ?> entry) {
		oa.c_2 key = (oa.c_2) entry.getKey();
		throw new NoSuchMethodError();
	}

	@Override
	public final FieldSet<oa.c_2> findEntry(Object message) {
		return ((GeneratedMessage) message).extensions;
	}

	@Override
	public final boolean accepts(MessageLite prototype) {
		// Only GeneratedMessage messages hold the extensions field that findEntry and e cast to and read.
		return prototype instanceof GeneratedMessage;
	}

	public final FieldSet<oa.c_2> e(Object message) {
		GeneratedMessage extendable = (GeneratedMessage) message;
		// Copy the extension set before it is handed out for changes.
		if (extendable.extensions.immutable) {
			// The clone is stored back in the message, so the caller changes this message's own
			// set.
			extendable.extensions = (FieldSet) extendable.extensions.clone();
		}
		return extendable.extensions;
	}

	@Override
	public final void makeImmutable(Object message) {
		// Works on the set as findEntry returns it, without the clone step of e.
		findEntry(message).makeImmutable();
	}
}
