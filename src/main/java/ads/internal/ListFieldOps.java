/*
 * Works on list fields read and written at a raw offset within an object through UnsafeBytes. One
 * operation freezes the list stored there; the other merges the list at the same offset of a
 * second object into the first.
 */
package ads.internal;

import java.util.List;

public final class ListFieldOps extends EventOwner {
    private static String[] strings;

    public ListFieldOps(StringHolder helper) {
        super(null);
    }

    @Override
    public final void makeImmutableListAt(Object obj, long j2) {
        ((ProtoList) UnsafeBytes.getObject(obj, j2)).makeImmutable();
    }

    // Appends the list at the offset in obj2 to the one in obj.
    @Override
    public final <E> void mergeListsAt(Object obj, Object obj2, long j2) {
        List immutableList;
        ProtoList immutableList2 = (ProtoList) UnsafeBytes.getObject(obj, j2);
        List immutableList3 = (ProtoList) UnsafeBytes.getObject(obj2, j2);
        int size = immutableList2.size();
        int size2 = immutableList3.size();
        if (size > 0 && size2 > 0) {
            // Copied with room for both sizes when it cannot be changed in place.
            if (!immutableList2.isModifiable()) {
                immutableList2 = immutableList2.mutableCopyWithCapacity(size2 + size);
            }
            immutableList2.addAll(immutableList3);
        }
        // If the target list is empty, the source's list object itself is stored and shared by
        // both. For example, sizes 0 and 3 leave obj holding obj2's three-element list.
        if (size > 0) {
            immutableList = immutableList2;
        } else {
            immutableList = immutableList3;
        }
        UnsafeBytes.putObject(obj, j2, immutableList);
    }
}
