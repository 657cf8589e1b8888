/*
 * Consumes a zip stream pushed through write() and splits it entry by entry. ZipHeaderReader
 * parses each local header, possibly across several writes, and the entry body then either goes to
 * a file under outputDir or is forwarded to the FileChunkStore. remaining counts the body bytes
 * left in the current entry, and skipped is the write offset on the isEncrypted path; when both
 * are zero, the next bytes are read as a header. The single-byte and whole-array writes both
 * funnel into the ranged write.
 */
package app.oblanex.session;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ZipExtractStream extends OutputStream {
    public final FileChunkStore listener;
    public final File outputDir;
    public final ZipHeaderReader header = new ZipHeaderReader();
    public long remaining;
    public FileEntry currentEntry;
    public FileOutputStream currentStream;
    public long skipped;
    private static String[] names;

    public ZipExtractStream(File outputDir, FileChunkStore listener) {
        this.outputDir = outputDir;
        this.listener = listener;
    }

    /**
     * Compares canonical paths and requires the entry to lie under outputDir plus a trailing
     * separator, so a name such as ../x, or a sibling directory sharing the prefix (out2 against
     * out), throws IOException.
     */
    private File resolveEntry(String name) throws IOException {
        File file = new File(this.outputDir, name);
        String base = this.outputDir.getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        if (!file.getCanonicalPath().startsWith(base)) {
            throw new IOException("Entry outside of output directory: " + name);
        }
        return file;
    }

    @Override
    public final void write(int value) throws IOException {
        this.write(new byte[]{(byte)value});
    }

    @Override
    public final void write(byte[] data) throws IOException {
        this.write(data, 0, data.length);
    }

    @Override
    public final void write(byte[] data, int offset, int length) throws IOException {
        while(true) {
            while(true) {
                if (length > 0) {
                    int consumed;
                    if (this.remaining == 0L && this.skipped == 0L) {
                        // A result of -1 means the header is still incomplete; its bytes stay
                        // buffered in the reader, and parsing resumes on the next write.
                        if ((consumed = this.header.readHeader(data, offset, length)) == -1) {
                            return;
                        }

                        offset += consumed;
                        length -= consumed;
                        this.currentEntry = this.header.createEntry();
                        if (this.currentEntry.isEncrypted()) {
                            this.remaining = 0L;
                            this.listener.writeChunk(this.currentEntry.getData(), this.currentEntry.getData().length);
                            // skipped is never reset afterwards, so no later header is parsed and
                            // every following byte is appended to the listener at increasing
                            // offsets.
                            this.skipped = (long)this.currentEntry.getData().length;
                        } else if (this.currentEntry.isDefaultKind() && !this.currentEntry.isNamed()) {
                            this.listener.addChunk(this.currentEntry.getData());
                            File file;
                            (file = this.resolveEntry(this.currentEntry.getName())).getParentFile().mkdirs();
                            this.remaining = this.currentEntry.getSize();
                            this.currentStream = new FileOutputStream(file);
                        } else {
                            byte[] headerBytes = this.currentEntry.getData();
                            this.listener.writeChunk(headerBytes, headerBytes.length);
                            this.remaining = this.currentEntry.getSize();
                        }
                    }

                    if (this.currentEntry.isNamed()) {
                        continue;
                    }

                    if (this.currentEntry.isEncrypted()) {
                        this.listener.writeAt(this.skipped, data, offset, length);
                        this.skipped += (long)length;
                        consumed = length;
                    } else if (this.currentEntry.isDefaultKind()) {
                        // The min is bounded by length, an int, so the cast cannot overflow; when
                        // the entry ends mid-buffer, the stream is closed and the loop parses the
                        // next header from the leftover bytes.
                        consumed = (int)Math.min((long)length, this.remaining);
                        this.currentStream.write(data, offset, consumed);
                        this.remaining -= (long)consumed;
                        if (this.remaining == 0L) {
                            this.currentStream.close();
                        }
                    } else {
                        consumed = (int)Math.min((long)length, this.remaining);
                        // Places body bytes right after the stored header: with a 40-byte header
                        // and size 100, the first chunk lands at 40 + 100 - 100 = 40, and after 30
                        // bytes the next lands at 40 + 100 - 70 = 70.
                        this.listener.writeAt((long)this.currentEntry.getData().length + this.currentEntry.getSize() - this.remaining, data, offset, consumed);
                        this.remaining -= (long)consumed;
                    }

                    offset += consumed;
                    length -= consumed;
                    continue;
                }

                return;
            }
        }
    }

}
