/*
 * Parcelable wrapper around one Intent. The Intent is written as field 1 inside a header, so
 * IntentParcelCreator can read it back and skip any field ids it does not know.
 */
package app.ipc;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelBase;
import app.parcel.ParcelWriter;

public final class IntentParcel extends ParcelBase {
    public static final Parcelable.Creator<IntentParcel> CREATOR = new IntentParcelCreator();

    public Intent intent;

    public IntentParcel(Intent intent2) {
        this.intent = intent2;
    }

    public final Intent getIntent() {
        return this.intent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginHeader returns a position that finishHeader takes back, so the two calls must
        // bracket every field written for this object.
        int beginHeader = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, this.intent, i, false);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
