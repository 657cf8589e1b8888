/*
 * Rebuilds a ScanOptions from a parcel written in ParcelReader's field format. The object's end is
 * read first, then headers are read one by one, and each header's field id selects which local to
 * fill. The locals then go to the ScanOptions constructor in a fixed order. Fields that never
 * appear keep their defaults, and unknown ids are skipped, so a parcel with fewer or extra fields
 * is still read to the end before the final enforceEnd call.
 */
package app.scan.options;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

import java.util.List;

/** Reads the notification options that ScanOptions.writeToParcel wrote, field ids 2 to 33. */
public final class ResultCreator implements Parcelable.Creator<ScanOptions> {
    @Override
    public ScanOptions createFromParcel(Parcel parcel) {
        // end serves as a position bound: fields are read while the parcel's data position is
        // below it, so reading stops at this object's end.
        int end = ParcelReader.readObjectEnd(parcel);
        // Each local starts at the value the constructor receives when its field is absent: null
        // for the list, array, string and binder, and 0 for the numbers.
        List<String> formats = null;
        int[] formatIds = null;
        long timeout = 0;
        String appKey = null;
        int scanType = 0;
        int colorMode = 0;
        int encoding = 0;
        int quality = 0;
        int previewWidth = 0;
        int previewHeight = 0;
        int cropMode = 0;
        int rotation = 0;
        int flags = 0;
        int borderWidth = 0;
        int borderHeight = 0;
        int borderColor = 0;
        int borderStyle = 0;
        int gridSize = 0;
        int hintLevel = 0;
        int retryCount = 0;
        int zoom = 0;
        int focusX = 0;
        int focusY = 0;
        int exposure = 0;
        int flash = 0;
        int beep = 0;
        int vibrate = 0;
        int autoFocus = 0;
        int torch = 0;
        int maxResults = 0;
        int minResults = 0;
        IBinder callback = null;
        // Fields may arrive in any order and may repeat; a repeated id just overwrites the earlier
        // value, because each case only assigns its local.
        while (parcel.dataPosition() < end) {
            // Each header carries the field id that getFieldId extracts, and the same header is
            // passed to the read call that follows.
            int header = ParcelReader.readHeader(parcel);
            // Example: a header with field id 9 stores its int in quality, and one with id 33
            // reads a binder into callback.
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    formats = ParcelReader.readStringArrayList(parcel, header);
                    break;
                case 3:
                    formatIds = ParcelReader.readIntArray(parcel, header);
                    break;
                case 4:
                    timeout = ParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    appKey = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    scanType = ParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    colorMode = ParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    encoding = ParcelReader.readInt(parcel, header);
                    break;
                case 9:
                    quality = ParcelReader.readInt(parcel, header);
                    break;
                case 10:
                    previewWidth = ParcelReader.readInt(parcel, header);
                    break;
                case 11:
                    previewHeight = ParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    cropMode = ParcelReader.readInt(parcel, header);
                    break;
                case 13:
                    rotation = ParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    flags = ParcelReader.readInt(parcel, header);
                    break;
                case 15:
                    borderWidth = ParcelReader.readInt(parcel, header);
                    break;
                case 16:
                    borderHeight = ParcelReader.readInt(parcel, header);
                    break;
                case 17:
                    borderColor = ParcelReader.readInt(parcel, header);
                    break;
                case 18:
                    borderStyle = ParcelReader.readInt(parcel, header);
                    break;
                case 19:
                    gridSize = ParcelReader.readInt(parcel, header);
                    break;
                case 20:
                    hintLevel = ParcelReader.readInt(parcel, header);
                    break;
                case 21:
                    retryCount = ParcelReader.readInt(parcel, header);
                    break;
                case 22:
                    zoom = ParcelReader.readInt(parcel, header);
                    break;
                case 23:
                    focusX = ParcelReader.readInt(parcel, header);
                    break;
                case 24:
                    focusY = ParcelReader.readInt(parcel, header);
                    break;
                case 25:
                    exposure = ParcelReader.readInt(parcel, header);
                    break;
                case 26:
                    flash = ParcelReader.readInt(parcel, header);
                    break;
                case 27:
                    beep = ParcelReader.readInt(parcel, header);
                    break;
                case 28:
                    vibrate = ParcelReader.readInt(parcel, header);
                    break;
                case 29:
                    autoFocus = ParcelReader.readInt(parcel, header);
                    break;
                case 30:
                    torch = ParcelReader.readInt(parcel, header);
                    break;
                case 31:
                    maxResults = ParcelReader.readInt(parcel, header);
                    break;
                case 32:
                    minResults = ParcelReader.readInt(parcel, header);
                    break;
                case 33:
                    // The binder is passed to ScanOptions exactly as read and is not wrapped in
                    // any interface here.
                    callback = ParcelReader.readBinder(parcel, header);
                    break;
                default:
                    // Unknown ids, such as 1 or anything above 33, go to skipField instead of
                    // failing, so the loop moves on to the next header.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Called once the loop has reached end, with the same end value that was read at the
        // start.
        ParcelReader.enforceEnd(parcel, end);
        // Arguments are passed in field-id order from 2 to 33, so moving one would put its value
        // into another parameter's place.
        return new ScanOptions(formats, formatIds, timeout, appKey, scanType, colorMode, encoding, quality, previewWidth, previewHeight, cropMode, rotation, flags, borderWidth, borderHeight, borderColor, borderStyle, gridSize, hintLevel, retryCount, zoom, focusX, focusY, exposure, flash, beep, vibrate, autoFocus, torch, maxResults, minResults, callback);
    }

    @Override
    public ScanOptions[] newArray(int size) {
        // Returns an array of nulls of the given size, as Parcelable.Creator requires for typed
        // array reads.
        return new ScanOptions[size];
    }
}
