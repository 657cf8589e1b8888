/*
 * Holds a fixed set of scan settings that can travel between processes in a Parcel. The nested
 * Builder starts from shared default formats and from thirteen integers it resolves by name
 * through parseInt. The caller can change its public fields or set the app key. build then
 * resolves fourteen more integers the same way and hands everything to the constructor, which
 * copies the format list and id array and turns the optional binder into a CallbackInterface.
 * writeToParcel writes every field as a numbered entry, and CREATOR is the Parcelable entry point
 * for reading one back.
 */
package app.scan.options;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;

import app.strings.StringDecoder;

/**
 * Every field is final and set once in the constructor, so an instance does not change after
 * construction except through the list returned by getFormats.
 */
public class ScanOptions extends ParcelBase {

    /**
     * Three decoded strings. Indices 0 and 1 feed defaultFormats, and index 2 is the descriptor
     * passed to queryLocalInterface in the constructor.
     */
    private static String[] names;

    // Decodes the obfuscated string table before the defaults below use it
    static {
        String[] encoded = {"ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af745e752479590fb851fa0f0174f91e445452e4da93f95d6b0944d526fde839bbb6b",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af7453328f4f333f9e98386717b32fb497c5b3b5c4626ff62b5bb26f200e6f6652e86",
                "ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af7457c517c2477a9a841e1c891c71c3a74f99e5995e251ec871760dbc9ba1b644d910117d4938fc7dfbed27827fca8e666c1"};
        String[] decoded = new String[3];
        // Each slot is filled independently, so the order of these three calls has no effect on
        // the result.
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        names = decoded;
    }

    /**
     * Arrays.asList gives a fixed-size list, and this single instance is what getDefaultFormats
     * hands to every new Builder.
     */
    public static final List<String> defaultFormats = Arrays.asList(names[0].toString(), names[1].toString());

    /**
     * Parallel to defaultFormats: id 0 goes with the first default format and id 1 with the
     * second.
     */
    public static final int[] defaultFormatIds = new int[] {
        0, 1
    };

    /**
     * A private ArrayList copy of whatever list was passed in, or null when null was passed.
     */
    public final List<String> formats;
    /**
     * A private copy of the array passed in, or null; getFormatIds hands out a further copy.
     */
    public final int[] formatIds;
    public final long timeout;
    public final String appKey;
    public final int scanType;
    public final int colorMode;
    public final int encoding;
    public final int quality;
    public final int previewWidth;
    public final int previewHeight;
    public final int cropMode;
    public final int rotation;
    public final int flags;
    public final int borderWidth;
    public final int borderHeight;
    public final int borderColor;
    public final int borderStyle;

    /**
     * The fourteen fields from here to minResults cannot be set through Builder; build always
     * fills them from parseInt lookups.
     */
    public final int gridSize;
    public final int hintLevel;
    public final int retryCount;
    public final int zoom;
    public final int focusX;
    public final int focusY;
    public final int exposure;
    public final int flash;
    public final int beep;
    public final int vibrate;
    public final int autoFocus;
    public final int torch;
    public final int maxResults;
    public final int minResults;
    /**
     * Null when no binder was supplied. Otherwise it is either the in-process implementation or a
     * TrackListProxy around a remote binder.
     */
    public final CallbackInterface callback;

    public static final class Builder {
        /**
         * Twenty-nine decoded names. Indices 0 to 12 are the defaults for the public int fields,
         * 13 and 14 name the class and static method that parseInt calls, and 15 to 28 are the
         * values build resolves for the remaining fields.
         */
        private static String[] keys;

        // Decodes the lookup names used by parseInt
        static {
            String[] encoded = {"ScKit-741d06b62d647ac875c1b0cdeaef57a54f369950531095c4956ff78b1f00c90e",
                    "ScKit-bbfc6e6c2f923de5a88d201e089b8d7671a472cc30f8b48f0014243169da2a3e",
                    "ScKit-1cf87995f6793bb8cc25f1885ae5e74276e7aa8e4150e32bee53f91aa2059678",
                    "ScKit-5047c64790f5caf3b69648fb2da08ce7eb23857af36a30c842cc3f8574b4044d",
                    "ScKit-d52b5cb50d38259881786b83aeb3f43aef57bd4dc593973de23486bb542deffc",
                    "ScKit-853a36f535a73c721a4cbc471d14edb2ef57bd4dc593973de23486bb542deffc",
                    "ScKit-b47e8b841b556d22cc111c82ed48212e36beffe37d33fd2c6ed5878079449185",
                    "ScKit-cad7460f825e510cf6de5956ac14ff854f369950531095c4956ff78b1f00c90e",
                    "ScKit-86520db3fc1f8d583b0be48a83bd12ec4f369950531095c4956ff78b1f00c90e",
                    "ScKit-6e7920966296a2c34f61071221e1aad58fb2b3ac3b4c1496bd401062488b5f25",
                    "ScKit-1500de481a0e36dd3b2c2c01e8be02f4ef57bd4dc593973de23486bb542deffc",
                    "ScKit-975844c2ec92817d52b1ba9dec50e8cdef57bd4dc593973de23486bb542deffc",
                    "ScKit-ecf89af6d4b1dc170a7ad7164ff80cbca4c7682ace783f4621d8fcfd3c331523",
                    "ScKit-ba3e8b5cd78f7610604f1094f21b092f34354ffa6fcd9604fbb0c10d161af745fc580035ef0246a454d18345a38b84d222a5b2d697caa8f6bb52b7446136607be87a5ce73f6ce994aaf27c1f6c70451a",
                    "ScKit-7cd525c92e3423ad9b587c0b0852d1623bd11c5b394cab2810c5684ff09ef45a",
                    "ScKit-b959c596f87ae46f3a61384fd38c72ecb60650a38c91eecc3cacf2af21cbe11d",
                    "ScKit-3cbc564ad3e6bca4fc4463a46772be2690cd6f4bbfa56b6987b20051ffaa1b38",
                    "ScKit-f55dc70399d0471062740f8ce9992398f1f8e5c11f23c28f5684448b9d0c99da",
                    "ScKit-8855622d7417c5370f375a0673607b6d7cf41b734b71cc317c3a369c286f74df",
                    "ScKit-087239beb451041db502dc09de1ee4e4",
                    "ScKit-1ffbf6778a1f51c1f4a31eac4ffb23828fb2b3ac3b4c1496bd401062488b5f25",
                    "ScKit-84819b755d37e48c27f32e2b738e044a8fb2b3ac3b4c1496bd401062488b5f25",
                    "ScKit-7a0128778097c44fe3f19e55640d926e76e7aa8e4150e32bee53f91aa2059678",
                    "ScKit-7f29c3ce8fc4a275d0025e11de1f565836beffe37d33fd2c6ed5878079449185",
                    "ScKit-66092263bd7d0c617c256014fea2405d36beffe37d33fd2c6ed5878079449185",
                    "ScKit-f23c565fdee3cfd141351daf35068a83eb23857af36a30c842cc3f8574b4044d",
                    "ScKit-9e85d89a119cc9af1fcc29c87a3513f28fb2b3ac3b4c1496bd401062488b5f25",
                    "ScKit-4e30a1ce2d2bf1b9967ad100d2546f3e8fb2b3ac3b4c1496bd401062488b5f25",
                    "ScKit-a674fc917fbbb8d5d0e10e5a72552842ef57bd4dc593973de23486bb542deffc"};
            // The slots are filled in no particular order; only the final contents of the array
            // matter, since each index is written exactly once before keys is assigned.
            String[] decoded = new String[29];
            decoded[5] = StringDecoder.decode(encoded[5]);
            decoded[22] = StringDecoder.decode(encoded[22]);
            decoded[7] = StringDecoder.decode(encoded[7]);
            decoded[18] = StringDecoder.decode(encoded[18]);
            decoded[27] = StringDecoder.decode(encoded[27]);
            decoded[14] = StringDecoder.decode(encoded[14]);
            decoded[19] = StringDecoder.decode(encoded[19]);
            decoded[12] = StringDecoder.decode(encoded[12]);
            decoded[16] = StringDecoder.decode(encoded[16]);
            decoded[23] = StringDecoder.decode(encoded[23]);
            decoded[28] = StringDecoder.decode(encoded[28]);
            decoded[1] = StringDecoder.decode(encoded[1]);
            decoded[26] = StringDecoder.decode(encoded[26]);
            decoded[15] = StringDecoder.decode(encoded[15]);
            decoded[0] = StringDecoder.decode(encoded[0]);
            decoded[25] = StringDecoder.decode(encoded[25]);
            decoded[17] = StringDecoder.decode(encoded[17]);
            decoded[21] = StringDecoder.decode(encoded[21]);
            decoded[10] = StringDecoder.decode(encoded[10]);
            decoded[2] = StringDecoder.decode(encoded[2]);
            decoded[20] = StringDecoder.decode(encoded[20]);
            decoded[4] = StringDecoder.decode(encoded[4]);
            decoded[3] = StringDecoder.decode(encoded[3]);
            decoded[13] = StringDecoder.decode(encoded[13]);
            decoded[8] = StringDecoder.decode(encoded[8]);
            decoded[24] = StringDecoder.decode(encoded[24]);
            decoded[6] = StringDecoder.decode(encoded[6]);
            decoded[9] = StringDecoder.decode(encoded[9]);
            decoded[11] = StringDecoder.decode(encoded[11]);
            keys = decoded;
        }

        public String appKey;
        /**
         * Optional. When it is null, build passes a null binder and the resulting options have no
         * callback.
         */
        public ControllerHolder binderHolder;
        /**
         * This starts out as the same list object that defaultFormats holds; the constructor's
         * copy keeps built instances from sharing it.
         */
        public List<String> formats = ScanOptions.getDefaultFormats();
        public int[] formatIds = ScanOptions.getDefaultFormatIds();

        /**
         * These initializers run for each new Builder, so every construction makes thirteen
         * reflective parseInt calls before any setter is used.
         */
        public int scanType = parseInt(keys[0].toString());
        public int colorMode = parseInt(keys[1].toString());
        public int encoding = parseInt(keys[2].toString());
        public int quality = parseInt(keys[3].toString());
        public int previewWidth = parseInt(keys[4].toString());
        public int previewHeight = parseInt(keys[5].toString());
        public int cropMode = parseInt(keys[6].toString());
        public int rotation = parseInt(keys[7].toString());
        public int flags = parseInt(keys[8].toString());
        public int borderWidth = parseInt(keys[9].toString());
        public int borderHeight = parseInt(keys[10].toString());
        public int borderColor = parseInt(keys[11].toString());
        public int borderStyle = parseInt(keys[12].toString());
        /**
         * The only default here that is a literal rather than a parseInt lookup.
         */
        public long timeout = 10000;

        // Resolves an int value for the given name through a reflectively looked-up static method
        public static int parseInt(String value) {
            try {
                // invoke is called with a null receiver, so the looked-up method must be static
                // and take one String. Its return value is cast to Integer.
                Integer result = (Integer) Class.forName(keys[13].toString()).getMethod(keys[14].toString(), String.class).invoke(null, value);
                // A null return maps to 0. For example, a lookup that yields Integer 42 returns
                // 42, while a null result gives 0.
                if (result == null) {
                    return 0;
                } else {
                    return result.intValue();
                }
            } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException e) {
                // A missing class, a missing method or an inaccessible method all yield 0, so a
                // failed lookup turns into a zero setting instead of an exception.
                return 0;
            } catch (InvocationTargetException e) {
                // An exception thrown inside the invoked method also collapses to 0.
                return 0;
            }
        }

        /**
         * The only fluent setter; the other settings are changed by assigning the public fields
         * directly.
         */
        public final Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public final ScanOptions build() {
            IBinder binder = null;
            // The controller's binder is taken at build time, so the holder must already hold its
            // controller when build is called.
            if (binderHolder != null) {
                binder = binderHolder.getController().asBinder();
            }
            // Arguments follow the constructor's order exactly. keys 15 to 28 map in turn to
            // gridSize, hintLevel, retryCount, zoom, focusX, focusY, exposure, flash, beep,
            // vibrate, autoFocus, torch, maxResults and minResults, and each is looked up again on
            // every build.
            return new ScanOptions(formats, formatIds, timeout, appKey, scanType, colorMode, encoding, quality, previewWidth, previewHeight, cropMode, rotation, flags, borderWidth, borderHeight, borderColor, borderStyle, parseInt(keys[15].toString()), parseInt(keys[16].toString()), parseInt(keys[17].toString()), parseInt(keys[18].toString()), parseInt(keys[19].toString()), parseInt(keys[20].toString()), parseInt(keys[21].toString()), parseInt(keys[22].toString()), parseInt(keys[23].toString()), parseInt(keys[24].toString()), parseInt(keys[25].toString()), parseInt(keys[26].toString()), parseInt(keys[27].toString()), parseInt(keys[28].toString()), binder);
        }
    }

    public ScanOptions(List<String> formats, int[] formatIds, long timeout, String appKey, int scanType, int colorMode, int encoding, int quality, int previewWidth, int previewHeight, int cropMode, int rotation, int flags, int borderWidth, int borderHeight, int borderColor, int borderStyle, int gridSize, int hintLevel, int retryCount, int zoom, int focusX, int focusY, int exposure, int flash, int beep, int vibrate, int autoFocus, int torch, int maxResults, int minResults, IBinder callback) {
        // Copying means later changes to the caller's list do not reach this instance; a null list
        // stays null rather than becoming empty.
        if (formats != null) {
            this.formats = new ArrayList<>(formats);
        } else {
            this.formats = null;
        }
        // The copy keeps the same length as the input, so an empty array stays empty and distinct
        // from null.
        if (formatIds != null) {
            this.formatIds = Arrays.copyOf(formatIds, formatIds.length);
        } else {
            this.formatIds = null;
        }
        this.timeout = timeout;
        this.appKey = appKey;
        this.scanType = scanType;
        this.colorMode = colorMode;
        this.encoding = encoding;
        this.quality = quality;
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.cropMode = cropMode;
        this.rotation = rotation;
        this.flags = flags;
        this.borderWidth = borderWidth;
        this.borderHeight = borderHeight;
        this.borderColor = borderColor;
        this.borderStyle = borderStyle;

        this.gridSize = gridSize;
        this.hintLevel = hintLevel;
        this.retryCount = retryCount;
        this.zoom = zoom;
        this.focusX = focusX;
        this.focusY = focusY;
        this.exposure = exposure;
        this.flash = flash;
        this.beep = beep;
        this.vibrate = vibrate;
        this.autoFocus = autoFocus;
        this.torch = torch;
        this.maxResults = maxResults;
        this.minResults = minResults;

        // Use the local interface when available, otherwise wrap the remote binder
        CallbackInterface callbackInterface = null;
        if (callback != null) {
            // queryLocalInterface returns the object registered under this descriptor when the
            // binder lives in the same process, which avoids a cross-process call.
            IInterface iface = callback.queryLocalInterface(names[2].toString());
            if (iface instanceof CallbackInterface) {
                callbackInterface = (CallbackInterface) iface;
            } else {
                // For a remote binder, or for a local object of another type, the binder is
                // wrapped so that calls go through the proxy.
                callbackInterface = new TrackListProxy(callback);
            }
        }
        this.callback = callbackInterface;
    }

    /**
     * Returns the shared default list itself rather than a copy.
     */
    public static List getDefaultFormats() {
        return defaultFormats;
    }

    public static int[] getDefaultFormatIds() {
        return defaultFormatIds;
    }

    /**
     * Returns the instance's own list, so changes made through it are visible to this object and
     * to writeToParcel.
     */
    public List<String> getFormats() {
        return formats;
    }

    public int getHintLevel() {
        return hintLevel;
    }

    /**
     * A fresh copy on each call keeps callers from changing the stored ids.
     */
    public int[] getFormatIds() {
        return Arrays.copyOf(formatIds, formatIds.length);
    }

    public int getBorderStyle() {
        return borderStyle;
    }

    public int getRotation() {
        return rotation;
    }

    public int getFlags() {
        return flags;
    }

    public int getCropMode() {
        return cropMode;
    }

    public int getEncoding() {
        return encoding;
    }

    public int getQuality() {
        return quality;
    }

    public int getBorderHeight() {
        return borderHeight;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public long getTimeout() {
        return timeout;
    }

    public int getScanType() {
        return scanType;
    }

    public int getColorMode() {
        return colorMode;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getAppKey() {
        return appKey;
    }

    public final int getGridSize() {
        return gridSize;
    }

    public final int getZoom() {
        return zoom;
    }

    public final int getFocusX() {
        return focusX;
    }

    public final int getFocusY() {
        return focusY;
    }

    public final int getExposure() {
        return exposure;
    }

    public final int getFlash() {
        return flash;
    }

    public final int getBeep() {
        return beep;
    }

    public final int getVibrate() {
        return vibrate;
    }

    public final int getAutoFocus() {
        return autoFocus;
    }

    public final int getTorch() {
        return torch;
    }

    public final int getMaxResults() {
        return maxResults;
    }

    public final int getMinResults() {
        return minResults;
    }

    public final CallbackInterface getCallback() {
        return callback;
    }

    /**
     * The flags parameter hides the field of the same name; the field is written through getFlags,
     * not the parameter.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The position returned here is kept so finishHeader can complete the header once all the
        // fields are written.
        int pos = ParcelWriter.beginHeader(out);
        // The second argument is the entry number. The numbers run from 2 to 33 in field order, so
        // changing one alters the layout that readers of the parcel depend on.
        ParcelWriter.writeStringList(out, 2, getFormats(), false);
        ParcelWriter.writeIntArray(out, 3, getFormatIds(), false);
        ParcelWriter.writeLong(out, 4, getTimeout());
        ParcelWriter.writeString(out, 5, getAppKey(), false);
        ParcelWriter.writeInt(out, 6, getScanType());
        ParcelWriter.writeInt(out, 7, getColorMode());
        ParcelWriter.writeInt(out, 8, getEncoding());
        ParcelWriter.writeInt(out, 9, getQuality());
        ParcelWriter.writeInt(out, 10, getPreviewWidth());
        ParcelWriter.writeInt(out, 11, getPreviewHeight());
        ParcelWriter.writeInt(out, 12, getCropMode());
        ParcelWriter.writeInt(out, 13, getRotation());
        ParcelWriter.writeInt(out, 14, getFlags());
        ParcelWriter.writeInt(out, 15, getBorderWidth());
        ParcelWriter.writeInt(out, 16, getBorderHeight());
        ParcelWriter.writeInt(out, 17, getBorderColor());
        ParcelWriter.writeInt(out, 18, getBorderStyle());

        // From here the fields are read directly rather than through their getters, and the values
        // written are the same.
        ParcelWriter.writeInt(out, 19, gridSize);
        ParcelWriter.writeInt(out, 20, getHintLevel());
        ParcelWriter.writeInt(out, 21, getRetryCount());
        ParcelWriter.writeInt(out, 22, zoom);
        ParcelWriter.writeInt(out, 23, focusX);
        ParcelWriter.writeInt(out, 24, focusY);
        ParcelWriter.writeInt(out, 25, exposure);
        ParcelWriter.writeInt(out, 26, flash);
        ParcelWriter.writeInt(out, 27, beep);
        ParcelWriter.writeInt(out, 28, vibrate);
        ParcelWriter.writeInt(out, 29, autoFocus);
        ParcelWriter.writeInt(out, 30, torch);
        ParcelWriter.writeInt(out, 31, maxResults);
        ParcelWriter.writeInt(out, 32, minResults);

        // A missing callback is written as a null binder, which the constructor turns back into a
        // null callback.
        ParcelWriter.writeBinder(out, 33, callback == null ? null : callback.asBinder(), false);
        ParcelWriter.finishHeader(out, pos);
    }

    /**
     * Android finds a Parcelable's reader through a public static field with this exact name, so
     * it must keep the name CREATOR.
     */
    public static final Parcelable.Creator<ScanOptions> CREATOR = new ResultCreator();
}
