/*
 * Builds seven Feature constants, each named by a decoded string and given version 1, and gathers
 * them in h in the order a to g. Everything happens in the static block, so the strings are
 * decoded once, when the class is first used.
 */
package c.g.a.c.d;

import java.lang.reflect.Array;

import com.google.android.gms.common.Feature;
import app.strings.StringDecoder;

/**
 * Constant {@link Feature} instances built from decoded names, collected in {@link #h}.
 */
public final class b0 {
    /**
     * Holds the seven decoded names, where index i names the i-th Feature from a to g.
     */
    private static String[] unreadableKeys;
    public static final Feature a;
    public static final Feature b;
    public static final Feature c;
    public static final Feature d;
    public static final Feature e;
    public static final Feature f;
    public static final Feature g;
    public static final Feature[] h;

    static {
        String[] encodedKeys = {
                "ScKit-f76f22cd495554af4f26b60cc40c27c121274a18a2915958deb1e2a917c94b92",
                "ScKit-7bdfd4332755b3867a6597b6e3f7138895c0e6306140f9260d0bd5b6f31b6115",
                "ScKit-3ba1a44a7e41e26e5f5a9d6f52d0f6f9bbbfdcc294a446be8ff3032c8b2ea7f2",
                "ScKit-e401c4a43134ac953f9724e9ba2b6a7ff3335d0778fc3ca617d8fbb9b1bf349f",
                "ScKit-764a11dda5175f02e9ea2ff0236608ecfe4b8a77ebd1232e6a0110cac6e8ee2d",
                "ScKit-be89f64bacecc08e4d4b90871a79a0d7d2bf9849fadc78d87836cedbcc523f527cf41b734b71cc317c3a369c286f74df",
                "ScKit-005cfc79fd689747bd406cf33a9343e4a22716cdfa04be7bf5551c78ff02d6da7cf41b734b71cc317c3a369c286f74df"
        };
        String[] keys = new String[7];
        // The decode order does not matter, since each call fills its own slot. All seven slots
        // must be filled before the Feature constructors below read them.
        keys[6] = StringDecoder.decode(encodedKeys[6]);
        keys[0] = StringDecoder.decode(encodedKeys[0]);
        keys[5] = StringDecoder.decode(encodedKeys[5]);
        keys[2] = StringDecoder.decode(encodedKeys[2]);
        keys[3] = StringDecoder.decode(encodedKeys[3]);
        keys[1] = StringDecoder.decode(encodedKeys[1]);
        keys[4] = StringDecoder.decode(encodedKeys[4]);
        unreadableKeys = keys;

        a = new Feature(Array.get(unreadableKeys, 0).toString(), 1L);
        b = new Feature(Array.get(unreadableKeys, 1).toString(), 1L);
        c = new Feature(Array.get(unreadableKeys, 2).toString(), 1L);
        d = new Feature(Array.get(unreadableKeys, 3).toString(), 1L);
        e = new Feature(Array.get(unreadableKeys, 4).toString(), 1L);
        f = new Feature(Array.get(unreadableKeys, 5).toString(), 1L);
        g = new Feature(Array.get(unreadableKeys, 6).toString(), 1L);

        // h holds the same instances as a to g, so callers can match features by reference or loop
        // over all seven.
        h = new Feature[]{
                a, b, c, d, e, f, g
        };
    }
}
