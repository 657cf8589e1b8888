/*
 * Holds a set of text styling values (scale, colours, font, decoration, alignment, transform, plus
 * a free-form JSON object of extras) and converts them to and from a JSONObject and into a Parcel.
 * toJson and readFromJson share the decoded keys table: each field's JSON key and each allowed
 * string value sit at fixed indices, and both methods must use the same index for the same
 * meaning. Small int codes become key-table strings, colours become text through formatColor and
 * parseColor, and extras travel as parsed JSON in memory but as jsonString text in a parcel. All
 * fields are public and mutable.
 */
package cast.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;

import org.json.JSONException;
import org.json.JSONObject;

import app.cast.media.CastUtils;
import app.service.connection.Objects;
import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;
import app.security.util.JsonComparator;

import app.strings.StringDecoder;

public final class TextStyle extends ParcelBase {
    public static final Parcelable.Creator<TextStyle> CREATOR;
    /**
     * Decoded once in the static block and then only read; index 0 is the colour format string and
     * the other indices are JSON keys and values used by toJson and readFromJson.
     */
    private static String[] keys;

    public int alignment;

    public int backgroundColor;

    public int color;

    public int decoration;

    public int decorationWidth;

    public String fontName;

    public int fontStyle;

    public float scale;

    public int shadowColor;

    public int strokeColor;

    public int transform;

    /**
     * Parsed form of jsonString; null when there are no extras or when the text did not parse.
     */
    public JSONObject extras;
    /**
     * Text form of extras; only the constructor parses it and only writeToParcel refreshes it, so
     * after readFromJson or a direct change to extras it can be stale until the next parcel write.
     */
    public String jsonString;

    static {
        // The JSON keys, values and the color format are stored encoded and decoded once here.
        String[] encoded = {"ScKit-c3a8ae7e4a60e5c919287b57e29981f1a6734e898f06888d8ca9ca59929be807", "ScKit-220c9bcedd77e1f7d2a1ca3b1c7ab321", "ScKit-05ed38918dbf41545ce3367de783e4fa", "ScKit-ff5e36d02d16dca05ddfeeee9f1e72f0", "ScKit-0f2da62a5eb075a066e940215953b746", "ScKit-698c2deca3a8aae438d58d3d1f5a3d54", "ScKit-4aad2be2d3afa6900150d3b0c6639306", "ScKit-7c11b29b72ff5a64d6c354f67a784853", "ScKit-b68e6e4d1c1b5f0b170ef64bc67fcb75", "ScKit-1c6a651ef8653929d8cc557a9865d6d1", "ScKit-05d679960cfdaa725ca60426832d0317", "ScKit-6246d49346fa5b5a818b98b6d18198f3", "ScKit-3896f1ebefef23894f7a275da4dc5c2f", "ScKit-9c1f610b5a6f5a040cf93c4a363c319a", "ScKit-47f8b3f5eab7bae7801e1e3aee153cc1", "ScKit-bcfc2c50e7eb6407d29f15144d95e496df3d7edbcdf9b1e7054091727df6d8c5", "ScKit-f2a3908db5c3fce8c7d450728b3483be", "ScKit-afead533db4f6461eff4ca01d473429054539b81fc2c4faf60e6281303e95bc2", "ScKit-8ca33cf2bd79f7912fc8a108b923ba97", "ScKit-19ee1142660d5646fc5876cf61ce2c87", "ScKit-f7e9c94a5682afaf556db7b63490b6f7", "ScKit-5312e70447d2ed80d2539572dfc1da0d7cf41b734b71cc317c3a369c286f74df", "ScKit-82d3671767b8c5e02ce050b1f262660f", "ScKit-07cd1eaaa747cf37bc80c5ab476bb50782d3671767b8c5e02ce050b1f262660f", "ScKit-912190c3b635f4933d836c79261a6e2d", "ScKit-a6ad74f41d04e6ce3b39cf66cff15a65", "ScKit-0a12170ff7e13eb0ba5b2d291192bb11", "ScKit-f709449e5bbab7deba2cb7f242234ee1", "ScKit-376cd745d80c7232dcdc9472f8e8e4d8", "ScKit-f80b9cdea451071eca38902c8f026f4e"};
        // Sized to 30 to match the thirty encoded entries, since the code reads indices 0 through
        // 29.
        String[] decoded = new String[30];
        for(int index = 0; index < encoded.length; index++) {
            decoded[index] = StringDecoder.decode(encoded[index]);
        }
        keys = decoded;
        // Set after keys so that nothing created through CREATOR can run before the table is
        // filled.
        CREATOR = new ConfigCreator();
    }

    /**
     * Passes -1 (0xFFFFFFFF) for fontStyle, decoration, alignment and transform; none of these
     * match a case in toJson, so a default instance writes only scale and omits those four keys,
     * while colour 0 is likewise omitted.
     */
    public TextStyle() {
        this(1.0f, 0, 0, 0xFFFFFFFF, 0, 0xFFFFFFFF, 0, 0, null, 0xFFFFFFFF, -1, null);
    }

    public TextStyle(float scale, int color, int backgroundColor, int fontStyle, int strokeColor, int decoration, int shadowColor, int decorationWidth, String fontName, int alignment, int transform, String jsonString) {
        super();
        this.extras = null;
        this.scale = scale;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.fontStyle = fontStyle;
        this.strokeColor = strokeColor;
        this.decoration = decoration;
        this.shadowColor = shadowColor;
        this.decorationWidth = decorationWidth;
        this.fontName = fontName;
        this.alignment = alignment;
        this.transform = transform;
        this.jsonString = jsonString;
        // Bad JSON is not reported: both extras and jsonString are cleared, so the object never
        // keeps text that failed to parse.
        if(this.jsonString != null) {
            try {
                this.extras = new JSONObject(this.jsonString);
            }
            catch(JSONException e) {
                this.extras = null;
                this.jsonString = null;
            }
        }
    }

    /**
     * Expects '#' followed by eight hex digits in RRGGBBAA order and returns an Android ARGB int;
     * for example "#FF000080" gives red 255, green 0, blue 0, alpha 128, so Color.argb yields
     * 0x80FF0000.
     */
    public static int parseColor(String text) {
        int result;
        // Null, the empty string returned by optString for a missing key, or any length other than
        // 9 all map to 0, which is also the value toJson treats as "no colour".
        if(text == null || text.length() != 9) {
            result = 0;
        }
        else if(text.charAt(0) != 35) {
            result = 0;
        }
        else {
            try {
                int red = Integer.parseInt(text.substring(1, 3), 16);
                int green = Integer.parseInt(text.substring(3, 5), 16);
                int blue = Integer.parseInt(text.substring(5, 7), 16);
                int alpha = Integer.parseInt(text.substring(7, 9), 16);
                result = Color.argb(alpha, red, green, blue);
            }
            catch(NumberFormatException e) {
                result = 0;
            }
        }

        return result;
    }

    /**
     * Passes the channels in red, green, blue, alpha order, the same order parseColor reads them,
     * so a colour survives a format-then-parse round trip through the key-0 format string.
     */
    public static String formatColor(int color) {
        return String.format(Array.get(TextStyle.keys, 0).toString(), new Object[]{Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color)});
    }

    /**
     * These getters return the raw fields; writeToParcel reads the values through them.
     */
    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    public int getStrokeColor() {
        return this.strokeColor;
    }

    public int getFontStyle() {
        return this.fontStyle;
    }

    public String getFontName() {
        return this.fontName;
    }

    public int getAlignment() {
        return this.alignment;
    }

    public float getScale() {
        return this.scale;
    }

    public int getTransform() {
        return this.transform;
    }

    public int getColor() {
        return this.color;
    }

    public int getShadowColor() {
        return this.shadowColor;
    }

    public int getDecorationWidth() {
        return this.decorationWidth;
    }

    public int getDecoration() {
        return this.decoration;
    }

    /**
     * Builds a fresh object on each call; fields holding 0 for colours, or holding a code with no
     * matching case, are left out rather than written as defaults.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // Scale is always written, even at its default of 1.0.
            json.put(Array.get(TextStyle.keys, 1).toString(), this.scale);
            if(this.color != 0) {
                json.put(Array.get(TextStyle.keys, 2).toString(), TextStyle.formatColor(this.color));
            }

            if(this.backgroundColor != 0) {
                json.put(Array.get(TextStyle.keys, 3).toString(), TextStyle.formatColor(this.backgroundColor));
            }

            // Index 4 is reused as the value for fontStyle 0 and, below, for decoration 0, so
            // readFromJson maps that one string back to 0 for both keys.
            int value = this.fontStyle;
            String zeroValue = Array.get(TextStyle.keys, 4).toString();
            String fontStyleKey = Array.get(TextStyle.keys, 5).toString();
            if(value != 0) {
                String fontStyleValue;
                // Codes 1 to 4 map to indices 9 down to 6; readFromJson walks the same pairs,
                // which is what keeps the round trip stable.
                switch(value) {
                    case 1: {
                        fontStyleValue = Array.get(TextStyle.keys, 9).toString();
                        break;
                    }
                    case 2: {
                        fontStyleValue = Array.get(TextStyle.keys, 8).toString();
                        break;
                    }
                    case 3: {
                        fontStyleValue = Array.get(TextStyle.keys, 7).toString();
                        break;
                    }
                    case 4: {
                        fontStyleValue = Array.get(TextStyle.keys, 6).toString();
                        break;
                    }
                    default: {
                        fontStyleValue = null;
                        break;
                    }
                }

                if(fontStyleValue != null) {
                    json.put(fontStyleKey, fontStyleValue);
                }
            }
            else {
                json.put(fontStyleKey, zeroValue);
            }

            if(this.strokeColor != 0) {
                json.put(Array.get(TextStyle.keys, 10).toString(), TextStyle.formatColor(this.strokeColor));
            }

            // Index 11 serves as decoration 1 and also as transform 0 further down, so the two
            // fields share one string value under different keys.
            value = this.decoration;
            String sharedValue = Array.get(TextStyle.keys, 11).toString();
            String decorationKey = Array.get(TextStyle.keys, 12).toString();
            if(value != 0) {
                String decorationValue;
                switch(value) {
                    case 1: {
                        decorationValue = sharedValue;
                        break;
                    }
                    case 2: {
                        decorationValue = Array.get(TextStyle.keys, 13).toString();
                        break;
                    }
                    default: {
                        decorationValue = null;
                        break;
                    }
                }

                if(decorationValue != null) {
                    json.put(decorationKey, decorationValue);
                }
            }
            else {
                json.put(decorationKey, zeroValue);
            }

            if(this.shadowColor != 0) {
                json.put(Array.get(TextStyle.keys, 14).toString(), TextStyle.formatColor(this.shadowColor));
            }

            // Width is written only for decoration code 2, and readFromJson reads it back only
            // under that same condition.
            if(this.decoration == 2) {
                json.put(Array.get(TextStyle.keys, 15).toString(), this.decorationWidth);
            }

            if(this.fontName != null) {
                json.put(Array.get(TextStyle.keys, 16).toString(), this.fontName);
            }

            value = this.alignment;
            String alignmentKey = Array.get(TextStyle.keys, 17).toString();
            String alignmentValue;
            // Alignment codes 0 to 6 map to indices 24 down to 18; the default -1 falls through
            // and no alignment key is written.
            switch(value) {
                case 0: {
                    alignmentValue = Array.get(TextStyle.keys, 24).toString();
                    break;
                }
                case 1: {
                    alignmentValue = Array.get(TextStyle.keys, 23).toString();
                    break;
                }
                case 2: {
                    alignmentValue = Array.get(TextStyle.keys, 22).toString();
                    break;
                }
                case 3: {
                    alignmentValue = Array.get(TextStyle.keys, 21).toString();
                    break;
                }
                case 4: {
                    alignmentValue = Array.get(TextStyle.keys, 20).toString();
                    break;
                }
                case 5: {
                    alignmentValue = Array.get(TextStyle.keys, 19).toString();
                    break;
                }
                case 6: {
                    alignmentValue = Array.get(TextStyle.keys, 18).toString();
                    break;
                }
                default: {
                    alignmentValue = null;
                    break;
                }
            }

            if(alignmentValue != null) {
                json.put(alignmentKey, alignmentValue);
            }

            value = this.transform;
            String transformKey = Array.get(TextStyle.keys, 25).toString();
            String transformValue;
            // Transform codes 0 to 3 use index 11 and then indices 28 down to 26; any other code
            // omits the key.
            switch(value) {
                case 0: {
                    transformValue = sharedValue;
                    break;
                }
                case 1: {
                    transformValue = Array.get(TextStyle.keys, 28).toString();
                    break;
                }
                case 2: {
                    transformValue = Array.get(TextStyle.keys, 27).toString();
                    break;
                }
                case 3: {
                    transformValue = Array.get(TextStyle.keys, 26).toString();
                    break;
                }
                default: {
                    transformValue = null;
                    break;
                }
            }

            if(transformValue != null) {
                json.put(transformKey, transformValue);
            }

            // Extras are nested as a JSON object, not as the jsonString text.
            if(this.extras != null) {
                json.put(Array.get(TextStyle.keys, 29).toString(), this.extras);
            }
        }
        catch(JSONException ignored) {
        }

        return json;
    }

    /**
     * Overwrites fields in place rather than building a new object; colours, fontName and extras
     * are always replaced, but fontStyle, decoration, alignment, transform and decorationWidth
     * keep their current values when the key is missing or its string is unknown.
     */
    public void readFromJson(JSONObject json) throws JSONException {
        // A missing scale key gives 1.0, matching the no-argument constructor.
        this.scale = ((float)json.optDouble(Array.get(TextStyle.keys, 1).toString(), 1));
        // A missing colour key yields "" from optString, which parseColor turns into 0.
        this.color = TextStyle.parseColor(json.optString(Array.get(TextStyle.keys, 2).toString()));
        this.backgroundColor = TextStyle.parseColor(json.optString(Array.get(TextStyle.keys, 3).toString()));
        String name = Array.get(TextStyle.keys, 5).toString();
        if(json.has(name)) {
            // getString throws JSONException if the value is JSON null, and that propagates to the
            // caller.
            String value = json.getString(name);
            String zeroValue = Array.get(TextStyle.keys, 4).toString();
            if(zeroValue.equals(value)) {
                this.fontStyle = 0;
            }
            else if(Array.get(TextStyle.keys, 9).toString().equals(value)) {
                this.fontStyle = 1;
            }
            else if(Array.get(TextStyle.keys, 8).toString().equals(value)) {
                this.fontStyle = 2;
            }
            else if(Array.get(TextStyle.keys, 7).toString().equals(value)) {
                this.fontStyle = 3;
            }
            else if(Array.get(TextStyle.keys, 6).toString().equals(value)) {
                this.fontStyle = 4;
            }
        }

        this.strokeColor = TextStyle.parseColor(json.optString(Array.get(TextStyle.keys, 10).toString()));
        name = Array.get(TextStyle.keys, 12).toString();
        if(json.has(name)) {
            String value = json.getString(name);
            String zeroValue = Array.get(TextStyle.keys, 4).toString();
            String sharedValue = Array.get(TextStyle.keys, 11).toString();
            if(zeroValue.equals(value)) {
                this.decoration = 0;
            }
            else if(sharedValue.equals(value)) {
                this.decoration = 1;
            }
            else if(Array.get(TextStyle.keys, 13).toString().equals(value)) {
                this.decoration = 2;
            }
        }

        this.shadowColor = TextStyle.parseColor(json.optString(Array.get(TextStyle.keys, 14).toString()));
        // Uses the decoration just read, or the one already held if the key was absent, so the key
        // order inside this method matters.
        if(this.decoration == 2) {
            this.decorationWidth = json.optInt(Array.get(TextStyle.keys, 15).toString(), 0);
        }

        // With a null fallback, a missing font key leaves fontName null, which toJson then omits.
        this.fontName = json.optString(Array.get(TextStyle.keys, 16).toString(), null);
        name = Array.get(TextStyle.keys, 17).toString();
        if(json.has(name)) {
            // The nested checks try the alignment strings in the same index order toJson uses,
            // from 24 for code 0 down to 18 for code 6.
            String value = json.getString(name);
            name = Array.get(TextStyle.keys, 24).toString();
            if(name.equals(value)) {
                this.alignment = 0;
            }
            else {
                name = Array.get(TextStyle.keys, 23).toString();
                if(name.equals(value)) {
                    this.alignment = 1;
                }
                else {
                    name = Array.get(TextStyle.keys, 22).toString();
                    if(name.equals(value)) {
                        this.alignment = 2;
                    }
                    else {
                        name = Array.get(TextStyle.keys, 21).toString();
                        if(name.equals(value)) {
                            this.alignment = 3;
                        }
                        else {
                            name = Array.get(TextStyle.keys, 20).toString();
                            if(name.equals(value)) {
                                this.alignment = 4;
                            }
                            else {
                                name = Array.get(TextStyle.keys, 19).toString();
                                if(name.equals(value)) {
                                    this.alignment = 5;
                                }
                                else {
                                    name = Array.get(TextStyle.keys, 18).toString();
                                    if(name.equals(value)) {
                                        this.alignment = 6;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        name = Array.get(TextStyle.keys, 25).toString();
        if(json.has(name)) {
            String value = json.getString(name);
            String oneValue = Array.get(TextStyle.keys, 28).toString();
            String candidate = Array.get(TextStyle.keys, 27).toString();
            String threeValue = Array.get(TextStyle.keys, 26).toString();
            if(oneValue.equals(value)) {
                this.transform = 1;
            }
            else if(candidate.equals(value)) {
                this.transform = 2;
            }
            else if(threeValue.equals(value)) {
                this.transform = 3;
            }
            else {
                // Index 11 is checked last because it is the shared value from the decoration
                // mapping; it means transform 0 here.
                candidate = Array.get(TextStyle.keys, 11).toString();
                if(candidate.equals(value)) {
                    this.transform = 0;
                }
            }
        }

        // Gives null when the key is missing or not an object; jsonString is not updated here.
        this.extras = json.optJSONObject(Array.get(TextStyle.keys, 29).toString());
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof TextStyle)) {
            return false;
        }

        TextStyle that = (TextStyle)other;
        // Instances differ if exactly one of them has extras.
        if((this.extras == null ? 1 : 0) != (that.extras == null ? 1 : 0)) {
            return false;
        }

        // Extras are compared by JSON content through JsonComparator rather than by object
        // identity or text; jsonString takes no part in equality.
        if(this.extras != null && that.extras != null && !JsonComparator.jsonEquals(this.extras, that.extras)) {
            return false;
        }

        // Floats are compared with ==, so a NaN scale never equals itself.
        return this.scale == that.scale && this.color == that.color && this.backgroundColor == that.backgroundColor && this.fontStyle == that.fontStyle && this.strokeColor == that.strokeColor && this.decoration == that.decoration && this.shadowColor == that.shadowColor && this.decorationWidth == that.decorationWidth && CastUtils.equalsNullSafe(this.fontName, that.fontName) && this.alignment == that.alignment && this.transform == that.transform;
    }

    @Override
    public int hashCode() {
        // Extras enter the hash as their JSON text, or as "null" when absent.
        return Objects.hashAll(Float.valueOf(this.scale), Integer.valueOf(this.color), Integer.valueOf(this.backgroundColor), Integer.valueOf(this.fontStyle), Integer.valueOf(this.strokeColor), Integer.valueOf(this.decoration), Integer.valueOf(this.shadowColor), Integer.valueOf(this.decorationWidth), this.fontName, Integer.valueOf(this.alignment), Integer.valueOf(this.transform), String.valueOf(this.extras));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Rebuilt from extras just before writing, so the parcel carries the current extras even
        // after readFromJson or a direct change to the field.
        this.jsonString = this.extras == null ? null : this.extras.toString();
        // The position returned here must be passed to finishHeader once every field has been
        // written.
        int start = ParcelWriter.beginHeader(parcel);
        // Ids 2 to 13 tag each field in the parcel; a reader keyed on them depends on each id
        // staying with the same field.
        ParcelWriter.writeFloat(parcel, 2, this.getScale());
        ParcelWriter.writeInt(parcel, 3, this.getColor());
        ParcelWriter.writeInt(parcel, 4, this.getBackgroundColor());
        ParcelWriter.writeInt(parcel, 5, this.getFontStyle());
        ParcelWriter.writeInt(parcel, 6, this.getStrokeColor());
        ParcelWriter.writeInt(parcel, 7, this.getDecoration());
        ParcelWriter.writeInt(parcel, 8, this.getShadowColor());
        ParcelWriter.writeInt(parcel, 9, this.getDecorationWidth());
        ParcelWriter.writeString(parcel, 10, this.getFontName(), false);
        ParcelWriter.writeInt(parcel, 11, this.getAlignment());
        ParcelWriter.writeInt(parcel, 12, this.getTransform());
        ParcelWriter.writeString(parcel, 13, this.jsonString, false);
        ParcelWriter.finishHeader(parcel, start);
    }
}
