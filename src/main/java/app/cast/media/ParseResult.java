/*
 * Two public mutable fields, both null until something sets them.
 */
package app.cast.media;

import com.google.android.gms.cast.MediaError;

import org.json.JSONObject;

/** What an error answer on the media channel carried: its custom data and the error. */
public final class ParseResult {
    public JSONObject data;
    public MediaError mediaError;
}
