/*
 * Holds a kind number, a list of RecordItem entries and a Bundle of named values, and converts
 * them to and from JSON and a Parcel. A static KeyMap ties each local Bundle key to a remote JSON
 * name and a value-type code: 1 string, 2 int, 3 double, 4 string that must parse as a calendar, 5
 * long milliseconds sent as seconds. The typed accessors run checkKey first, so a registered key
 * can only be read or written with its own type. toJson and fromJson pick the allowed keys from
 * the kind plus five shared keys. fromJson clears the object before it reads.
 */
package cast.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;
import app.common.data.RecordItem;
import app.json.TimeUtils;
import app.cast.media.CastUtils;
import app.strings.StringDecoder;

public class Callbacks extends ParcelBase {
    /**
     * Registry shared by all instances; it is filled once in the static block and read by
     * checkKey, toJson and fromJson.
     */
    public static final KeyMap keys;
    /**
     * Decoded string table; every key name, remote name, type name and message below is looked up
     * in it by index.
     */
    private static String[] strings6;
    /**
     * Indexed by type code, so entry 0 is null and entries 1 to 5 name the five type codes for
     * checkKey's error message.
     */
    public static final String[] typeNames;
    public static final Parcelable.Creator<Callbacks> CREATOR;
    /**
     * A new one is made by the three-argument constructor, so every instance has its own.
     */
    public final Keys holder;
    /**
     * Backing store for all typed values; both JSON methods read and write it, and equals and
     * hashCode compare it.
     */
    public final Bundle bundle;
    /**
     * May be null if a caller passes null to the three-argument constructor, which is why hasItems
     * checks for it.
     */
    public final List<RecordItem> items;
    /**
     * Chooses which registered keys toJson emits and fromJson accepts; values 0 to 5 each have a
     * key list, and any other value gets only the five shared keys.
     */
    public int kind;

    // Decodes the protected string table and registers every known key with its remote name and value type.
    static {
        String[] encoded = {"ScKit-7849f660cbf0697473006b8e5e84e1f0", "ScKit-0c4abeac743068d3172201ab57d730ce",
                "ScKit-86cabc7ecc0a18be8540e0f323297382",
                "ScKit-92287fe46a10821d15ceeadbf4258da80c89c816157bdb3cbcb0182d2d64cbfb",
                "ScKit-c703290df33c7c35274179427bcbe76385f39d6c27182bc877ad5cfd70dc73c3",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a66ba461a3f1082f74d3b6290d9f69a6282be766d99af5fd85a9720bb30b08bdf73",
                "ScKit-95eb3cf0755b75e94e8b4f3084ecd8757cf41b734b71cc317c3a369c286f74df",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a66126d3095ed3fb74ab2a6c8e8d30ce3442f01a7470f1a430585cb6af43f29583b",
                "ScKit-e26e1a7e4e965758670b9cf580231707",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a665c7371ec898914159a86d8b0307ac9353a089fe4f9523b41988f9e685a0eb098",
                "ScKit-06c38c12f4932d19a261d04032b54616",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a665c58961475f902f05eb3b1a613a6593a",
                "ScKit-db3401a1ec862eabb6dc15cd88d4ea1b",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a66dbd5ff146fc03c9b2d4f178b94370544",
                "ScKit-781ec53b9f765118c6019a1fe768fe60",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a666db6c73602923b7d7c337fba98b1357b",
                "ScKit-ed1c4d90ce4351e6d6f8f2537fe39232",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a661efd9f6868603cf1709eadf01f8a0d6f10d98381530a4fa83575470dcf219bf6",
                "ScKit-c129b168eb34750857e0bbaaad4f8309",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a668563e553763a693a1c147dcbca048ceb7cf41b734b71cc317c3a369c286f74df",
                "ScKit-2946faf9cff6a1f04d13cd28235534c3",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a66c3b2f8c604314286e2ed471dd1b6ef08",
                "ScKit-deb8637f5d7f93c649153cb6e49c089a",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a667e400d49415d9b6d876376fe81d18c3a7cf41b734b71cc317c3a369c286f74df",
                "ScKit-5a8b4db8f038487328044c17ce7954ed",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a66999b666ae9ee0232f5cd1b97a4eec54825ad39c4a16a94f378e6c6721cbb65f9",
                "ScKit-3db1e07ced50e333d17cbd052c7bff64",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a666a1ea3896b77c7c6b68297b8303d5d287ca861c216ebdd57849d3a6de94c346a",
                "ScKit-043df4f9f0c66750dc38597ae662d4c8",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a66cd8b176beffb080cb01dce51c154d2ef85a432028da87c75098a8554ac35d383",
                "ScKit-364456492df6891455ac9705572f74c8",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a66b0df31a7bce6bebe5ebf92db2650133c2f01a7470f1a430585cb6af43f29583b",
                "ScKit-c71fe451d7ed1f03f8dd6d1c6b739b78",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a66caa20d63ff60e41e611ec48e7e8e0caa",
                "ScKit-4274be21c749b38ae630782d8c69ca00",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a660a0526961ba6b7bc2f1369737f1b3da0",
                "ScKit-03bcd2152877ff08f34fae36e3e64a4a",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a667bca4cea2564158c97a36026ea069824",
                "ScKit-d77f03bcb36d94b04e695e9aa2bf1e70",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a66b2a166f9c7c2e0dd8dbd21f03289bf3130d766cba1d6812037232f3d9d95e276",
                "ScKit-31d616467c54982ed402992efade4dec",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a667bb8b092e36749ce8961adfa7c8dd3a03750bbd92f71cb65071c3a7cc49f3fc1",
                "ScKit-250afe1e02bf9b838c95e185d47c907a",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a668fa05798b721c3ecbfda4d47e7f2991ea340fb884ef643d310437a8953121669",
                "ScKit-9a9a1ac8f38485d4bb448bee952a9117",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a662a5f4003eda9e50a093e21c7f31eed7eb50cd1af1541fef967eeb7964aab6736",
                "ScKit-bbc8f2a991d6f9c78979e2bb1ed05c2a",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a66c1ec7b41e8d55f49eb3115f9dc00d8293807ac4b1d3f343cf19907ee8522762a7cf41b734b71cc317c3a369c286f74df",
                "ScKit-c87e5ead737de12dd3bfc4fd9e4f940753c5fbca2bef4b3dcb0c837ec7642b30",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a66c1ec7b41e8d55f49eb3115f9dc00d8299c1350aad890f343bc52145033a41ae57cf41b734b71cc317c3a369c286f74df",
                "ScKit-6e684ce1c66bbb2f89aba2e583aadc4d246221bb1f2d63e3e04bf00128a5f62f",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a66c1ec7b41e8d55f49eb3115f9dc00d829946a1dd8c8273d4c24023823549cb2cbf2a77842f5314afae4fcfb896d5c88c4",
                "ScKit-c87e5ead737de12dd3bfc4fd9e4f940711fd05ae757e957de4a7c59cab13636d",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a66597a42e18bf9f4f891a8118929a3fd814c192ff80a5a87a008b0fffd9f337a42",
                "ScKit-22ac2f68740bebe2fa30b37d1379de4b",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a660b9f0efc6c98e15886b310686145db27",
                "ScKit-e7df47712d68097392d7f465de35eaaf",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a666b14737a115be12d22d29fb8551b4fd085a432028da87c75098a8554ac35d383",
                "ScKit-32fdbaa8289dfee31e98af7b7591fc17",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a66d6d40e4db8384da1e4eb6e4aeaf27d8e90ea9ed8f0d19de3241c0f2d9a134985",
                "ScKit-1fb953feb5b372f977828bd6f1690053", "ScKit-a50f651911966c19bf2051dbf90b6c9e",
                "ScKit-5db6255c2b6421bd6816c268fb14192a",
                "ScKit-c4daecce8d2bb6bef5c22aa02bcf48f5bd774d881ab6310f0de42c7163a488bd9c8b5cdd027f29c1dc05ccea42d235be",
                "ScKit-df31a9bc04bb0329898e5748ffe83faa", "ScKit-d6fef855999df49b13d8f01a25c0533d",
                "ScKit-e386cab08659d4cb98b8d628f566ed7b"};
        // Each decoded entry lands at the index of its source string, so the order of the calls
        // below does not matter.
        String[] decoded = new String[67];
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[55] = StringDecoder.decode(encoded[55]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[16] = StringDecoder.decode(encoded[16]);
        decoded[37] = StringDecoder.decode(encoded[37]);
        decoded[46] = StringDecoder.decode(encoded[46]);
        decoded[38] = StringDecoder.decode(encoded[38]);
        decoded[20] = StringDecoder.decode(encoded[20]);
        decoded[52] = StringDecoder.decode(encoded[52]);
        decoded[51] = StringDecoder.decode(encoded[51]);
        decoded[9] = StringDecoder.decode(encoded[9]);
        decoded[63] = StringDecoder.decode(encoded[63]);
        decoded[61] = StringDecoder.decode(encoded[61]);
        decoded[22] = StringDecoder.decode(encoded[22]);
        decoded[66] = StringDecoder.decode(encoded[66]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[15] = StringDecoder.decode(encoded[15]);
        decoded[57] = StringDecoder.decode(encoded[57]);
        decoded[35] = StringDecoder.decode(encoded[35]);
        decoded[28] = StringDecoder.decode(encoded[28]);
        decoded[58] = StringDecoder.decode(encoded[58]);
        decoded[49] = StringDecoder.decode(encoded[49]);
        decoded[18] = StringDecoder.decode(encoded[18]);
        decoded[64] = StringDecoder.decode(encoded[64]);
        decoded[47] = StringDecoder.decode(encoded[47]);
        decoded[32] = StringDecoder.decode(encoded[32]);
        decoded[60] = StringDecoder.decode(encoded[60]);
        decoded[56] = StringDecoder.decode(encoded[56]);
        decoded[36] = StringDecoder.decode(encoded[36]);
        decoded[7] = StringDecoder.decode(encoded[7]);
        decoded[50] = StringDecoder.decode(encoded[50]);
        decoded[30] = StringDecoder.decode(encoded[30]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[26] = StringDecoder.decode(encoded[26]);
        decoded[59] = StringDecoder.decode(encoded[59]);
        decoded[27] = StringDecoder.decode(encoded[27]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[25] = StringDecoder.decode(encoded[25]);
        decoded[48] = StringDecoder.decode(encoded[48]);
        decoded[54] = StringDecoder.decode(encoded[54]);
        decoded[45] = StringDecoder.decode(encoded[45]);
        decoded[39] = StringDecoder.decode(encoded[39]);
        decoded[34] = StringDecoder.decode(encoded[34]);
        decoded[43] = StringDecoder.decode(encoded[43]);
        decoded[11] = StringDecoder.decode(encoded[11]);
        decoded[21] = StringDecoder.decode(encoded[21]);
        decoded[33] = StringDecoder.decode(encoded[33]);
        decoded[29] = StringDecoder.decode(encoded[29]);
        decoded[23] = StringDecoder.decode(encoded[23]);
        decoded[19] = StringDecoder.decode(encoded[19]);
        decoded[10] = StringDecoder.decode(encoded[10]);
        decoded[62] = StringDecoder.decode(encoded[62]);
        decoded[40] = StringDecoder.decode(encoded[40]);
        decoded[31] = StringDecoder.decode(encoded[31]);
        decoded[14] = StringDecoder.decode(encoded[14]);
        decoded[6] = StringDecoder.decode(encoded[6]);
        decoded[44] = StringDecoder.decode(encoded[44]);
        decoded[53] = StringDecoder.decode(encoded[53]);
        decoded[17] = StringDecoder.decode(encoded[17]);
        decoded[13] = StringDecoder.decode(encoded[13]);
        decoded[24] = StringDecoder.decode(encoded[24]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[65] = StringDecoder.decode(encoded[65]);
        decoded[41] = StringDecoder.decode(encoded[41]);
        decoded[12] = StringDecoder.decode(encoded[12]);
        decoded[8] = StringDecoder.decode(encoded[8]);
        decoded[42] = StringDecoder.decode(encoded[42]);
        // Must be set before typeNames and keys are built, because both read from it.
        strings6 = decoded;
        typeNames = new String[]{null, Array.get(strings6, 0).toString(),
                Array.get(strings6, 1).toString(),
                Array.get(strings6, 2).toString(),
                Array.get(strings6, 3).toString(),
                Array.get(strings6, 4).toString()};
        CREATOR = new ListCreator();
        // Registers 28 keys, each with the local name at an odd index, the remote name at the next
        // even index and a type code; for example, entries 45 to 51 get code 5 and are sent as
        // seconds.
        keys = new KeyMap()
                .add(Array.get(strings6, 5).toString(), Array.get(strings6, 6).toString(), 4)
                .add(Array.get(strings6, 7).toString(), Array.get(strings6, 8).toString(), 4)
                .add(Array.get(strings6, 9).toString(), Array.get(strings6, 10).toString(), 4)
                .add(Array.get(strings6, 11).toString(), Array.get(strings6, 12).toString(), 1)
                .add(Array.get(strings6, 13).toString(), Array.get(strings6, 14).toString(), 1)
                .add(Array.get(strings6, 15).toString(), Array.get(strings6, 16).toString(), 1)
                .add(Array.get(strings6, 17).toString(), Array.get(strings6, 18).toString(), 1)
                .add(Array.get(strings6, 19).toString(), Array.get(strings6, 20).toString(), 1)
                .add(Array.get(strings6, 21).toString(), Array.get(strings6, 22).toString(), 1)
                .add(Array.get(strings6, 23).toString(), Array.get(strings6, 24).toString(), 2)
                .add(Array.get(strings6, 25).toString(), Array.get(strings6, 26).toString(), 2)
                .add(Array.get(strings6, 27).toString(), Array.get(strings6, 28).toString(), 2)
                .add(Array.get(strings6, 29).toString(), Array.get(strings6, 30).toString(), 2)
                .add(Array.get(strings6, 31).toString(), Array.get(strings6, 32).toString(), 1)
                .add(Array.get(strings6, 33).toString(), Array.get(strings6, 34).toString(), 1)
                .add(Array.get(strings6, 35).toString(), Array.get(strings6, 36).toString(), 2)
                .add(Array.get(strings6, 37).toString(), Array.get(strings6, 38).toString(), 2)
                .add(Array.get(strings6, 39).toString(), Array.get(strings6, 40).toString(), 1)
                .add(Array.get(strings6, 41).toString(), Array.get(strings6, 42).toString(), 3)
                .add(Array.get(strings6, 43).toString(), Array.get(strings6, 44).toString(), 3)
                .add(Array.get(strings6, 45).toString(), Array.get(strings6, 46).toString(), 5)
                .add(Array.get(strings6, 47).toString(), Array.get(strings6, 48).toString(), 5)
                .add(Array.get(strings6, 49).toString(), Array.get(strings6, 50).toString(), 5)
                .add(Array.get(strings6, 51).toString(), Array.get(strings6, 52).toString(), 5)
                .add(Array.get(strings6, 53).toString(), Array.get(strings6, 54).toString(), 2)
                .add(Array.get(strings6, 55).toString(), Array.get(strings6, 56).toString(), 1)
                .add(Array.get(strings6, 57).toString(), Array.get(strings6, 58).toString(), 2)
                .add(Array.get(strings6, 59).toString(), Array.get(strings6, 60).toString(), 1);
    }

    /**
     * Starts as kind 0 with an empty ArrayList and an empty Bundle.
     */
    public Callbacks() {
        this(0);
    }

    public class Keys {
        private static String[] strings;
    }

    /**
     * Uses a mutable ArrayList so that addItem, clear and fromJson can add to or empty the list.
     */
    public Callbacks(int i) {
        this(new ArrayList(), new Bundle(), i);
    }

    // Rejects an empty key or a key registered with a different value type.
    public static void checkKey(String str, int i) {
        if (TextUtils.isEmpty(str)) {
            String message = Array.get(strings6, 63).toString();
            throw new IllegalArgumentException(message);
        }
        int type = keys.getType(str);
        if (type != i && type != 0) {
            String typeName = typeNames[i];
            // Presizes the builder for the key, the type name and 21 characters of fixed text; a
            // 5-character key and a 6-character type name give a capacity of 32.
            int capacity = String.valueOf(str).length() + 21 + String.valueOf(typeName).length();
            String message = new StringBuilder(capacity).append(Array.get(strings6, 61).toString())
                    .append(str).append(Array.get(strings6, 62).toString()).append(typeName)
                    .toString();
            throw new IllegalArgumentException(message);
        }
    }

    public List<RecordItem> getItems() {
        return this.items;
    }

    public int getKind() {
        return this.kind;
    }

    /**
     * Returns null when the key is absent, as Bundle.getString does.
     */
    public String readString(String str) {
        checkKey(str, 1);
        return this.bundle.getString(str);
    }

    /**
     * Type 5 values are kept in milliseconds, and an absent key gives 0, as Bundle.getLong does.
     */
    public long readLong(String str) {
        checkKey(str, 5);
        return this.bundle.getLong(str);
    }

    public boolean hasItems() {
        List<RecordItem> list = this.items;
        return list != null && !list.isEmpty();
    }

    /**
     * The value may be null; only the key is checked, for emptiness and type.
     */
    public void writeString(String str, String str2) {
        checkKey(str, 1);
        this.bundle.putString(str, str2);
    }

    /**
     * The kind is always written. The items array is written only when it has entries. After that
     * come the registered keys the kind allows, under their remote names, and finally the
     * unregistered-looking values.
     */
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            // JSONObject.put throws only for invalid numbers, so the catch simply keeps going
            // without the kind.
            jSONObject.put(Array.get(strings6, 64).toString(), this.kind);
        } catch (JSONException unused) {
        }
        JSONArray jsonArray = TimeUtils.toJsonArray(this.items);
        if (jsonArray != null && jsonArray.length() != 0) {
            try {
                jSONObject.put(Array.get(strings6, 65).toString(), jsonArray);
            } catch (JSONException unused2) {
            }
        }
        // Builds the ordered list of local keys for this kind, which sets the order in which the
        // registered keys are written.
        ArrayList arrayList = new ArrayList();
        int i = this.kind;
        String strObj = Array.get(strings6, 7).toString();
        String strObj2 = Array.get(strings6, 13).toString();
        String strObj3 = Array.get(strings6, 15).toString();
        String strObj4 = Array.get(strings6, 11).toString();
        // Each kind begins with entry 11, except kind 5, which lists it third.
        if (i == 0) {
            Collections.addAll(arrayList, strObj4, strObj3, strObj2, strObj);
        } else if (i == 1) {
            Collections.addAll(arrayList, strObj4, Array.get(strings6, 33).toString(), strObj2, strObj);
        } else if (i == 2) {
            Collections.addAll(arrayList, strObj4, Array.get(strings6, 31).toString(), Array.get(strings6, 27).toString(), Array.get(strings6, 29).toString(), Array.get(strings6, 9).toString());
        } else if (i == 3) {
            Collections.addAll(arrayList, strObj4, strObj3, Array.get(strings6, 19).toString(), Array.get(strings6, 17).toString(), Array.get(strings6, 21).toString(), Array.get(strings6, 25).toString(), Array.get(strings6, 23).toString(), strObj);
        } else if (i != 4) {
            if (i == 5) {
                Collections.addAll(arrayList, Array.get(strings6, 59).toString(), Array.get(strings6, 57).toString(), strObj4, Array.get(strings6, 55).toString(), strObj2);
            }
        } else {
            Collections.addAll(arrayList, strObj4, strObj3, Array.get(strings6, 39).toString(), Array.get(strings6, 41).toString(), Array.get(strings6, 43).toString(), Array.get(strings6, 35).toString(), Array.get(strings6, 37).toString(), Array.get(strings6, 5).toString());
        }
        // These five shared keys are added for every kind; they are the five registered with type
        // code 5.
        Collections.addAll(arrayList, Array.get(strings6, 45).toString(), Array.get(strings6, 47).toString(), Array.get(strings6, 49).toString(), Array.get(strings6, 51).toString(), Array.get(strings6, 53).toString());
        try {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                // Keys missing from the Bundle are skipped, so nothing is written for a key that
                // was never set.
                if (this.bundle.containsKey(str)) {
                    KeyMap keyMap = keys;
                    int type = keyMap.getType(str);
                    if (type == 1) {
                        jSONObject.put(keyMap.toRemote(str), this.bundle.getString(str));
                    } else if (type == 2) {
                        jSONObject.put(keyMap.toRemote(str), this.bundle.getInt(str));
                    } else if (type == 3) {
                        jSONObject.put(keyMap.toRemote(str), this.bundle.getDouble(str));
                    } else if (type != 4) {
                        if (type == 5) {
                            // Stored milliseconds are turned into seconds for the remote side, and
                            // fromJson turns them back with secondsToMillis.
                            jSONObject.put(keyMap.toRemote(str), CastUtils.millisToSeconds(this.bundle.getLong(str)));
                        }
                    } else {
                        jSONObject.put(keyMap.toRemote(str), this.bundle.getString(str));
                    }
                }
            }
            // Copies every Bundle entry whose name does not begin with prefix entry 66, as long as
            // it is a String, Integer or Double, under its local name.
            for (String str2 : this.bundle.keySet()) {
                if (!str2.startsWith(Array.get(strings6, 66).toString())) {
                    Object obj = this.bundle.get(str2);
                    if ((obj instanceof String) || (obj instanceof Integer) || (obj instanceof Double)) {
                        jSONObject.put(str2, obj);
                    }
                }
            }
        } catch (JSONException unused3) {
        }
        return jSONObject;
    }

    // Two-way mapping between local and remote key names, with the value type of each local key.
    public static final class KeyMap {
        private static String[] strings;
        public final Map<String, String> localToRemote = new HashMap<>();
        public final Map<String, String> remoteToLocal = new HashMap<>();
        public final Map<String, Integer> types = new HashMap<>();

        public final KeyMap add(String str, String str2, int i) {
            this.localToRemote.put(str, str2);
            this.remoteToLocal.put(str2, str);
            this.types.put(str, i);
            return this;
        }

        public final String toRemote(String str) {
            return this.localToRemote.get(str);
        }

        public final String toLocal(String str) {
            return this.remoteToLocal.get(str);
        }

        /**
         * Returns 0 for an unregistered key, which checkKey treats as allowed for any type.
         */
        public final int getType(String str) {
            Integer num = this.types.get(str);
            if (num != null) {
                return num.intValue();
            }
            return 0;
        }
    }

    /**
     * Keeps the given list and Bundle as they are, so later changes through this object are seen
     * by whoever passed them in.
     */
    public Callbacks(List<RecordItem> list, Bundle bundle, int i) {
        this.holder = new Keys();
        this.items = list;
        this.bundle = bundle;
        this.kind = i;
    }

    /**
     * Sizes are checked first, so each key of the first Bundle only needs to be looked up in the
     * second. A null value matches only if the other Bundle holds the same key with a null value.
     * When both values are Bundles, a mismatch found by the recursive call returns false.
     */
    public final boolean bundlesEqual(Bundle bundle, Bundle bundle2) {
        if (bundle.size() != bundle2.size()) {
            return false;
        }
        for (String str : bundle.keySet()) {
            Object obj = bundle.get(str);
            Object obj2 = bundle2.get(str);
            if ((obj instanceof Bundle) && (obj2 instanceof Bundle) && !bundlesEqual((Bundle) obj, (Bundle) obj2)) {
                return false;
            }
            if (obj == null) {
                if (obj2 != null || !bundle2.containsKey(str)) {
                    return false;
                }
            } else if (!obj.equals(obj2)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Fails if the list passed to the constructor cannot be changed or is null.
     */
    public void addItem(RecordItem recordItem) {
        this.items.add(recordItem);
    }

    /**
     * Empties the Bundle and the list but leaves the kind as it is; fromJson resets the kind
     * itself.
     */
    public void clear() {
        this.bundle.clear();
        this.items.clear();
    }

    public boolean hasKey(String str) {
        return this.bundle.containsKey(str);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Callbacks)) {
            return false;
        }
        Callbacks callbacks = (Callbacks) obj;
        // The kind is not compared, so two objects that differ only in kind are equal.
        return bundlesEqual(this.bundle, callbacks.bundle) && this.items.equals(callbacks.items);
    }

    /**
     * Replaces the whole state: values and items are cleared and the kind goes back to 0. The kind
     * stays 0 if the JSON has no integer kind field.
     */
    public final void fromJson(JSONObject jSONObject) {
        String strObj = Array.get(strings6, 64).toString();
        clear();
        this.kind = 0;
        try {
            this.kind = jSONObject.getInt(strObj);
        } catch (JSONException unused) {
        }
        JSONArray jSONArrayOptJSONArray = jSONObject.optJSONArray(Array.get(strings6, 65).toString());
        if (jSONArrayOptJSONArray != null) {
            // Parsed records are appended to the list that was just cleared.
            TimeUtils.parseRecords(this.items, jSONArrayOptJSONArray);
        }
        // Same per-kind key lists as toJson, with the kind 3 list in a slightly different order;
        // they go into a set here because only membership matters.
        ArrayList arrayList = new ArrayList();
        int i = this.kind;
        String strObj2 = Array.get(strings6, 7).toString();
        String strObj3 = Array.get(strings6, 13).toString();
        String strObj4 = Array.get(strings6, 15).toString();
        String strObj5 = Array.get(strings6, 11).toString();
        if (i == 0) {
            Collections.addAll(arrayList, strObj5, strObj4, strObj3, strObj2);
        } else if (i == 1) {
            Collections.addAll(arrayList, strObj5, Array.get(strings6, 33).toString(), strObj3, strObj2);
        } else if (i == 2) {
            Collections.addAll(arrayList, strObj5, Array.get(strings6, 31).toString(), Array.get(strings6, 27).toString(), Array.get(strings6, 29).toString(), Array.get(strings6, 9).toString());
        } else if (i == 3) {
            Collections.addAll(arrayList, strObj5, Array.get(strings6, 19).toString(), strObj4, Array.get(strings6, 17).toString(), Array.get(strings6, 21).toString(), Array.get(strings6, 25).toString(), Array.get(strings6, 23).toString(), strObj2);
        } else if (i != 4) {
            if (i == 5) {
                Collections.addAll(arrayList, Array.get(strings6, 59).toString(), Array.get(strings6, 57).toString(), strObj5, Array.get(strings6, 55).toString(), strObj3);
            }
        } else {
            Collections.addAll(arrayList, strObj5, strObj4, Array.get(strings6, 39).toString(), Array.get(strings6, 41).toString(), Array.get(strings6, 43).toString(), Array.get(strings6, 35).toString(), Array.get(strings6, 37).toString(), Array.get(strings6, 5).toString());
        }
        Collections.addAll(arrayList, Array.get(strings6, 45).toString(), Array.get(strings6, 47).toString(), Array.get(strings6, 49).toString(), Array.get(strings6, 51).toString(), Array.get(strings6, 53).toString());
        HashSet hashSet = new HashSet(arrayList);
        try {
            Iterator<String> itKeys = jSONObject.keys();
            while (itKeys.hasNext()) {
                String next = itKeys.next();
                // The kind field is read above and is skipped here so that it is not stored as a
                // value.
                if (!strObj.equals(next)) {
                    KeyMap keyMap = keys;
                    String local = keyMap.toLocal(next);
                    if (local != null) {
                        // A registered key that the current kind does not allow is dropped, even
                        // though its remote name is known.
                        if (hashSet.contains(local)) {
                            try {
                                Object obj = jSONObject.get(next);
                                if (obj != null) {
                                    int type = keyMap.getType(local);
                                    if (type == 1) {
                                        // A value is stored only when its JSON type matches; for
                                        // example, a number sent for a type 1 key is ignored.
                                        if (obj instanceof String) {
                                            this.bundle.putString(local, (String) obj);
                                        }
                                    } else if (type != 2) {
                                        if (type == 3) {
                                            // optDouble also accepts numeric strings and gives NaN
                                            // when the value cannot be read as a number, and NaN
                                            // values are not stored.
                                            double dOptDouble = jSONObject.optDouble(next);
                                            if (!Double.isNaN(dOptDouble)) {
                                                this.bundle.putDouble(local, dOptDouble);
                                            }
                                        } else if (type == 4) {
                                            // A type 4 value is kept only if
                                            // TimeUtils.parseCalendar accepts it.
                                            if ((obj instanceof String) && TimeUtils.parseCalendar((String) obj) != null) {
                                                this.bundle.putString(local, (String) obj);
                                            }
                                        } else if (type == 5) {
                                            // Seconds from JSON are stored as milliseconds;
                                            // optLong gives 0 for a value that cannot be read as a
                                            // long, so such a value is stored as 0.
                                            this.bundle.putLong(local, CastUtils.secondsToMillis(jSONObject.optLong(next)));
                                        }
                                    } else if (obj instanceof Integer) {
                                        this.bundle.putInt(local, ((Integer) obj).intValue());
                                    }
                                }
                            } catch (JSONException unused2) {
                            }
                        }
                    } else {
                        // An unregistered remote name is kept under that same name if the value is
                        // a String, Integer or Double; other value types are skipped.
                        Object obj2 = jSONObject.get(next);
                        if (obj2 instanceof String) {
                            this.bundle.putString(next, (String) obj2);
                        } else if (obj2 instanceof Integer) {
                            this.bundle.putInt(next, ((Integer) obj2).intValue());
                        } else if (obj2 instanceof Double) {
                            this.bundle.putDouble(next, ((Double) obj2).doubleValue());
                        }
                    }
                }
            }
        } catch (JSONException unused3) {
        }
    }

    @Override // java.lang.Object
    public int hashCode() {
        // For example, one Bundle value whose hashCode is 5 and an empty items list (hashCode 1)
        // give 17*31+5 = 532, then 532*31+1 = 16493.
        int i = 17;
        for (String str : this.bundle.keySet()) {
            Object value = this.bundle.get(str);
            // The result depends on the order in which the Bundle returns its keys.
            i = (i * 31) + (value == null ? 0 : value.hashCode());
        }
        return (i * 31) + this.items.hashCode();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // The position returned by beginHeader must be passed to finishHeader after the three
        // fields are written.
        int iBeginHeader = ParcelWriter.beginHeader(parcel);
        // The fields are written with ids 2 (items), 3 (values) and 4 (kind); the kind is written
        // last.
        ParcelWriter.writeParcelableList(parcel, 2, getItems(), false);
        ParcelWriter.writeBundle(parcel, 3, this.bundle, false);
        ParcelWriter.writeInt(parcel, 4, getKind());
        ParcelWriter.finishHeader(parcel, iBeginHeader);
    }
}
