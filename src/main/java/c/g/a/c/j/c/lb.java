/*
 * A list schema that hands both of kb's list operations to one ListFieldOps that it owns. a()
 * freezes the list stored at a field offset, and b() merges the source's list into the target's.
 */
package c.g.a.c.j.c;

import ads.internal.ListFieldOps;
import ads.internal.StringHolder;

/** The list schema for message list fields (ProtoList): hands on to the runtime's ListFieldOps. */
public final class lb extends kb {
    /**
     * Built once per schema with a null argument and shared by every call on this schema.
     */
    private final ListFieldOps lists = new ListFieldOps(null);

    public lb(StringHolder unused) {
        super(unused);
    }

    @Override
    public final void a(Object target, long offset) {
        lists.makeImmutableListAt(target, offset);
    }

    @Override
    public final <L> void b(Object target, Object source, long offset) {
        lists.mergeListsAt(target, source, offset);
    }
}
