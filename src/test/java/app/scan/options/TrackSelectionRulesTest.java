/*
 * Checks the two static helpers behind the track dialog's lists: filterTracksByType keeps the
 * tracks of one type in list order, and indexOfActiveTrack gives the list position of the first
 * track whose id is among the active ids, or else the fallback passed in.
 */
package app.scan.options;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.cast.MediaTrack;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The track dialog's lists: tracks of one type, and the row of the first active track. */
@RunWith(RobolectricTestRunner.class)
public class TrackSelectionRulesTest {
    @Test
    public void listsKeepOneTypeAndSelectTheFirstActiveTrack() {
        MediaTrack text = new MediaTrack.a_2(1L, 1).a();
        MediaTrack audio = new MediaTrack.a_2(2L, 2).a();
        MediaTrack otherAudio = new MediaTrack.a_2(3L, 2).a();
        List<MediaTrack> tracks = List.of(text, audio, otherAudio);

        // Type 2 keeps the second and third tracks in their original order, and a null track list
        // gives an empty list instead of failing.
        assertEquals(List.of(audio, otherAudio), TrackSelectionDialogFragment.filterTracksByType(tracks, 2));
        assertEquals(List.of(), TrackSelectionDialogFragment.filterTracksByType(null, 2));
        // The first track in list order that is active, whatever the order of the ids.
        assertEquals(1, TrackSelectionDialogFragment.indexOfActiveTrack(tracks, new long[] {3L, 2L}, -1));
        // No track has id 9, so the fallback -1 comes back unchanged.
        assertEquals(-1, TrackSelectionDialogFragment.indexOfActiveTrack(tracks, new long[] {9L}, -1));
        // With null active ids there is nothing to match, so the fallback 0 is returned.
        assertEquals(0, TrackSelectionDialogFragment.indexOfActiveTrack(tracks, null, 0));
    }
}
