/*
 * Writes an ApiStatus to a parcel, rewinds it and reads it back through CREATOR, then compares the
 * copy with the original and reads two of its fields. A second parcel holding two bare ints is
 * refused with ParcelReader.ParcelException.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;

import app.common.ApiStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A typed parcel (the connection status) is written through ParcelWriter and read back through its
 * creator, which uses ParcelReader; a parcel without the object header is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeParcelTest {

    @Test
    public void statusIsWrittenAndReadBack() {
        ApiStatus status = new ApiStatus(7, 2, null, "update needed");
        Parcel parcel = Parcel.obtain();
        status.writeToParcel(parcel, 0);
        // Reading starts at the current data position, so it is reset to 0 or the creator would
        // begin after the written data.
        parcel.setDataPosition(0);
        ApiStatus read = ApiStatus.CREATOR.createFromParcel(parcel);
        assertEquals(status, read);
        assertEquals(7, read.versionCode);
        assertEquals("update needed", read.getStatusMessage());

        Parcel plain = Parcel.obtain();
        // The values 12 and 0 are written with writeInt alone, without the header that
        // ParcelWriter writes.
        plain.writeInt(12);
        plain.writeInt(0);
        plain.setDataPosition(0);
        assertThrows(ParcelReader.ParcelException.class, () -> ApiStatus.CREATOR.createFromParcel(plain));
    }
}
