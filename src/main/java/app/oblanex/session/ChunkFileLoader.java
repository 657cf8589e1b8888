package app.oblanex.session;

import app.integrity.util.SuppressionStrategies;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;


import app.strings.StringDecoder;

/**
 * Collects a pack's slice files in index order. After each slice whose name contains the marker
 * string, it also adds the pack file named by that slice's first zip entry.
 */
public final class ChunkFileLoader {
    public static final Pattern pattern;
    private static String[] lookupStrings;

    // The strings are stored encoded and decoded once when the class loads.
    static {
        String[] encoded = {"ScKit-90fbc0f8de58fb28e74ae79c4fe2dbe112896b6798ff2f0ad04fe4dda9d31e80", "ScKit-c2ef53b1259991f3a9cbc045f644c8e2", "ScKit-b140973afba053b4e29a22bfec93ad6dbe0a9b0c701d18c5f985048a495519fae9a44b8858b123ec12c93df5fe293687", "ScKit-456c006568b2ca2ae98cbe2e825f0f4f", "ScKit-fd29cfa7370d204ba19d992df131ceb20359e0a4d7cb5632c85009e0e63dfc9c1b6cf6d3303a7821de560d0fbb4e3dcbf9283d7b48f1b7c9e42b81b650faaa94", "ScKit-1d81fabfcc7da2a61bf8e01f583d4a5e9dadb5a8c56be4eb5dea8996db1dea734ccd21fbcab513c38e444979c9da67d7e2eadb369b9e28ad745531c906b14b32"};
        String[] decoded = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            decoded[i] = StringDecoder.decode(encoded[i]);
        }
        lookupStrings = decoded;
        // This reads entry 0 of lookupStrings, so it must stay after the assignment above.
        pattern = Pattern.compile(Array.get(lookupStrings, 0).toString());
    }

    public static List<File> collectSliceFiles(File packDir, File sliceDir) throws IOException {
        List<File> result = new ArrayList<>();
        // listFiles returns null when sliceDir is not a readable directory; the result is then an
        // empty list.
        File[] sliceFiles = sliceDir.listFiles(PackFileFilter2.INSTANCE);
        File[] orderedSlices = new File[0];
        if (sliceFiles != null) {
            int length = sliceFiles.length;
            orderedSlices = new File[length];
            for (File sliceFile : sliceFiles) {
                // The index is the name's prefix before the first separator; a non-numeric prefix
                // throws NumberFormatException.
                int index = Integer.parseInt(sliceFile.getName().split(Array.get(lookupStrings, 1).toString())[0]);
                // With n files, every index must be below n and unique. Together these fill each
                // slot exactly once, e.g. 3 files need prefixes 0, 1 and 2.
                if (index >= sliceFiles.length || orderedSlices[index] != null) {
                    throw new SdkException(Array.get(lookupStrings, 2).toString());
                }
                orderedSlices[index] = sliceFile;
            }
        }
        int count = orderedSlices.length;
        for (int i = 0; i < count; i++) {
            File slice = orderedSlices[i];
            result.add(slice);
            if (slice.getName().contains(Array.get(lookupStrings, 3).toString())) {
                InputStream stream = new FileInputStream(slice);
                try {
                    // Only the first entry is read; its name is resolved against packDir.
                    FileEntry entry = new ZipEntryInputStream(stream).nextEntry();
                    if (entry.getName() == null) {
                        throw new SdkException(Array.get(lookupStrings, 5).toString());
                    }
                    String name = entry.getName();
                    File packFile = new File(packDir, name);
                    if (packFile.exists()) {
                        result.add(packFile);
                    } else {
                        throw new SdkException(String.format(Array.get(lookupStrings, 4).toString(), new Object[]{packFile.getCanonicalPath()}));
                    }
                } catch (Throwable error) {
                    try {
                        stream.close();
                    } catch (Throwable closeError) {
                        SuppressionStrategies.addSuppressed(error, closeError);
                    }
                    throw error;
                }
                stream.close();
            }
        }
        return result;
    }

    /**
     * matches() requires the whole string to match, not just a part.
     */
    public static final boolean matchesPattern(String str) {
        return pattern.matcher(str).matches();
    }
}
