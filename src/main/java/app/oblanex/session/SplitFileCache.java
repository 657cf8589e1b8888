/*
 * Presents a series of slice files as one continuous data source. The constructor collects the
 * slices of a base file in a directory and records each one in a sorted map under its start offset
 * in the joined data. openRange maps a byte range onto those slices with floor lookups. It returns
 * either one length-limited stream or a sequence stream over the tail of the first slice, any
 * whole middle slices and the head of the last. Offsets are fixed from the file sizes at
 * construction, while length2 reads the last slice's current size.
 */
package app.oblanex.session;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

import app.strings.StringDecoder;
import app.integrity.util.DataSource;

public final class SplitFileCache extends DataSource {
    private static String[] strings17;
    public final File directory;
    public final File baseFile;
    public final NavigableMap<Long, File> segments;

    static {
        strings17 = new String[4];
        strings17[3] = StringDecoder.
                decode("ScKit-f5f42347d1dd896a7b679e0a446c6d3661adbbc9ce166f73907630f9d3e7e26389d431a2a837423611b1634e832c57ab37f708fc4409071044ddaa6869909de488a25cf32ead78c811d070fb779aaca6");
        strings17[1] = StringDecoder.
                decode("ScKit-520c04c612352f8b5fdca95eb45707bc6d2e80b8a3c9ca31acd2c982e06425f285c306d18013b9cee1429009e256110fe3d96b0e0564795f20434bd8001049852b50b672eaf2c881b8af3399a3ce29e27cf41b734b71cc317c3a369c286f74df");
        strings17[2] = StringDecoder.
                decode("ScKit-ddb43e28b1558583db188ffecf37c249080c97348f6aa5d9ce7093c4bbbab978");
        strings17[0] = StringDecoder.
                decode("ScKit-f5f42347d1dd896a7b679e0a446c6d366101dda4953e5de33e0ed3d1fab5caddb422959614ede141c1f2d1f7b09c0c62");
    }

    public SplitFileCache(File directory, File baseFile) throws IOException {
        this.directory = directory;
        this.baseFile = baseFile;
        this.segments = new TreeMap<>();
        List<File> sliceFiles = ChunkFileLoader.collectSliceFiles(directory, baseFile);
       // An empty slice list is rejected, so segments is never empty afterwards and lastEntry in
       // length2 always has an entry.
       if(sliceFiles.isEmpty()){
           throw new SdkException(String.format(Array.get(strings17, 0).toString(),directory,baseFile));
       }
        // Each slice is keyed by its start offset in the concatenated data
        long offset = 0;
        for (File slice : sliceFiles) {
            this.segments.put(offset, slice);
            // For example, slices of 100, 50 and 200 bytes get the keys 0, 100 and 150, and
            // length2 then returns 350.
            offset += slice.length();
        }
    }

    @Override
    public final void close() {
    }


    @Override
    public final long length2() {
        Map.Entry<Long, File> last = this.segments.lastEntry();
        return last.getKey().longValue() + last.getValue().length();
    }

    @Override
    public final InputStream openRange(long start, long count) throws IOException {
        if (start < 0 || count < 0) {
            throw new SdkException(String.format(Array.get(strings17, 2).toString(), new Object[]{Long.valueOf(start), Long.valueOf(count)}));
        }
        long end = start + count;
        // The end offset is exclusive and may equal length2; with the slices above, start 300 and
        // count 50 is accepted.
        if (end > length2()) {
            throw new SdkException(String.format(Array.get(strings17, 1).toString(), new Object[]{Long.valueOf(length2()), Long.valueOf(end)}));
        }
        // Since start is at least 0 and key 0 always exists, floorKey is never null. With keys 0,
        // 100 and 150, start 120 and count 20 gives an end of 140, and both floors are 100, so the
        // result is a single stream that skips 20 bytes into that slice.
        Long floorKey = this.segments.floorKey(Long.valueOf(start));
        Long floorKey2 = this.segments.floorKey(Long.valueOf(end));
        if (floorKey.equals(floorKey2)) {
            return new LimitedInputStream(openSegment(start, floorKey), count);
        }
        // The range spans several slices: the tail of the first, the whole middle ones and the head of the last
        List streams = new ArrayList<>();
        // The first stream is not limited, because the range runs past the end of this slice and
        // reading to the slice's end gives exactly the wanted part.
        streams.add(openSegment(start, floorKey));
        Collection<File> middle = this.segments.subMap(floorKey, false, floorKey2, false).values();
        if (!middle.isEmpty()) {
            streams.add(new FileChainStream(Collections.enumeration(middle)));
        }
        FileInputStream lastStream = new FileInputStream(this.segments.get(floorKey2));
        // The last slice supplies what remains after the part before its key. For example, start
        // 50 and count 200 give floorKey 0 and floorKey2 150, with the slice at 100 in the middle,
        // so the last stream is limited to 200 - (150 - 50) = 100 bytes. A range that ends exactly
        // on a slice boundary gives a zero-length last stream.
        streams.add(new LimitedInputStream(lastStream, count - (floorKey2.longValue() - start)));
        return new SequenceInputStream(Collections.enumeration(streams));
    }

    public final InputStream openSegment(long start, Long key)
            throws IOException {
        InputStream fin = new FileInputStream(this.segments.get(key));
        // skip may move fewer bytes than asked, and any shortfall is reported as an SdkException
        // naming the slice key.
        if (fin.skip(start - key.longValue()) == start - key.longValue()) {
            return fin;
        }
        throw new SdkException(String.format(Array.get(strings17, 3).toString(), new Object[]{key}));
    }

}
