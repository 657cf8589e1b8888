/*
 * Queries the device's shared external video collection in the background by configuring an
 * androidx CursorLoader, following the same pattern as the image scanner. The key table is decoded
 * when the class loads, COLUMNS takes its first eight entries, and the constructor passes the rest
 * to the loader as sort order, selection and a longer list of selection arguments. Constructing it
 * only sets up the query; rows are read when the loader is started.
 */
package app.media.scan;

import android.content.Context;
import android.provider.MediaStore;

import java.lang.reflect.Array;

import app.strings.StringDecoder;
import androidx.loader.content.CursorLoader;

/**
 * 视频扫描器
 */

public class VideoScanner extends CursorLoader {

    // Decoded at class load: entries 0-7 are the queried columns, 8 is the sort order, 9 the selection, the rest the selection arguments
    private static String[] videoKeys = new String[]{
            StringDecoder.decode("ScKit-a11adf2ce434609836eba0bbe088fc05"),
            StringDecoder.decode("ScKit-db3401a1ec862eabb6dc15cd88d4ea1b"),
            StringDecoder.decode("ScKit-2357180c2eaba841ff6a2508ca98d72e"),
            StringDecoder.decode("ScKit-acb4201235ed37e82acb3b8f6ffd022a"),
            StringDecoder.decode("ScKit-1edb63b5e5da60286b2bfff73cd85dcb"),
            (StringDecoder.decode("ScKit-d0ca6bccccce374c9793ae5763c132e12c92fe4f786dbd83e58476182251303b")),
            StringDecoder.decode("ScKit-511aa5bcaea0d912381e81df43493aba"),
            StringDecoder.decode("ScKit-0cb8c2d66cc53f316804b1902ec1d0f2"),
            StringDecoder.decode("ScKit-efc2db934262a890c73b6404f37a05b8"),
            StringDecoder.decode("ScKit-d5536c196d5270a13cc322d4ce4e2be5fa912011580e123b85211c00703f633ac5021325058a42bc7c71b9886c39d7fff491879405c4c71161655984314734dd76933d4f823f704e718739ab28ea17084f9e4cfd42fd5ce21a9e1ee2359e4b88f3d3990e9a640488cca73a48b335cc795069bc9c5b7f6b80fba3d20b0e2c3a2aceb6c9fe8d14240887981b45b0e30d76"),

            StringDecoder.decode("ScKit-731c5a6e9925b52fba9b98fdd4c70cb4"),
            StringDecoder.decode("ScKit-8d11872c192c6afd4d22dcd993195347"),
            StringDecoder.decode("ScKit-172b343e43864247a61091645cadcc687cf41b734b71cc317c3a369c286f74df"),
            StringDecoder.decode("ScKit-12e31cb64987167217b696a5e89beea6"),
            StringDecoder.decode("ScKit-e34d114fb199647ce955cf08e1da90d6"),
            StringDecoder.decode("ScKit-b5b8eefd4f38827ff4fa2b7cd9603456"),
            StringDecoder.decode("ScKit-a066ff3576f06b5025e68a0c3647c6c3"),
            StringDecoder.decode("ScKit-be42084be3978f9d29a50eed74f77dcf"),
            StringDecoder.decode("ScKit-21001529df0432abf63a6480fd5cff92")
    };

    /**
     * This has to follow videoKeys in the source, since static fields initialize in order and an
     * earlier position would read a null array. Entries 0 to 6 decode the same strings as the
     * image scanner's columns, while entry 7 comes from a different key, so code that reads both
     * cursors by index can rely on the shared positions only up to the seventh column.
     */
    public static final String[] COLUMNS = {
            Array.get(videoKeys, 0).toString(),
            Array.get(videoKeys, 1).toString(),
            Array.get(videoKeys, 2).toString(),
            Array.get(videoKeys, 3).toString(),
            Array.get(videoKeys, 4).toString(),
            Array.get(videoKeys, 5).toString(),
            Array.get(videoKeys, 6).toString(),
            Array.get(videoKeys, 7).toString()
    };

    public VideoScanner(Context context) {
        super(context);
        setProjection(COLUMNS);
        // The projection, sort order and selection are all resolved against this video collection,
        // so each named column must exist in it or the query fails when the loader runs.
        setUri(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        setSortOrder(Array.get(videoKeys, 8).toString());
        // This selection is decoded from a longer string than the image scanner's, and its
        // placeholders are bound to the arguments set below.
        setSelection(Array.get(videoKeys, 9).toString());
        // Nine values are bound here, one for each '?' in the selection in order; adding or
        // removing one means changing the selection string's placeholder count to match.
        setSelectionArgs(new String[]{
                Array.get(videoKeys, 10).toString(),
                Array.get(videoKeys, 11).toString(),
                Array.get(videoKeys, 12).toString(),
                Array.get(videoKeys, 13).toString(),
                Array.get(videoKeys, 14).toString(),
                Array.get(videoKeys, 15).toString(),
                Array.get(videoKeys, 16).toString(),
                Array.get(videoKeys, 17).toString(),
                Array.get(videoKeys, 18).toString()
        });
    }
}
