/*
 * The first test builds nested messages through their builders and checks reads, builder copies
 * and batching. It then parses the WIRE bytes and checks that writing them back, and parsing
 * again, give identical results. The second test feeds damaged input to GeneratedMessage.parseFrom
 * and checks which exception each kind raises.
 */
package ads.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * Messages as the engine builds them: an upload bundle with its events (each with nested params)
 * and user properties, then bytes written and parsed back through the runtime.
 */
public class MessageRuntimeTest {

    /** Field 1 twice (a repeated varint), field 2 a nested message, field 3 a group, fields 4 and 5 fixed-width. */
    static final byte[] WIRE = {8, (byte) 150, 1, 8, 1, 18, 3, 8, (byte) 150, 1, 27, 8, 1, 28,
            37, 1, 0, 0, 0, 41, 2, 0, 0, 0, 0, 0, 0, 0};

    @Test
    public void buildsUploadBundleAndRoundTripsBytes() throws Exception {
        EventParam inner = EventParam.newBuilder().setLabel("inner").setTimestamp(7L).build();
        EventParam param = EventParam.newBuilder().setLabel("value").setScore(1.5)
                .addAllItems(Collections.singletonList(inner)).build();
        // The event stays a builder rather than a built message, and addFlag accepts it as one; it
        // is reused below for the second bundle.
        ItemListBuilder2 event = EventRecord.newBuilder().setName("screen_view").addItem(param).setStartTime(100L);
        CacheConfig property = CacheConfig.newBuilder().setName("plan").setStringValue("basic").setCount(99L).build();
        ConfigProto bundle = ConfigProto.newBuilder().setPackageName("com.example").addFlag(event).addItem(property).build();

        // Getters differ from the setters: setPackageName is read with getName, setLabel with
        // getName, and setStringValue with getPath.
        assertEquals("com.example", bundle.getName());
        assertEquals("inner", bundle.getFlag(0).getItem(0).getParamList().get(0).getName());
        assertEquals("basic", bundle.getItem(0).getPath());
        // A built message stays as it was when its builder goes on.
        ConfigProto twoEvents = bundle.toBuilder().addFlag(event).build();
        assertEquals(Arrays.asList(1, 2), Arrays.asList(bundle.getFlagCount(), twoEvents.getFlagCount()));
        // A batch holds the bundles in order.
        ItemListMessage batch = ItemListMessage.newBuilder().addItem(bundle.toBuilder())
                .addItem(ConfigProto.newBuilder().setPackageName("org.other")).build();
        assertEquals("org.other", batch.getItem(1).getName());
        // The field numbers and names are hidden constants, so the schema writes only the unknown
        // fields: the generated fields give no bytes.
        assertEquals(0, bundle.toByteArray().length);

        // Fields read from bytes are kept and written back as they came.
        ItemListMessage parsed = (ItemListMessage) ItemListMessage.newBuilder().mergeFromBytes(WIRE).build();
        assertArrayEquals(WIRE, parsed.toByteArray());
        // A second parse from the written bytes compares equal, so equality covers the fields kept
        // from parsing.
        assertEquals(parsed, GeneratedMessage.parseFrom(ItemListMessage.getDefaultInstance(), parsed.toByteArray()));
    }

    @Test
    public void malformedInputGivesTheRuntimesExceptions() {
        // A copy of WIRE without its last byte, so the final fixed-width field ends early.
        byte[] truncated = Arrays.copyOf(WIRE, WIRE.length - 1);
        assertThrows(InvalidProtocolException.class, () -> GeneratedMessage.parseFrom(ItemListMessage.getDefaultInstance(), truncated));
        // Field number 0 is no field.
        assertThrows(InvalidProtocolException.class, () -> GeneratedMessage.parseFrom(ItemListMessage.getDefaultInstance(), new byte[]{0, 1}));
        // A varint longer than ten bytes.
        byte[] longVarint = {8, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 1};
        assertThrows(InvalidProtocolException.class, () -> GeneratedMessage.parseFrom(ItemListMessage.getDefaultInstance(), longVarint));
        // Wire type 7 doesn't exist.
        assertThrows(ServiceException.class, () -> GeneratedMessage.parseFrom(ItemListMessage.getDefaultInstance(), new byte[]{15, 0}));
        // A group that never ends.
        assertThrows(InvalidProtocolException.class, () -> GeneratedMessage.parseFrom(ItemListMessage.getDefaultInstance(), new byte[]{27, 8, 1}));
    }
}
