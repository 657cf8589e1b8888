/*
 * Before each test, connects a ReceiverDevice, attaches it to a RemoteMediaClient built on a
 * MediaSessionChannel and initializes the client. The tests send requests and collect the status
 * codes that the result callbacks receive. The main looper is idled after each action so that
 * queued callbacks and timeouts run. The queue test drives the client's first status listener
 * directly and reads the MediaQueue's order and its observer events.
 */
package app.scan.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.cast.media.MediaSessionChannel;
import cast.model.ItemState;
import cast.model.MediaQueueItem2;
import cast.model.MediaQueueItem3;
import cast.receiver.ReceiverDevice;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.common.api.PendingResult;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The media client sends the media channel's requests to the receiver device and settles each one
 * from the channel's trackers; the queue model follows the channel's queue changes.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaControlTest {
    /**
     * The device records each message it receives as a namespace and message pair in received.
     */
    private ReceiverDevice device;
    private RemoteMediaClient client;

    @Before
    public void connect() throws Exception {
        device = new ReceiverDevice("device-1", "Living room");
        device.connect();
        client = new RemoteMediaClient(new MediaSessionChannel(null));
        client.setClient(device);
        // initialize sends one status request, so every test starts with one message already in
        // device.received.
        client.initialize();
    }

    @Test
    public void loadSendsTheMediaAndDisconnectSettlesIt() throws Exception {
        MediaInfo media = new MediaInfo.a_2("http://127.0.0.1/movie.mp4").e(1).b("video/mp4").a();
        // The load stays pending until the channel matches an answer, the request times out or the
        // device is detached.
        PendingResult<RemoteMediaClient.Result> load = client.load(media, true, 5000L);
        List<Integer> codes = new ArrayList<>();
        load.setResultCallback(result -> codes.add(result.getStatus().getStatusCode()));

        // initialize() asked for the status, then the load went out, both on the channel's namespace.
        assertEquals(2, device.received.size());
        String[] sent = device.received.get(1);
        assertEquals(MediaSessionChannel.NAMESPACE, sent[0]);
        // The sent message is parsed so it can be sent back to the device as the receiver's
        // answer.
        JSONObject message = new JSONObject(sent[1]);
        assertTrue(sent[1], sent[1].contains("movie.mp4"));

        // The receiver's answer names its type with the channel's hidden constant; the channel picks
        // the branch by the hash of the plain name, so no branch takes it and the load stays open.
        JSONObject answer = new JSONObject(message.toString());
        device.send(MediaSessionChannel.NAMESPACE, answer.toString());
        // Idling runs the channel's handling of the answer on the main looper before codes is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(codes.isEmpty());
        assertNull(client.getMediaStatus());

        // A request for queue items, once a status has named the media session, stays open too.
        RemoteMediaClient.getChannel(client).mediaStatus = new MediaQueueItem3(null, 7L, 0, 0.0, 2, 0, 0L, 0L, 1.0,
                false, null, 0, 0, null, 0, null, false, null, null, null, null);
        client.requestItems(new int[] {1}).setResultCallback(result -> codes.add(result.getStatus().getStatusCode()));

        // Detaching the device fails every open request with 2002.
        client.setClient(null);
        shadowOf(Looper.getMainLooper()).idle();
        // The two 2002 codes belong to the load and the item request, in the order they were made.
        assertEquals(List.of(2002, 2002), codes);
    }

    @Test
    public void unansweredRequestTimesOutWith2103() {
        List<Integer> codes = new ArrayList<>();
        // With a timeout argument of 0 the request is still open after 23 hours and fails with
        // 2103 by 25, so the time limit that applies lies between those two.
        client.load(new MediaInfo("http://127.0.0.1/a.mp4"), false, 0L)
                .setResultCallback(result -> codes.add(result.getStatus().getStatusCode()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(23));
        assertTrue(codes.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
        assertEquals(List.of(2103), codes);
    }

    @Test
    public void commandsFailAtOnceWithoutDeviceOrMediaSession() {
        List<Integer> codes = new ArrayList<>();
        // A seek needs the receiver's media session id, which no status has given yet.
        client.seek(new ItemState.Builder().setPosition(1000L).build())
                .setResultCallback(result -> codes.add(result.getStatus().getStatusCode()));
        // This command also fails at once with 2100, like the seek.
        client.setActiveMediaTracks(new long[] {1L})
                .setResultCallback(result -> codes.add(result.getStatus().getStatusCode()));
        client.setClient(null);
        // Once the device is detached, pause fails with 17 instead of 2100.
        client.pause().setResultCallback(result -> codes.add(result.getStatus().getStatusCode()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(2100, 2100, 17), codes);
        // Only the status request of initialize() reached the device.
        assertEquals(1, device.received.size());
    }

    @Test
    public void queueFollowsTheChannelsQueueChanges() throws Exception {
        MediaQueue queue = new MediaQueue(client);
        List<String> seen = new ArrayList<>();
        queue.listeners.add(new MediaQueue.QueueDataObserver() {
            @Override
            public void onItemRangeInserted(int index, int count) {
                seen.add("inserted " + index + "+" + count);
            }

            @Override
            public void onItemsRemovedIds(int[] indexes) {
                seen.add("removed " + indexes.length);
            }

            @Override
            public void onItemsChanged(int[] indexes) {
                seen.add("changed " + indexes[0]);
            }

            @Override
            public void onQueueReset() {
                seen.add("reset");
            }
        });
        // The first status listener is the one that feeds this queue, as the assertions below
        // show.
        RemoteMediaClient.StatusListener listener = client.statusListeners.get(0);
        // Changing items on an empty queue loads ids 11, 12 and 13 in order and fires a reset; 12
        // is then at index 1, and index 7, past the end, gives 0.
        listener.onItemsChanged(new int[] {11, 12, 13});
        assertEquals(1, queue.indexOfId(12));
        assertEquals(13, queue.itemIdAt(2));
        assertEquals(0, queue.itemIdAt(7));

        // Inserting 20 before id 12 puts it at index 1 and moves 12 to index 2.
        listener.onItemsInserted(new int[] {20}, 12);
        assertEquals(1, queue.indexOfId(20));
        assertEquals(2, queue.indexOfId(12));
        // Removing 11 leaves 20 at the front, and looking up the removed id gives -1.
        listener.onItemsRemoved(new int[] {11});
        assertEquals(-1, queue.indexOfId(11));
        assertEquals(0, queue.indexOfId(20));

        MediaQueueItem2 item = new MediaQueueItem2.Builder(new MediaInfo("http://127.0.0.1/a.mp4")).build();
        // The queue is now 20, 12, 13, so giving this item id 13 makes the tracks change report
        // index 2.
        MediaQueueItem2.assignItemId(item, 13);
        listener.onTracksChanged(new MediaQueueItem2[] {item});
        assertEquals(List.of("reset", "inserted 1+1", "removed 1", "changed 2"), seen);
    }
}
