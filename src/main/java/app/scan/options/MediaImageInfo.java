/*
 * Immutable parcelable record of an image URL, an int width and alt text. writeToParcel writes the
 * three values as fields 2, 3 and 4 inside a header block opened by beginHeader and closed by
 * finishHeader, and CREATOR (a StatusCreator) is the matching reader that rebuilds instances.
 */
package app.scan.options;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;

/**
 * Data class for media image.
 */
public class MediaImageInfo extends ParcelBase {

    public final String url;
    public final int width;
    public final String altText;

    public MediaImageInfo(String url,
                          int width,
                          String altText) {
        this.url = url;
        this.width = width;
        this.altText = altText;
    }

    /**
     * The image's URL
     */
    public String getUrl() {
        return url;
    }

    /**
     * The image alt text
     */
    public String getAltText() {
        return altText;
    }

    /**
     * The image width
     */
    public int getWidth() {
        return width;
    }

    /**
     * Parcelable requires this static CREATOR field so the framework can recreate instances from a
     * parcel.
     */
    public static final Parcelable.Creator<MediaImageInfo> CREATOR = new StatusCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeString(dest, 2, getUrl(), false);
        ParcelWriter.writeInt(dest, 3, getWidth());
        ParcelWriter.writeString(dest, 4, getAltText(), false);
        // finishHeader must receive the position that beginHeader returned, so that the block's
        // length can be recorded around the fields written in between.
        ParcelWriter.finishHeader(dest, header);
    }
}
