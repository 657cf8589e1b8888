/*
 * Accepts a file name in a directory listing exactly when ChunkFileLoader.matchesPattern accepts
 * it; INSTANCE shares one stateless filter.
 */
package app.oblanex.session;

import java.io.File;
import java.io.FilenameFilter;

public final class PackFileFilter2 implements FilenameFilter {
    private static String[] strings;

    public static final FilenameFilter INSTANCE = new PackFileFilter2();

    public final boolean accept(File directory, String fileName) {
        return ChunkFileLoader.matchesPattern(fileName);
    }
}
