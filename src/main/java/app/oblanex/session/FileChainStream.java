/*
 * Reads a sequence of files as one continuous byte stream, opening each file only once the
 * previous one is used up. advance closes the current stream and opens the next file from the
 * enumeration, leaving current null when the enumeration runs out; both read methods treat a null
 * current as end of stream. The constructor calls advance, so the first file is opened right away
 * and a missing first file fails there with an IOException.
 */
package app.oblanex.session;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Objects;

public final class FileChainStream extends InputStream {
    public final Enumeration<File> files;
    public InputStream current;
    private static String[] streamKeys;

    public FileChainStream(Enumeration<File> files) throws IOException {
        this.files = files;
        this.advance();
    }

    /**
     * Setting current to null makes any later read return -1 instead of touching a closed stream.
     */
    public final void close() throws IOException {
        super.close();
        if (this.current != null) {
            this.current.close();
            this.current = null;
        }
    }

    /**
     * Takes one element per call: for N files, N + 1 calls in all use up the enumeration, the last
     * one setting current to null.
     */
    public final void advance() throws IOException {
        if (this.current != null) {
            this.current.close();
        }

        InputStream stream = null;
        if (this.files.hasMoreElements()) {
            stream = new FileInputStream(this.files.nextElement());
        }

        this.current = stream;
    }

    public final int read() throws IOException {
        // Loops rather than recursing, so a run of empty files is skipped until a byte is found or
        // the files run out.
        while (true) {
            if (this.current == null) {
                return -1;
            }

            int b = this.current.read();
            if (b != -1) {
                return b;
            }

            this.advance();
        }
    }

    /**
     * IOExceptions from the underlying streams pass out unchecked through sneakyThrow, since this
     * override declares no throws clause.
     */
    public final int read(byte[] buffer, int offset, int length) {
        try {
            if (this.current == null) {
                return -1;
            } else {
                Objects.requireNonNull(buffer);

                int copied;
                int total;
                int copySize;
                // With a 10-byte buffer and offset 4, up to 6 bytes may be asked for; length 7, or
                // a negative offset or length, reaches the IndexOutOfBoundsException below.
                if (offset >= 0 && length >= 0) {
                    total = buffer.length;
                    copySize = total - offset;
                    if (length <= copySize) {
                        // A zero-length request returns 0 without advancing, even when the current
                        // file is at its end.
                        if (length == 0) {
                            return 0;
                        }

                        // Each call returns bytes from a single file only, never filling across a
                        // file boundary, so a short count does not mean end of stream.
                        do {
                            copied = this.current.read(buffer, offset, length);
                            if (copied > 0) {
                                return copied;
                            }

                            this.advance();
                        } while (this.current != null);

                        return -1;
                    }
                }

                throw new IndexOutOfBoundsException();
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it on the signature.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable error) throws E {
        throw (E) error;
    }
}
