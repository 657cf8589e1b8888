/*
 * Keeps the Context it was given and reads its package name once, at construction. It also shares
 * one Logger2 instance, built from the first decoded string.
 */
package app.info;

import android.content.Context;

import app.integrity.util.Logger2;
import app.strings.StringDecoder;

public final class AppInfo {

    private static String[] strings = {StringDecoder.decode("ScKit-7d0f228c1e7a1b6108e2408200404d090117d4938fc7dfbed27827fca8e666c1")};
    public static final Logger2 identity = new Logger2(strings[0x0]);

    public final Context context;
    public final String packageName;

    @SuppressWarnings("ConstantConditions")
    public AppInfo(Context context) {
        this.context = context;
        this.packageName = context.getPackageName();
    }
}
