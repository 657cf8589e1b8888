/*
 * Captures the configuration a measurement component starts with. The constructor keeps the
 * application context and the session id, and when a ConfigParcel is given it copies the parcel's
 * identifiers, origin, referrer, enabled flag and creation time into public fields. It also fills
 * bundleFlag from the parcel's extras bundle, using a key decoded once when the class loads.
 */
package app.analytics.internal;

import android.content.Context;
import android.os.Bundle;

import app.service.connection.Preconditions;
import ads.internal.ConfigParcel;

import app.strings.StringDecoder;

public final class ConfigSnapshot {
    private static String[] keys;
    public final Context context;
    public final Long sessionId;
    public String appId;
    public String appInstanceId;
    public String origin;
    public String referrer;
    public long creationTime;
    public boolean enabled = true;
    public Boolean bundleFlag;
    public ConfigParcel source;

    public ConfigSnapshot(Context context, ConfigParcel source, Long sessionId) {
        Preconditions.checkNotNull(context);
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.context = applicationContext;
        this.sessionId = sessionId;
        // With a null source the copied fields keep their defaults: the strings and bundleFlag
        // stay null, creationTime is 0 and enabled is true.
        if (source != null) {
            this.source = source;
            this.appId = source.source;
            this.appInstanceId = source.value;
            this.origin = source.name;
            this.enabled = source.enabled;
            this.creationTime = source.durationMicros;
            this.referrer = source.tag;
            Bundle bundle = source.extras;
            if (bundle != null) {
                this.bundleFlag = bundle.getBoolean(keys[0], true);
            }
        }
    }

    static {
        String[] strArr = new String[1];
        strArr[0] = StringDecoder.decodeValue("ScKit-310adcf3647a3d5e07183a145986c14d6fd359bcb5b9ddb11f0e26436ed5cc4b");
        keys = strArr;
    }
}
