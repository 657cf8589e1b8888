/*
 * Static helpers for Android resource lookup: one finds the package that owns the app's resources,
 * the other fetches a string resource by name or returns null.
 */
package app.analytics.internal;

import android.content.Context;
import android.content.res.Resources;

import java.lang.reflect.Array;

import app.common.StringIds;
import app.strings.StringDecoder;

public final class ResourceLookup2 {
    public static String getResourcePackage(Context context) {
        String info;
        // If the known string id cannot be resolved, the application package name is returned
        // instead.
        try {
            info=context.getResources().getResourcePackageName(StringIds.unknownIssueMessageId);
        } catch (Resources.NotFoundException e) {
            info=context.getPackageName();
        }
        return info;
    }
    public static final String getStringResource(String name, Resources resources, String type) {
        // Get Object
        int identifier=resources.getIdentifier(name, Array.get(info, 0).toString(), type);
        String info=null;
        // getIdentifier returns 0 when nothing matches, so that case skips getString and yields
        // null. The decoded string is passed as the resource type and the third argument as the
        // package.
        if (identifier!=0){
            try{
                info=resources.getString(identifier);
            }catch (Resources.NotFoundException e){
                // Missing resource leaves the result null
            }
        }
        return info;
    }

    // Decoded Strings
    private static String[] info;
    static {
        String[] information = new String[1];
        information[0] = "ScKit-f1b727d49730051c37f93f2c277770ca";
        info=new String[]{StringDecoder.decode(information[0])};
    }
}
