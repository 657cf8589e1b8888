/*
 * Accepts a file name that starts with the given prefix plus a fixed separator and ends with a
 * fixed suffix, both resolved once at class load; the directory argument is ignored.
 */
package app.oblanex.session;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class PackFileFilter implements FilenameFilter {
    private static String[] encodedStrings;
    public final String prefix;

    static {
        String[] rawValues = {"ScKit-c2ef53b1259991f3a9cbc045f644c8e2", "ScKit-668efb4c947fd2fee3a202a5e279cb89"};
        String[] decoded = new String[2];
        for (int i = 0; i < 2; i++) {
            decoded[i] = StringDecoder.decode(rawValues[i]);
        }
        encodedStrings = decoded;
    }

    public PackFileFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File file, String str) {
        // String.valueOf keeps a null prefix from throwing; such a prefix matches the literal text
        // "null" instead.
        return str.startsWith(String.valueOf(prefix).concat(Array.get(encodedStrings, 0).toString())) && str.endsWith(Array.get(encodedStrings, 1).toString());
    }
}
