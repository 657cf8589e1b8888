/*
 * Holds an immutable pair of tri-state consent values, where each is TRUE, FALSE or null for
 * unset, and converts them to and from a character code, a Bundle and display text. Each value
 * maps to a character ('1', '0', '-') and to an index (1, 2, 0). equals and hashCode go through
 * that index. combine ANDs two settings, with null meaning no opinion, while withDefaults fills
 * only the unset values from another instance. The decoded string table supplies the bundle keys,
 * the two accepted words and the text pieces.
 */
package app.analytics.internal;

import android.os.Bundle;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class ConsentSettings {
    /**
     * Entries 0 and 1 are bundle keys, 2 and 3 the words for true and false, 4 the policy prefix,
     * 5 to 8 the toString pieces, with 7 the text for unset.
     */
    private static String[] strings;
    /**
     * Both values unset; fromBundle returns it for a null bundle.
     */
    public static final ConsentSettings DEFAULT;
    public final Boolean primary;
    public final Boolean secondary;

    static {
        String[] encoded = {"ScKit-51712db94395534ecb5ae2c99d8b62a1", "ScKit-64d1d433bb70cb1d70415ec6740c924ed5b2a65a40515eb4ab9c403335ca1b69", "ScKit-1d52ac06d9aef9a2538f1e1a24a984a8", "ScKit-1c01a27b28e8ea54010fd3d6586892f7", "ScKit-9112b6303eea34828510b242fa66b88c", "ScKit-5c976eebe69c741d5594262b2e629da0b6d315da21f659091464fd940f906476", "ScKit-a0ee4c526a672393bf304fb83a5027e3", "ScKit-5ccf7dd4f3baaaf56307d2ec5d7869c0", "ScKit-771bd59666ef9488c2a08310ca3d093addb13c2d3e909beaf118c51835dc29ba"};
        String[] decoded = new String[9];
        decoded[7] = StringDecoder.decode(encoded[7]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[8] = StringDecoder.decode(encoded[8]);
        decoded[6] = StringDecoder.decode(encoded[6]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        strings = decoded;
        DEFAULT = new ConsentSettings(null, null);
    }

    public ConsentSettings(Boolean primary, Boolean secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Inverse of booleanToChar: '0' gives FALSE, '1' gives TRUE, and any other character, such as
     * '-', gives null.
     */
    public static Boolean charToBoolean(char c) {
        if (c != '0') {
            return c != '1' ? null : Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    public static final char booleanToChar(Boolean bool) {
        return bool == null ? '-' : bool.booleanValue() ? '1' : '0';
    }

    /**
     * Prefix followed by two flag characters; for example primary TRUE and secondary null append
     * "1-". parse reads the flags back from character positions 2 and 3.
     */
    public final String toPolicyString() {
        StringBuilder sb = new StringBuilder(Array.get(strings, 4).toString());
        sb.append(booleanToChar(this.primary));
        sb.append(booleanToChar(this.secondary));
        return sb.toString();
    }

    public final Boolean getPrimary() {
        return this.primary;
    }

    public final Boolean getSecondary() {
        return this.secondary;
    }

    /**
     * Maps null to 0, TRUE to 1 and FALSE to 2, so equality and hashing compare values rather than
     * Boolean instances.
     */
    public static final int toIndex(Boolean bool) {
        if (bool == null) {
            return 0;
        }
        return bool.booleanValue() ? 1 : 2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ConsentSettings)) {
            return false;
        }
        ConsentSettings consentSettings = (ConsentSettings) obj;
        return toIndex(this.primary) == toIndex(consentSettings.primary) && toIndex(this.secondary) == toIndex(consentSettings.secondary);
    }

    @Override
    public final int hashCode() {
        // Example: primary TRUE and secondary FALSE give (1 + 527) * 31 + 2 = 16370.
        return ((toIndex(this.primary) + 527) * 31) + toIndex(this.secondary);
    }

    /**
     * An unset value counts as allowed; only an explicit FALSE denies.
     */
    public final boolean isPrimaryAllowed() {
        Boolean value = this.primary;
        return value == null || value.booleanValue();
    }

    public final boolean isSecondaryAllowed() {
        Boolean value = this.secondary;
        return value == null || value.booleanValue();
    }

    /**
     * True when this explicitly denies a value that the other does not; for example (FALSE, null)
     * against (null, null) gives true, and (null, FALSE) against (null, FALSE) gives false.
     * Comparison is by identity with Boolean.FALSE.
     */
    public final boolean isDifferentFrom(ConsentSettings consentSettings) {
        Boolean primaryValue = this.primary;
        Boolean falseValue = Boolean.FALSE;
        boolean z = true;
        if (primaryValue == falseValue && consentSettings.primary != falseValue) {
            return true;
        }
        if (this.secondary != falseValue || consentSettings.secondary == falseValue) {
            z = false;
        }
        return z;
    }

    /**
     * A null side defers to the other; when both are set, the result is TRUE only if both are
     * true. Examples: (null, FALSE) gives FALSE, (TRUE, TRUE) gives TRUE, (TRUE, FALSE) gives
     * false.
     */
    public static Boolean combineAnd(Boolean first, Boolean second) {
        return first == null ? second : second == null ? first : (first.booleanValue() && second.booleanValue()) ? Boolean.TRUE : false;
    }

    public final ConsentSettings combine(ConsentSettings consentSettings) {
        return new ConsentSettings(combineAnd(this.primary, consentSettings.primary), combineAnd(this.secondary, consentSettings.secondary));
    }

    /**
     * This instance's values win, and only the nulls are taken from the argument; for example
     * (TRUE, null) with defaults (FALSE, FALSE) gives (TRUE, FALSE).
     */
    public final ConsentSettings withDefaults(ConsentSettings consentSettings) {
        Boolean resultPrimary;
        Boolean resultSecondary;
        Boolean primaryValue = this.primary;
        if (primaryValue == null) {
            primaryValue = consentSettings.primary;
        }
        Boolean mergedPrimary = primaryValue;
        Boolean secondaryValue = this.secondary;
        if (secondaryValue == null) {
            resultPrimary = mergedPrimary;
            resultSecondary = consentSettings.secondary;
        } else {
            resultPrimary = mergedPrimary;
            resultSecondary = secondaryValue;
        }
        return new ConsentSettings(resultPrimary, resultSecondary);
    }

    @Override
    public final String toString() {
        // Layout is entries 5 and 6, the primary text, separator entry 8, then the secondary text,
        // where each value is rendered as the true word, the false word or the unset text.
        StringBuilder sb = new StringBuilder(Array.get(strings, 5).toString());
        sb.append(Array.get(strings, 6).toString());
        Boolean primaryValue = this.primary;
        String falseText = Array.get(strings, 3).toString();
        String trueText = Array.get(strings, 2).toString();
        String unsetText = Array.get(strings, 7).toString();
        if (primaryValue == null) {
            sb.append(unsetText);
        } else {
            sb.append(true != primaryValue.booleanValue() ? falseText : trueText);
        }
        sb.append(Array.get(strings, 8).toString());
        Boolean secondaryValue = this.secondary;
        if (secondaryValue == null) {
            sb.append(unsetText);
        } else {
            sb.append(true == secondaryValue.booleanValue() ? trueText : falseText);
        }
        return sb.toString();
    }

    public static boolean lessOrEqual(int i, int i2) {
        return i <= i2;
    }

    /**
     * Only exact matches of the two words in entries 2 and 3 are recognised; any other string,
     * including a case variant, yields null.
     */
    public static Boolean stringToBoolean(String str) {
        if (str == null) {
            return null;
        }
        if (str.equals(Array.get(strings, 2).toString())) {
            return Boolean.TRUE;
        }
        if (str.equals(Array.get(strings, 3).toString())) {
            return Boolean.FALSE;
        }
        return null;
    }

    /**
     * A null or short string leaves values unset; a three-character string sets only the primary
     * value, and characters past position 3 are ignored.
     */
    public static ConsentSettings parse(String str) {
        Boolean first;
        Boolean second;
        Boolean primaryValue = null;
        Boolean secondaryValue;
        if (str != null) {
            if (str.length() >= 3) {
                first = charToBoolean(str.charAt(2));
            } else {
                first = null;
            }
            if (str.length() >= 4) {
                char charAt = str.charAt(3);
                second = charToBoolean(charAt);
            } else {
                second = null;
            }
            primaryValue = first;
            secondaryValue = second;
        } else {
            secondaryValue = null;
        }
        return new ConsentSettings(primaryValue, secondaryValue);
    }

    /**
     * Bundle.getString returns null for a missing key, so an absent key leaves that value unset.
     */
    public static ConsentSettings fromBundle(Bundle bundle) {
        if (bundle == null) {
            return DEFAULT;
        }
        return new ConsentSettings(stringToBoolean(bundle.getString(Array.get(strings, 0).toString())), stringToBoolean(bundle.getString(Array.get(strings, 1).toString())));
    }

    /**
     * Returns the first value under key 0 or key 1 that is present but is neither recognised word,
     * or null if there is none; the bundle must not be null. For example, key 0 holding an
     * unrecognised string returns that string without checking key 1.
     */
    public static String readStringFromBundle(Bundle bundle) {
        String string = bundle.getString(Array.get(strings, 0).toString());
        if (string != null && stringToBoolean(string) == null) {
            return string;
        }
        String string2 = bundle.getString(Array.get(strings, 1).toString());
        if (string2 == null || stringToBoolean(string2) != null) {
            return null;
        }
        return string2;
    }
}
