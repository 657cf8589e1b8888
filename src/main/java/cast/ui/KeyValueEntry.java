/*
 * A map entry belonging to a SortedArrayMap that holds a Comparable key and a changeable value.
 * Entries are ordered by key, and they compare and hash like a standard Map.Entry, so they match
 * entries of other maps.
 */
package cast.ui;

import java.lang.reflect.Array;
import java.util.Map;

import ads.internal.SortedArrayMap;
import app.strings.StringDecoder;

public final class KeyValueEntry implements Comparable, Map.Entry {

	private static String[] strings = {StringDecoder.decode("ScKit-59c247a7a006326f633755fa596b8aec")};

	/**
	 * Null-safe equality: two nulls are equal, and a null never equals a non-null.
	 */
	public static boolean objectsEqual(Object object0, Object object1) {
		boolean conditional0;
		if (object0 == null) {
			conditional0 = object1 == null;
		} else {
			conditional0 = object0.equals(object1);
		}
		return conditional0;
	}

	public final SortedArrayMap owner;

	public final Comparable key;

	public Object value;

	public KeyValueEntry(SortedArrayMap entryOwner, Comparable comparable, Object object0) {
		owner = entryOwner;
		key = comparable;
		value = object0;
	}

	public KeyValueEntry(SortedArrayMap entryOwner, Map.Entry entry) {
		this(entryOwner, (Comparable) entry.getKey(), entry.getValue());
	}

	/**
	 * Throws ClassCastException if the argument is not a KeyValueEntry, and NullPointerException
	 * if this entry's key is null.
	 */
	public final int compareTo(Object object0) {
		return ((Comparable)getKey()).compareTo(((KeyValueEntry)object0).getKey());
	}

	public final boolean equals(Object object0) {
		boolean conditional0;
		if (object0 == this) {
			conditional0 = true;
		} else {
			boolean entry;
			if (object0 instanceof Map.Entry) {
				entry = true;
			} else {
				entry = false;
			}
			if (entry) {
				Map.Entry entry0 = (Map.Entry)object0;
				if (objectsEqual(key, entry0.getKey()) && objectsEqual(value, entry0.getValue())) {
					conditional0 = true;
				} else {
					conditional0 = false;
				}
			} else {
				conditional0 = false;
			}
		}
		return conditional0;
	}

	public final Object getKey() {
		return key;
	}

	public final Object getValue() {
		return value;
	}

	/**
	 * XORs the key hash with the value hash, treating null as 0, which matches the Map.Entry
	 * hashing rule so equal entries from any map hash alike.
	 */
	public final int hashCode() {
		int int0;
		if (key == null) {
			int0 = 0;
		} else {
			int0 = key.hashCode();
		}
		int int1;
		if (value == null) {
			int1 = 0;
		} else {
			int1 = value.hashCode();
		}
		return int0 ^ int1;
	}

	public final Object setValue(Object object0) {
		// Runs the owner's mutability check before replacing the value, then returns the previous
		// value.
		SortedArrayMap.ensureMutable(owner);
		Object object = value;
		value = object0;
		return object;
	}

	public final String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(key);
		stringBuilder.append(Array.get(strings, 0));
		stringBuilder.append(value);
		return stringBuilder.toString();
	}
}
