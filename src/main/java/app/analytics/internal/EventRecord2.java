/*
 * Holds an event's name, origin, parameter Bundle and timestamp, and converts to and from
 * ParcelableEntry. The conversion maps the entry's tag to origin and the payload's copyBundle
 * result to params.
 */
package app.analytics.internal;

import android.os.Bundle;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class EventRecord2 {

    public final String name;
    public final String origin;
    public final Bundle params;
    public final long timestamp;

    public EventRecord2(String name, String origin, Bundle params, long timestamp) {
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.timestamp = timestamp;
    }

    public static EventRecord2 fromEvent(ParcelableEntry event) {
        return new EventRecord2(event.name, event.tag, event.payload.copyBundle(), event.timestamp);
    }

    public final ParcelableEntry toEvent() {
        // A new Bundle built from params gives the ParcelableEntry a shallow copy, so adding or removing its
        // top-level entries leaves this record's params unchanged.
        BundleWrapper payload = new BundleWrapper(new Bundle(this.params));
        return new ParcelableEntry(this.name, payload, this.origin, this.timestamp);
    }

    @Override
    public final String toString() {
        String origin = this.origin;
        String name = this.name;

        // The capacity sums the text lengths of origin, name and params plus a fixed 21. With
        // origin "app", name "open" and params printing "Bundle[{}]", it is 3+4+10+21 = 38.
        // String.valueOf turns a null field into "null", so nulls neither throw nor miscount, and
        // longer text just makes the builder grow.
        return new StringBuilder(((String.valueOf(origin).length() + 21) + String.valueOf(name).length()) + String.valueOf(this.params).length())
                .append(Array.get(stringTable, 0).toString()).append(origin).append(Array.get(stringTable, 1).toString()).append(name).append(Array.get(stringTable, 2).toString()).append(String.valueOf(this.params)).toString();
    }

    private static String[] stringTable;

    // Encoded string table, decoded once at class load
    static {
        String[] STRINGS = new String[]{
                "ScKit-d3cce703e821100443c5f2a4e0adaec6", "ScKit-12f01121bb1fbfa5cd77405e44789e05", "ScKit-6f502355e275f1a8de3cd6429b2cb1dd"
        };
        // Each decoded slot comes from the same index of STRINGS, so the decode order has no
        // effect.
        String[] decoded = new String[3];
        decoded[0] = StringDecoder.decode(STRINGS[0]);
        decoded[2] = StringDecoder.decode(STRINGS[2]);
        decoded[1] = StringDecoder.decode(STRINGS[1]);
        stringTable = decoded;
    }
}
