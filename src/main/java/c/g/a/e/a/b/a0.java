/*
 * Holds a session id and a map from pack name to AssetPackState, and hands them back through the
 * AssetPackStates getters. equals and hashCode are built from these same two values. toString
 * places them between three fixed text pieces, which the static block prepares once when the class
 * loads.
 */
package c.g.a.e.a.b;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.lang.reflect.Array;
import java.util.Map;

import app.oblanex.session.AssetPackStates;
import app.strings.StringDecoder;

public final class a0 extends AssetPackStates {
    /**
     * Set once by the static block. toString uses index 0 before the id, index 1 between the id
     * and the map, and index 2 after the map.
     */
    private static String[] decodedStrings;

    static {
        // Decode the obfuscated strings once, in the fixed index order.
        String[] decoded = new String[3];
        String encodedFirst = "ScKit-c19734108b633e4317e737bd7b3a9d3682462fe6f2464aa91ca332236984aca7";
        String encodedSecond = "ScKit-863a11d22b1ccd3914e1875edcd292dc";
        String encodedThird = "ScKit-4ceedc94d2e9e5efde7e0700fe146f9b";
        decoded[2] = StringDecoder.decode(encodedThird);
        decoded[1] = StringDecoder.decode(encodedSecond);
        decoded[0] = StringDecoder.decode(encodedFirst);
        a0.decodedStrings = decoded;
    }

    public final long a;
    /**
     * The constructor stores the reference it is given. equals and hashCode call methods on it, so
     * it must not be null.
     */
    public final Map<String, AssetPackState> b;

    public a0(long id, Map<String, AssetPackState> packStates) {
        super();
        this.a = id;
        this.b = packStates;
    }

    @Override
    public final Map<String, AssetPackState> getPackStates() {
        return this.b;
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        }

        // Any AssetPackStates counts as equal when its getSessionId() and getPackStates() match,
        // not only another a0.
        if(other instanceof AssetPackStates) {
            AssetPackStates states = (AssetPackStates) other;
            if(this.a == states.getSessionId() && this.b.equals(states.getPackStates())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final long getSessionId() {
        return this.a;
    }

    @Override
    public final int hashCode() {
        long sessionId = this.a;
        // The long id is folded to an int by XOR of its high and low halves. For example,
        // 0x1_00000002 gives 1 ^ 2 = 3. That value is XORed with 1000003, multiplied by 1000003
        // with int overflow wrapping, and XORed with the map's hash.
        return (((int)(sessionId ^ sessionId >>> 32)) ^ 1000003) * 1000003 ^ this.b.hashCode();
    }

    @Override
    public final String toString() {
        long sessionId = this.a;
        String packStatesText = String.valueOf(this.b);
        Object head = Array.get(a0.decodedStrings, 0);
        Object middle = Array.get(a0.decodedStrings, 1);
        Object tail = Array.get(a0.decodedStrings, 2);
        // The length of the map text plus 61 is only the starting capacity. The builder grows if
        // the three fixed pieces and the id need more room.
        StringBuilder builder = new StringBuilder(packStatesText.length() + 61);
        builder.append(head.toString());
        builder.append(sessionId);
        builder.append(middle.toString());
        builder.append(packStatesText);
        builder.append(tail.toString());
        return builder.toString();
    }
}
