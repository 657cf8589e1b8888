/*
 * A class loader that tries its own path first for most classes, reversing the usual parent-first
 * order. Names starting with either of two decoded prefixes skip that step and go straight to
 * PathClassLoader's normal loadClass. All other names are tried with findClass and fall back to
 * loadClass when that throws ClassNotFoundException.
 */
package dynamite.loader;

import dalvik.system.PathClassLoader;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class PrefixFilteringClassLoader extends PathClassLoader {
    private static String[] filterPrefixes;

    static {
        // The prefixes are decoded once in the static initializer, before any loadClass call can
        // read them.
        String[] ss = {
            "ScKit-81dcdc5c42add40ab2407ff4b578f3c8",
            "ScKit-88254d51f1864cfc0228cfe5866886ca"
        };
        filterPrefixes = new String[]{
            StringDecoder.decode(ss[0]),
            StringDecoder.decode(ss[1])
        };
    }

    public PrefixFilteringClassLoader(String path, ClassLoader parent) {
        super(path, parent);
    }

    @Override
    public final Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // The resolve flag is only passed along on the fallback path; a class returned by
        // findClass is not resolved here.
        if (!name.startsWith(Array.get(filterPrefixes, 0).toString())) {
            if (!name.startsWith(Array.get(filterPrefixes, 1).toString())) {
                try {
                    Class<?> result = this.findClass(name);
                    return result;
                } catch (ClassNotFoundException e) {
                    // not found here, fall back to the parent-first lookup
                }
            }
        }
        Class<?> fallback = super.loadClass(name, resolve);
        return fallback;
    }
}
