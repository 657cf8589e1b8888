/*
 * Queries the device's shared external image collection in the background by configuring an
 * androidx CursorLoader with a fixed query built from decoded strings. The key table fills when
 * the class loads, COLUMNS copies its first eight entries, and the constructor hands the rest to
 * the loader as sort order, selection and selection arguments.
 */
package app.media.scan;

import android.content.Context;
import android.provider.MediaStore;

import java.lang.reflect.Array;

import app.strings.StringDecoder;
import androidx.loader.content.CursorLoader;

/**
 * 图片扫描器
 */

public class ImageScanner extends CursorLoader {

    // Decoded at class load: entries 0-7 are the queried columns, 8 is the sort order, 9 the selection, the rest the selection arguments
    private static String[] imageKeys = new String[]{
            StringDecoder.decode("ScKit-a11adf2ce434609836eba0bbe088fc05"),
            StringDecoder.decode("ScKit-db3401a1ec862eabb6dc15cd88d4ea1b"),
            StringDecoder.decode("ScKit-2357180c2eaba841ff6a2508ca98d72e"),
            StringDecoder.decode("ScKit-acb4201235ed37e82acb3b8f6ffd022a"),
            StringDecoder.decode("ScKit-1edb63b5e5da60286b2bfff73cd85dcb"),
            StringDecoder.decode("ScKit-d0ca6bccccce374c9793ae5763c132e12c92fe4f786dbd83e58476182251303b"),
            StringDecoder.decode("ScKit-511aa5bcaea0d912381e81df43493aba"),
            StringDecoder.decode("ScKit-92caf71bd1c4514dd484efff15e28183"),

            StringDecoder.decode("ScKit-efc2db934262a890c73b6404f37a05b8"),
            StringDecoder.decode("ScKit-d5536c196d5270a13cc322d4ce4e2be5fa912011580e123b85211c00703f633ac5021325058a42bc7c71b9886c39d7ffc338f5b6f5e54414dba763c0ddd83a02"),
            StringDecoder.decode("ScKit-98fed06c7813b1384e6d3ed563ce023a"),
            StringDecoder.decode("ScKit-969df312b0d1a8170414c59f23388224"),
            StringDecoder.decode("ScKit-53cad77c0d09ae236df1cd0cff88b4aa"),
            StringDecoder.decode("ScKit-12787c4ced45f5aace05f849d083d318")
    };

    /**
     * This depends on imageKeys already being filled: static fields initialize in source order, so
     * moving this above the table would read a null array. Because it is public, its index order
     * also fixes the column order of each returned row.
     */
    public static final String[] COLUMNS = {
            Array.get(imageKeys, 0).toString(),
            Array.get(imageKeys, 1).toString(),
            Array.get(imageKeys, 2).toString(),
            Array.get(imageKeys, 3).toString(),
            Array.get(imageKeys, 4).toString(),
            Array.get(imageKeys, 5).toString(),
            Array.get(imageKeys, 6).toString(),
            Array.get(imageKeys, 7).toString()
    };

    public ImageScanner(Context context) {
        super(context);
        // All query settings are assigned here before the loader starts, because CursorLoader
        // reads them only when it runs its background query.
        setProjection(COLUMNS);
        setUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        setSortOrder(Array.get(imageKeys, 8).toString());
        setSelection(Array.get(imageKeys, 9).toString());
        // Each '?' in the selection string from index 9 is bound in order to one of these four
        // values, so the placeholder count must stay four.
        setSelectionArgs(new String[]{
                Array.get(imageKeys, 10).toString(),
                Array.get(imageKeys, 11).toString(),
                Array.get(imageKeys, 12).toString(),
                Array.get(imageKeys, 13).toString()
        });
    }
}
