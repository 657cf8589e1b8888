/*
 * fromRaw casts the raw object to String, so a raw value of another type throws
 * ClassCastException.
 */
package ads.internal;

/** A string flag: the raw value is the value. */
public final class StringFlagConfig extends Flag2 {
    public StringFlagConfig(FlagBuilder factory, String str, String s, boolean z) {
        // z is ignored: true is always passed, with null as the last super argument.
        super(factory, str, s, true, null);
    }

    @Override
    public final Object fromRaw(Object obj) {
        return (String) obj;
    }
}
