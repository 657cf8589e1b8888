/*
 * Keeps one cache item on disk as a properties info file plus numbered chunk files, with both
 * paths obtained from the DiskCache using the folder, level, sequence and suffix given at
 * construction. Each save method rewrites the info file from scratch with a status under table key
 * 1, a version under key 6 and the current writeIndex under key 7; readInfo, getNextIndex and
 * isDone read that file back. writeChunk, writeFromStream and addChunk each advance writeIndex and
 * create the next chunk file, while writeAt and copyStreamAt patch the current one in place. On a
 * fresh instance readInfo restores writeIndex, so calling it first lets appends continue numbering
 * instead of restarting at chunk 0.
 */
package app.oblanex.session;

import app.integrity.util.Logger2;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Array;
import java.util.Properties;

import app.strings.StringDecoder;

public final class FileChunkStore {

    public FileChunkStore(DiskCache store, String folder, int level, long sequence, String suffix) {
        this.store = store;
        this.folder = folder;
        this.level = level;
        this.sequence = sequence;
        this.suffix = suffix;
        // Starts at -1 so the first append, which increments before writing, produces chunk index
        // 0.
        this.writeIndex = -1;
    }

    /**
     * Writes the fullest info record: status from entry 2 plus name, timestamp, size, version and
     * writeIndex.
     */
    public final void saveHeader(String name, long timestamp, long size, int version) throws IOException {
        Properties properties;
        properties = new Properties();
        properties.put(Array.get(strings, 1).toString(),
                Array.get(strings, 2).toString());

        properties.put(Array.get(strings, 3).toString(), name);

        String l1String = String.valueOf(timestamp);
        properties.put(Array.get(strings, 4).toString(), l1String);

        String l2String = String.valueOf(size);
        properties.put(Array.get(strings, 5).toString(), l2String);

        String simpleString = String.valueOf(version);
        properties.put(Array.get(strings, 6).toString(), simpleString);

        String l3String = String.valueOf(writeIndex);
        properties.put(Array.get(strings, 7).toString(), l3String);

        // FileOutputStream truncates the existing info file, so keys from an earlier save are
        // replaced rather than merged.
        try (OutputStream os = new FileOutputStream(getInfoFile())) {
            properties.store(os, null);
        }
    }

    /**
     * Records status entry 8 with version and writeIndex only, so name, timestamp and size from
     * saveHeader are dropped from the info file.
     */
    public final void saveBlock(byte[] block, int version) throws IOException {
        Properties properties = new Properties();
        properties.put(Array.get(strings, 1)
                        .toString(),
                Array.get(strings, 8).toString());
        String simpleString = String.valueOf(version);
        properties.put(Array.get(strings, 6).toString(),
                simpleString);
        String l1String = String.valueOf(writeIndex);
        properties.put(Array.get(strings, 7).toString(), l1String);
        try (OutputStream os = new FileOutputStream(getInfoFile())) {
            properties.store(os, null);
        }
        // The block goes to the DiskCache's secondary file, separate from the chunk directory, and
        // is written after the info file has already been updated.
        File blockFile;
        blockFile = store.getSecondaryFile(folder, level, sequence,
                suffix);

        // Any earlier block file is removed before the whole array is written in one call.
        if (blockFile.exists()) {
            blockFile.delete();
        }
        try (OutputStream ds = new FileOutputStream(blockFile)) {
            ds.write(block);
        }
    }

    /**
     * Stores status entry 9 together with the byte length of the current chunk file.
     */
    public final void saveLength(int version) throws IOException {
        Properties properties;
        properties = new Properties();
        properties.put(Array.get(strings, 1).toString(), Array.get(strings, 9).toString());
        // The length goes under key 4, which saveHeader uses for the timestamp and readInfo parses
        // as a long; for example, a 5000-byte chunk is read back as timestamp 5000.
        String l1String = String.valueOf((currentFile()).length());
        properties.put(Array.get(strings, 4).toString(), l1String);

        String simpleString = String.valueOf(version);
        properties.put(Array.get(strings, 6).toString(), simpleString);
        String l2String = String.valueOf(writeIndex);
        properties.put(Array.get(strings, 7).toString(), l2String);
        try (OutputStream os = new FileOutputStream(getInfoFile())) {
            properties.store(os, null);
        }
    }

    /**
     * Writes the minimal record: status entry 10, version and writeIndex.
     */
    public final void saveStatus(int version) throws IOException {
        Properties properties = new Properties();
        properties.put(Array.get(strings, 1).toString(), Array.get(strings, 10).toString());
        String simpleString = String.valueOf(version);
        properties.put(Array.get(strings, 6).toString(), simpleString);
        String l1String = String.valueOf(writeIndex);
        properties.put(Array.get(strings, 7).toString(), l1String);
        try (OutputStream fos = new FileOutputStream(getInfoFile())) {
            properties.store(fos, null);
        }
    }

    /**
     * Parses the info file into a CacheItemInfo and, as a side effect, restores writeIndex from
     * key 7.
     */
    public final CacheItemInfo readInfo() throws IOException {
        CacheItemInfo info;
        File infoFile = store.getPrimaryFile(folder, level, sequence,
                suffix);
        String zeroString = Array.get(strings, 11).toString();
        if (!infoFile.exists()) {
            throw new SdkException(Array.get(strings, 14).toString());
        }

        Properties properties = new Properties();
        try (InputStream inputStream = new FileInputStream(infoFile)) {
            properties.load(inputStream);
        }

        String l1String = Array.get(strings, 1).toString();
        String property = properties.getProperty(l1String);
        String l2String = Array.get(strings, 12).toString();
        // The error message is prepared before the check because both a missing key and a number
        // that fails to parse report it.
        if (property == null || properties.getProperty(Array.get(strings, 6).toString())
                == null) {
            throw new SdkException(l2String);
        }
        try {
            // The value under key 1 is passed on as the first CacheItemInfo argument.
            int version = Integer.parseInt(properties.getProperty(l1String));

            String name = properties.getProperty(Array.get(strings, 3).toString());
            // Keys 4 and 5 fall back to the entry-11 default, so records written by saveBlock or
            // saveStatus, which omit them, still parse.
            String property1 = properties.getProperty(Array.get(strings, 4).toString(),
                    zeroString);

            long timestamp = Long.parseLong(property1);
            String property2;
            property2 = properties.getProperty(Array.get(strings, 5).toString(),
                    zeroString);

            long size = (long) Long.parseLong(property2);
            String property3 = properties.getProperty(Array.get(strings, 6).toString());
            int parseInt = Integer.parseInt(property3);
            // A record without key 7 takes the entry-13 default for writeIndex.
            int simpleString = Integer.parseInt(properties.getProperty(Array.get(strings, 7)
                            .toString(),
                    Array.get(strings, 13).toString()));
            writeIndex = simpleString;
            info = new CacheItemInfo(version, name, timestamp, size, parseInt);
        } catch (NumberFormatException e) {
            throw new SdkException(l2String, e);

        }
        return info;
    }

    /**
     * Creates the next chunk file holding the start bytes followed by the rest of the stream.
     */
    public final void writeFromStream(byte[] start, InputStream in) throws IOException {
        writeIndex++;

        File chunkFile = currentFile();
        try (FileOutputStream fos = new FileOutputStream(chunkFile)) {
            fos.write(start);
            int read = 0;

            // The loop ends when read returns -1 at end of stream; the 8192-byte buffer limits
            // each copy step.
            while ((read = in.read(buffer)) > 0) {
                fos.write(buffer, 0, read);
            }
        }
    }

    /**
     * Returns 0 when no info file exists, -1 when the status is 4, and otherwise the stored
     * version plus one.
     */
    public final int getNextIndex() throws IOException {
        File infoFile;
        infoFile = store.getPrimaryFile(folder, level, sequence,
                suffix);

        // A missing info file means nothing has been saved, so numbering starts at 0.
        if (!infoFile.exists())
            return 0;
        Properties properties;
        try (InputStream is = new FileInputStream(infoFile)) {
            properties = new Properties();
            properties.load(is);
        }
        // status 4 marks a finished item
        if (Integer.parseInt(properties.getProperty(Array.get(strings, 1).toString(),
                Array.get(strings, 11).toString()))
                == 4)
            return -1;
        else if (properties.getProperty(Array.get(strings, 6).toString()) != null) {
            // For example, a stored version of 3 yields 4.
            int version = Integer.parseInt(properties.getProperty(Array.get(strings, 6).toString()));
            return version + 1;
        } else
            throw new SdkException(Array.get(strings, 12).toString());
    }

    /**
     * Reports false, logging where appropriate, when the info file is missing, unreadable or has
     * no status key.
     */
    public final boolean isDone() {
        File infoFile;
        infoFile = store.getPrimaryFile(folder, level, sequence,
                suffix);
        if (!infoFile.exists()) {
            return false;
        } else {
            Properties properties;
            try (InputStream is = new FileInputStream(infoFile)) {
                properties = new Properties();
                properties.load(is);
            } catch (IOException ex) {
                logger.logError(Array.get(strings, 20).toString(), ex);
                return false;
            }
            if (properties.getProperty(Array.get(strings, 1).toString()) == null) {
                logger.logError(Array.get(strings, 19).toString());
                return false;
            }
            // Only status 4 counts as done, matching the -1 case in getNextIndex.
            return (Integer.parseInt(properties.getProperty(Array.get(strings, 1).toString()))
                    == 4);
        }
    }

    /**
     * Like writeFromStream, but writes just the first size bytes of the array into a new chunk.
     */
    public final void writeChunk(byte[] chunk, int size) throws IOException {
        writeIndex++;

        File chunkFile = currentFile();
        try (FileOutputStream fos = new FileOutputStream(chunkFile)) {
            fos.write(chunk, 0, size);
        }
    }

    /**
     * Leaves writeIndex unchanged and overwrites bytes inside the current chunk; before any append
     * or readInfo, that is the file named for index -1.
     */
    public final void writeAt(long offset, byte[] chunk, int position, int size) throws IOException {
        File chunkFile = currentFile();
        // Entry 15 is the RandomAccessFile mode; seeking past the end is allowed, and the write
        // then extends the file.
        try (RandomAccessFile raf = new RandomAccessFile(chunkFile, Array.get(strings, 15).toString())) {
            raf.seek(offset);
            raf.write(chunk, position, size);
        }

    }

    /**
     * Builds the chunk name from format entry 16 instead of calling currentFile, and rethrows
     * write failures as the unchecked SdkException.
     */
    public final void addChunk(byte[] chunk) {
        writeIndex++;
        File folder = getDirectory();

        // The name comes from formatting the already incremented writeIndex.
        String string = String.format(Array.get(strings, 16).toString(), writeIndex);
        File chunkFile;
        chunkFile = new File(folder, string);
        try (FileOutputStream fos = new FileOutputStream(chunkFile)) {
            fos.write(chunk);
        } catch (IOException ex) {
            throw new SdkException(Array.get(strings, 17).toString(), ex);
        }
    }

    /**
     * Writes into the current chunk from offset onward. The loop repeats until the stream reports
     * its end.
     */
    public final void copyStreamAt(InputStream in, long offset) throws IOException {
        File chunkFile = currentFile();
        int read = 0;
        try (RandomAccessFile raf = new RandomAccessFile(chunkFile, Array.get(strings, 15).toString())) {
            // Bytes before offset are kept, and the chunk is not truncated after the last byte
            // written.
            raf.seek(offset);
            do {
                read = in.read(buffer);
                if (read > 0) {
                    raf.write(buffer, 0, read);
                }
            }
            while (read != -1);
        }
    }

    /**
     * Filled by the static block below, which runs before the logger field because static
     * initializers run in textual order.
     */
    private static String[] strings;

    static {
        String[] encoded = {"ScKit-d3383429c6492e75a286ad350c3aac8cb0bcdce76eb451a14979fac1d7d86964",
                "ScKit-2f1e675d5ef75329c36302eb1fc93213", "ScKit-18db97672fa7614b7576ae0e7ecce6da",
                "ScKit-8d4228184e6e294d086fe1aed00b8cc1", "ScKit-e9fbd860209cf33317cdf1783a8be3af",
                "ScKit-add7a4a1932b86fb23e8b61caa6ebf38", "ScKit-4e4671a7ad9fc76464b781254f282929",
                "ScKit-89fa1748beac968e3c24183a861525632d13b627b618257caff8c66a426aedd7",
                "ScKit-d9467c0aea2bea0ea277e2d045ed7d21", "ScKit-73b56f4aa8b6b5cd3508a5f1b0dc67c0",
                "ScKit-dbd85cd93c303fb340a7c2533ce4a83b", "ScKit-ef09306134c50b836af47046cbc86e2d",
                "ScKit-e9bf75cdd162101dc7fdee047257491575b0febbd6fbc4cc27cfdbfecbff2db0",
                "ScKit-3fe95e73f38b41824dd0aee881331feb",
                "ScKit-e9bf75cdd162101dc7fdee0472574915ffe4f899fbb9b58b7ad097b4406a11900c2a155c46e53b8b6d91d866034aa6f4",
                "ScKit-a4fcfc0de092af832059263f7931d3b9", "ScKit-b4ab9922fa64bf80bdf3b43be00f307f",
                "ScKit-a5545f8d44e02f9ee434fce86244bbc18d1e03932de67e74bcf6ef3b3937898f",
                "ScKit-fe6150369554e0ccd8f4dba5d0ca0412",
                "ScKit-e9bf75cdd162101dc7fdee047257491567c59b0d698302ea74d4dbb7a06609592b3a3bf022c8950e7496dde1bb0b72b43188a4d440ae73eba03d0547189f7ffc3b3441060d9b2c278be10bfe0b4604c6",
                "ScKit-10e6cfd069f72bd5218df3a8bfa92c1eba8aa47a5fb56c5471a11acf44d7311c2be9f579d58077bd4a91679a6ba91b342dc6cefd298ea06b2e6b78f4c7d66a62acf4fff1713eca61c2c3306d6d308361"};
        // decode the protected string table once
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            decoded[index] = StringDecoder.decode(encoded[index]);
        }
        strings = decoded;
    }

    public final String folder;
    public final int level;
    public final long sequence;
    public final DiskCache store;
    public final String suffix;
    /**
     * One buffer per instance, shared by writeFromStream and copyStreamAt.
     */
    public final byte[] buffer = new byte[8192];
    /**
     * Index of the chunk file most recently created, or the value restored by readInfo.
     */
    public int writeIndex;
    /**
     * Declared after the static block so that the table is already decoded when entry 0 is read.
     */
    public static final Logger2 logger = new Logger2(Array.get(strings, 0).toString());

    /**
     * Creates the chunk directory when it is missing, so every caller of currentFile gets a usable
     * parent folder.
     */
    public final File getDirectory() {
        File dir;
        dir = store.getContentFile(folder, level, sequence, suffix);
        if (!dir.exists())
            dir.mkdirs();
        return dir;
    }

    /**
     * Derives the chunk file name from writeIndex using format entry 18, without creating the
     * file.
     */
    public final File currentFile() {
        File folder = getDirectory();
        String string = String.format(Array.get(strings, 18).toString(), writeIndex);
        return new File(folder, string);
    }

    /**
     * Ensures the parent directories and an empty file exist before writing; createNewFile leaves
     * an existing file as it is.
     */
    public final File getInfoFile() throws IOException {
        File infoFile;
        infoFile = store.getPrimaryFile(folder, level, sequence,
                suffix);
        infoFile.getParentFile().mkdirs();
        infoFile.createNewFile();
        return infoFile;
    }
}
