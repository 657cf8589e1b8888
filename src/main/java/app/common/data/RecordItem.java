/*
 * Immutable value whose main constructor enforces a non-null address and non-negative sizes. The
 * JSON constructor and the parcel creator both go through it, so every instance keeps those rules.
 */
package app.common.data;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An image on the web: its address and its size in pixels (0 when not known). It travels in
 * parcels and as JSON ("url", "width", "height").
 */
public class RecordItem implements Parcelable {
    private final Uri uri;
    private final int width;
    private final int height;

    public RecordItem(Uri uri, int width, int height) {
        // The JSON constructor passes null when the url key is absent, so that case also fails
        // here.
        if (uri == null) {
            throw new IllegalArgumentException("url cannot be null");
        }
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("width and height must not be negative");
        }
        this.uri = uri;
        this.width = width;
        this.height = height;
    }

    /**
     * @throws IllegalArgumentException when the object holds no url or a negative size
     */
    public RecordItem(JSONObject json) {
        // optInt falls back to 0 for a missing width or height. A negative value fails the main
        // constructor, so {"url":"u","width":-1} throws.
        this(json.has("url") ? Uri.parse(json.optString("url")) : null,
                json.optInt("width", 0), json.optInt("height", 0));
    }

    public Uri getUri() {
        return uri;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("url", uri.toString());
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException ignored) {
        }
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (uri, width, height) must match the read order in createFromParcel.
        dest.writeParcelable(uri, flags);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    public static final Creator<RecordItem> CREATOR = new Creator<RecordItem>() {
        @Override
        public RecordItem createFromParcel(Parcel source) {
            Uri uri = source.readParcelable(Uri.class.getClassLoader());
            // Java evaluates arguments left to right, so the first readInt becomes width and the
            // second height, as written by writeToParcel.
            return new RecordItem(uri, source.readInt(), source.readInt());
        }

        @Override
        public RecordItem[] newArray(int size) {
            return new RecordItem[size];
        }
    };
}
