/*
 * Manages an on-disk cache under the app's files directory. Entries are laid out as
 * root/pack/versionCode/timestamp, and a separate temp tree of the same shape holds metadata and
 * content subfolders. Path helpers rebuild every File from getRootDir on each call, so no path is
 * held in memory. Version and timestamp directories have numeric names, and findLatestVersion
 * picks the largest parseable name while skipping a marker file. Cleanup combines those lookups
 * with recursive deletion: pruning keeps only the newest or requested version, a marker file
 * starts a long expiry clock, and temp entries expire by age.
 */
package app.oblanex.session;

import app.integrity.util.Logger2;
import android.content.Context;

import app.integrity.util.SuppressionStrategies;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import app.strings.StringDecoder;

public final class DiskCache {
    public static final Logger2 logger;
    /**
     * Age limit for top-level folders in the temp tree, checked against the folder's own
     * last-modified time in cleanTempDir.
     */
    public static final long shortTtlMillis = TimeUnit.DAYS.toMillis(14L);
    /**
     * Age limit for version folders that carry the marker file, measured from the marker's
     * last-modified time in deleteLongExpired.
     */
    public static final long longTtlMillis = TimeUnit.DAYS.toMillis(28L);
    public final Context context;
    /**
     * Supplies the running app's version code, which decides what counts as current in
     * cleanAllEntries, removeStaleEntries and findEntryPath.
     */
    public final VersionCodeProvider versions;
    /**
     * Filled once by the static initializer and read by index everywhere below: index 1 is the
     * marker file name, 12 the root folder, 11 the temp folder, 23 the status property key.
     */
    private static String[] strings;


    /**
     * Only stores its arguments; no file is touched until a method runs.
     */
    public DiskCache(Context context, VersionCodeProvider versionCodeProvider) {
        this.context = context;
        this.versions = versionCodeProvider;
    }

    // Decrypts the string table used by this class, then creates the logger from it.
    static {
        String encryptedData[] = {"ScKit-600289e3589aa65d9b876f35e751abd87cf41b734b71cc317c3a369c286f74df", "ScKit-a742f97bc85a1f431be8b407d6287228", "ScKit-cd0802698b4406cc028bfa1c3cd56e3420c83826b2f2388f179f290e16e0d4bdfb7234824f6672374eb5edbbdc0c60433676d997888f25f7b2a9c8ebaa3b97cd", "ScKit-38a4fc9f2102bd216c4a8974973fad4312e36485ec812b4240fb823cbe705f08", "ScKit-8894aadccdbe028e128516bfa67cf401", "ScKit-ee2ed9bba29066a4dc68cb47a7e8de08dc3e751d84ee948fc3872e3613468d0a", "ScKit-8041beea6c64d6afa5cba9f5baf9fef9", "ScKit-8068e09b83fe6742364b8b17bd28458c", "ScKit-a5545f8d44e02f9ee434fce86244bbc10465a974fde48a96e88bd77d9a171f38e9a44b8858b123ec12c93df5fe293687", "ScKit-559b92696c6593c79baf9c2f4118844f", "ScKit-20b190c2d78b3679356b887d2466c7f58f5a06295d856e41e78c550acb28a3f455461aa4e573afb318962e81dd1c7007a4cec8f146e54fefe88975673bbe2c68", "ScKit-c39856c76b5798fde49cf2c54b790805", "ScKit-d49cb98b7616315d83559913e02ba9ae", "ScKit-20b190c2d78b3679356b887d2466c7f58f5a06295d856e41e78c550acb28a3f455461aa4e573afb318962e81dd1c700781b9280f7f1e76695ff2493f096c8bb2", "ScKit-783e182a06168ea74785fc4b20b8c640", "ScKit-2030c43084e3bc10ed2861bdcfa9f49556c140c572f8cae7f67660eabf940092acf4fff1713eca61c2c3306d6d308361", "ScKit-f96da25a64056f536d28000816a10b7a34d282a50493a7facb964eeef5916aed514861be684054b6e926097b13dbbefc", "ScKit-f96da25a64056f536d28000816a10b7a34d282a50493a7facb964eeef5916aed2590fddb7cb99fcd0355f97b4ef8b5ed514861be684054b6e926097b13dbbefc", "ScKit-cd0802698b4406cc028bfa1c3cd56e348efe67c5b34d186369f898ec3618e151d3c4d49dfb3342464583fbc35d1d034f9db053905323123ad90bcbd8ea0195df", "ScKit-b36b8f450e2e568492c143f49cb0a472e3e672607c639b75f98c726d2edfd98c407c16da97d5f5492c47a1c45606456feabdc9245dc9320ce4ac6988485e1ce1", "ScKit-a28226e92611f8fa9976187064059f6c", "ScKit-8fa45aa0ef14206eb9105cecf279f8bf", "ScKit-73011d9c77de0edc77047c2908fa1775", "ScKit-d9e299a580ca0110b6e2aff5a47555ff", "ScKit-3bbd9db9dc51c117e07f652d7a938cce75b0febbd6fbc4cc27cfdbfecbff2db0"};
        String decryptedValues[] = new String[25];
        decryptedValues[8] = StringDecoder.decode(encryptedData[8]);
        decryptedValues[24] = StringDecoder.decode(encryptedData[24]);
        decryptedValues[0] = StringDecoder.decode(encryptedData[0]);
        decryptedValues[9] = StringDecoder.decode(encryptedData[9]);
        decryptedValues[12] = StringDecoder.decode(encryptedData[12]);
        decryptedValues[3] = StringDecoder.decode(encryptedData[3]);
        decryptedValues[13] = StringDecoder.decode(encryptedData[13]);
        decryptedValues[17] = StringDecoder.decode(encryptedData[17]);
        decryptedValues[2] = StringDecoder.decode(encryptedData[2]);
        decryptedValues[18] = StringDecoder.decode(encryptedData[18]);
        decryptedValues[6] = StringDecoder.decode(encryptedData[6]);
        decryptedValues[16] = StringDecoder.decode(encryptedData[16]);
        decryptedValues[10] = StringDecoder.decode(encryptedData[10]);
        decryptedValues[14] = StringDecoder.decode(encryptedData[14]);
        decryptedValues[20] = StringDecoder.decode(encryptedData[20]);
        decryptedValues[5] = StringDecoder.decode(encryptedData[5]);
        decryptedValues[7] = StringDecoder.decode(encryptedData[7]);
        decryptedValues[21] = StringDecoder.decode(encryptedData[21]);
        decryptedValues[11] = StringDecoder.decode(encryptedData[11]);
        decryptedValues[19] = StringDecoder.decode(encryptedData[19]);
        decryptedValues[4] = StringDecoder.decode(encryptedData[4]);
        decryptedValues[23] = StringDecoder.decode(encryptedData[23]);
        decryptedValues[15] = StringDecoder.decode(encryptedData[15]);
        decryptedValues[1] = StringDecoder.decode(encryptedData[1]);
        decryptedValues[22] = StringDecoder.decode(encryptedData[22]);
        strings = decryptedValues;
        logger = new Logger2(strings[0].toString());
    }

    /**
     * Does nothing unless the folder holds at least two children. When it does, every child is
     * deleted except the marker and the one named by the largest numeric name. If no name parses,
     * the newest is -1, so only the marker survives.
     */
    public static void pruneVersions(File dir) {
        if (dir.listFiles() != null && dir.listFiles().length > 1) {
            long newest = findNewestVersion(dir);
            for (File child : dir.listFiles()) {
                // Keep only the newest version and the marker file
                if (!child.getName().equals(String.valueOf(newest)) && !(child.getName().equals(strings[1].toString()))) {
                    deleteRecursively(child);
                }
            }
        }
    }

    public static long getLatestVersion(File file) {
        return findLatestVersion(file, true);
    }

    /**
     * Collects the numeric child names, skipping the marker, sorts them and returns the largest.
     * For children "3", "12" and the marker it returns 12. It returns -1 when the path is missing
     * or no name was collected.
     */
    public static long findLatestVersion(File file, boolean warnIfMultiple) {
        if (!file.exists()) {
            return -1;
        }
        List found = new ArrayList();
        // More than one child, the marker included, is enough to log the warning.
        if (warnIfMultiple && file.listFiles().length > 1) {
            Logger2 instance = logger;
            Object[] args = new Object[0];
            instance.logWarning(strings[2].toString(), args);
        }
        try {
            // A NumberFormatException ends this loop, so names listed after a non-numeric one are
            // never read, although those parsed earlier still count.
            for (File child : file.listFiles()) {
                if (!child.getName().equals(strings[1].toString())) {
                    found.add(Long.valueOf(Long.parseLong(child.getName())));
                }
            }
        } catch (NumberFormatException e) {
            Logger2 instance2 = logger;
            Object[] args2 = new Object[0];
            instance2.logThrowable(e, strings[3].toString(), args2);
        }
        if (found.isEmpty()) {
            return -1;
        }
        Collections.sort(found);
        return ((Long) found.get(found.size() - 1)).longValue();
    }

    public static long findNewestVersion(File file) {
        return findLatestVersion(file, false);
    }

    /**
     * Deletes children before the folder itself, because File.delete fails on a non-empty
     * directory. It returns true only if this path and every descendant were removed. A path that
     * does not exist yields false, since delete fails on it.
     */
    public static boolean deleteRecursively(File file) {
        boolean allDeleted;
        boolean result = true;
        File[] children = file.listFiles();
        if (children != null) {
            int i = 0;
            allDeleted = true;
            while (i < children.length) {
                // The non-short-circuit & still recurses into every child after an earlier
                // failure, so as much as possible is removed.
                boolean childDeleted = allDeleted & deleteRecursively(children[i]);
                i++;
                allDeleted = childDeleted;
            }
        } else {
            allDeleted = true;
        }
        if (!file.delete()) {
            return false;
        }
        if (true != allDeleted) {
            result = false;
        }
        return result;
    }

    /**
     * Works on the temp tree, not the entry tree, and deletes the whole timestamp folder for this
     * pack and version.
     */
    public final void deleteVersionDir(String pack, int versionCode, long timestamp) {
        if (getTempDataDir(pack, versionCode, timestamp).exists()) {
            deleteRecursively(getTempDataDir(pack, versionCode, timestamp));
        }
    }

    /**
     * Keeps the marker and the folder named by versionCode. Inside that folder, every child not
     * named by timestamp is deleted, including any marker there. For version 7 and timestamp 100,
     * pack/5 and pack/7/90 go while pack/7/100 stays.
     */
    public final void pruneEntries(String pack, int versionCode, long timestamp) {
        File data = getEntryDir(pack);
        if (data.exists()) {
            for (File child : data.listFiles()) {
                // Keep only the given version (and within it the given timestamp) and the marker file
                if (!child.getName().equals(String.valueOf(versionCode)) && !(child.getName().equals(strings[1].toString()))) {
                    deleteRecursively(child);
                } else if (child.getName().equals(String.valueOf(versionCode))) {
                    for (File child2 : child.listFiles()) {
                        if (!child2.getName().equals(String.valueOf(timestamp))) {
                            deleteRecursively(child2);
                        }
                    }
                }
            }
        }
    }

    /**
     * For each entry folder, this first keeps only the newest version. If that version differs
     * from the running app's version, it marks it with a marker file. It then prunes each
     * remaining child down to its newest timestamp.
     */
    public final void cleanAllEntries() {
        for (File data : listEntryDirs()) {
            if (data.listFiles() != null) {
                pruneVersions(data);
                long newest = findNewestVersion(data);
                if (versions.getVersionCode() != newest) {
                    // The marker's last-modified time is what deleteLongExpired later compares
                    // with longTtlMillis. createNewFile leaves an existing marker untouched, so
                    // the clock starts on the first marking only.
                    File markerFile = new File(new File(data, String.valueOf(newest)), strings[1].toString());
                    try {
                        markerFile.createNewFile();
                    } catch (IOException e) {
                        Logger2 instance = logger;
                        Object[] args = new Object[0];
                        instance.logError(strings[8].toString(), args);
                    }
                }
                for (File data2 : data.listFiles()) {
                    // For the marker file, listFiles returns null, so this call does nothing to
                    // it.
                    pruneVersions(data2);
                }
            }
        }
    }

    /**
     * Unlike deleteVersionDir, this removes the timestamp folder in the entry tree.
     */
    public final void deleteEntryDir(String pack, int versionCode, long timestamp) {
        if (getDataDir(pack, versionCode, timestamp).exists()) {
            deleteRecursively(getDataDir(pack, versionCode, timestamp));
        }
    }

    /**
     * The long is narrowed to int, and -1 still means no version was found.
     */
    public final int getEntryVersion(String pack) {
        return (int) getLatestVersion(getEntryDir(pack));
    }

    public final long getEntryTimestamp(String pack) {
        // Reads the newest timestamp inside the newest version folder. With no version, the lookup
        // targets a folder named -1, which does not exist, so the result is -1.
        return getLatestVersion(getVersionDir(pack, getEntryVersion(pack)));
    }

    /**
     * Only version folders holding a marker older than 28 days are removed. Unmarked folders are
     * never aged out here.
     */
    public final void deleteLongExpired() {
        for (File data : listEntryDirs()) {
            if (data.listFiles() != null) {
                for (File file : data.listFiles()) {
                    File ttlContentMarker = new File(file, strings[1].toString());
                    if (ttlContentMarker.exists() && System.currentTimeMillis() - ttlContentMarker.lastModified() > longTtlMillis) {
                        deleteRecursively(file);
                    }
                }
            }
        }
    }

    /**
     * Each top-level temp folder older than 14 days is deleted outright. A younger one is pruned
     * to its newest numeric child.
     */
    public final void cleanTempDir() {
        if (getTempDir().exists()) {
            for (File data : getTempDir().listFiles()) {
                if (System.currentTimeMillis() - data.lastModified() > shortTtlMillis) {
                    deleteRecursively(data);
                } else {
                    pruneVersions(data);
                }
            }
        }
    }

    /**
     * Removes the entire cache, temp tree included.
     */
    public final void clearAll() {
        deleteRecursively(getRootDir());
    }

    /**
     * An entry folder survives if its name is in the list or its newest version equals the app's
     * version code. With list ["a"] and version 5, folder "b" at version 4 is deleted and "c" at
     * version 5 is kept.
     */
    public final void removeStaleEntries(List<String> list) {
        int versionCode = versions.getVersionCode();
        for (File file : listEntryDirs()) {
            if (!list.contains(file.getName()) && getLatestVersion(file) != ((long) versionCode)) {
                deleteRecursively(file);
            }
        }
    }

    /**
     * The properties file sits in the temp tree's metadata folder, not in the entry tree.
     */
    public final File getPropertiesFile(String pack, int versionCode, long timestamp) {
        return new File(getMetaDir(pack, versionCode, timestamp), strings[9].toString());
    }

    /**
     * Returns every root child except the temp folder, compared by canonical path. An IOException
     * stops the scan, and the children gathered so far are returned.
     */
    public final List<File> listEntryDirs() {
        List<File> entryDirs = new ArrayList();
        try {
            if (getRootDir().exists() && getRootDir().listFiles() != null) {
                for (File file : getRootDir().listFiles()) {
                    if (!file.getCanonicalPath().equals(getTempDir().getCanonicalPath())) {
                        entryDirs.add(file);
                    }
                }
            }
        } catch (IOException e) {
            Logger2 instance = logger;
            Object[] args = {e};
            instance.logError(strings[10].toString(), args);
        }
        return entryDirs;
    }

    public final File getTempDataDir(String pack, int versionCode, long timestamp) {
        return new File(new File(new File(getTempDir(), pack), String.valueOf(versionCode)), String.valueOf(timestamp));
    }

    public final File getTempDir() {
        return new File(getRootDir(), strings[11].toString());
    }

    /**
     * Returns the root directory used to store all information stored in the class.
     *
     * @return The root directory.
     */
    public final File getRootDir() {
        return new File(context.getFilesDir(), strings[12].toString());
    }

    public final File getDataDir(String pack, int versionCode, long timestamp) {
        return new File(getVersionDir(pack, versionCode), String.valueOf(timestamp));
    }

    public final File getEntryDir(String pack) {
        return new File(getRootDir(), pack);
    }

    public final File getVersionDir(String pack, int versionCode) {
        return new File(getEntryDir(pack), String.valueOf(versionCode));
    }

    /**
     * Uses the same leaf name as getContentDir, but under the entry tree's timestamp folder.
     */
    public final File getEntryContentDir(String pack, int versionCode, long timestamp) {
        return new File(getDataDir(pack, versionCode, timestamp), strings[7].toString());
    }

    /**
     * Keys are entry folder names, and entries whose metadata cannot be read are left out. An
     * IOException ends the loop and returns the map built so far.
     */
    public final Map<String, PackMetadata> getEntries() {
        Map<String, PackMetadata> entries = new HashMap();
        try {
            for (File file : listEntryDirs()) {
                PackMetadata entry = readEntry(file.getName());
                if (entry != null) {
                    entries.put(file.getName(), entry);
                }
            }
        } catch (IOException e) {
            Logger2 instance = logger;
            Object[] args = {e};
            instance.logError(strings[13].toString(), args);
        }
        return entries;
    }

    /**
     * The timestamp for each pack comes from the on-disk newest version, which may differ from the
     * version readEntry used.
     */
    public final Map<String, Long> getEntryTimestamps() {
        Map<String, Long> timestamps = new HashMap();
        for (String pack : getEntries().keySet()) {
            timestamps.put(pack, Long.valueOf(getEntryTimestamp(pack)));
        }
        return timestamps;
    }

    /**
     * Returns null when findEntryPath does, or when the expected subfolder is missing or is not a
     * directory.
     */
    public final PackMetadata readEntry(String pack) throws IOException {
        String entryPath = findEntryPath(pack);
        if (entryPath == null) {
            return null;
        }
        File file = new File(entryPath, strings[14].toString());
        if (!file.isDirectory()) {
            Logger2 instance = logger;
            Object[] args = {file};
            instance.logError(strings[15].toString(), args);
            return null;
        }
        return PackMetadata.create(entryPath, file.getCanonicalPath());
    }

    /**
     * Looks under root/pack/current-app-version and needs exactly one timestamp folder there,
     * returning that folder's canonical path. A missing pack folder, a missing version folder, an
     * empty folder or several children all yield null. Only the several-children case logs at
     * error level.
     */
    public final String findEntryPath(String pack) throws IOException {
        Logger2 instance;
        Object[] args;
        File file = new File(getRootDir(), pack);
        if (!file.exists()) {
            instance = logger;
            args = new Object[]{pack};
            instance.logDebug(strings[16].toString(), args);
            return null;
        }
        // The versionCode comes from the provider, not from a parameter, so only the running
        // version can be resolved.
        file = new File(file, String.valueOf(versions.getVersionCode()));
        if (file.exists()) {
            File[] children = file.listFiles();
            if (children != null && children.length != 0) {
                switch (children.length) {
                    case 1:
                        return children[0].getCanonicalPath();
                    default:
                        instance = logger;
                        Object[] args2 = new Object[]{pack, versions.getVersionCode()};
                        instance.logError(strings[18].toString(), args2);
                        break;
                }
                return null;
            }
            instance = logger;
            args = new Object[]{pack, versions.getVersionCode()};
            instance.logDebug(strings[19].toString(), args);
            return null;
        }
        instance = logger;
        args = new Object[]{pack, versions.getVersionCode()};
        instance.logDebug(strings[17].toString(), args);
        return null;
    }

    /**
     * This and getStoredFile differ only in the middle folder under the shared subfolder of the
     * temp timestamp folder.
     */
    public final File getLinkedFile(String pack, int versionCode, long timestamp, String fileName) {
        return new File(new File(new File(getTempDataDir(pack, versionCode, timestamp), strings[6].toString()), strings[20].toString()), fileName);
    }

    public final File getStoredFile(String pack, int versionCode, long timestamp, String fileName) {
        return new File(new File(new File(getTempDataDir(pack, versionCode, timestamp), strings[6].toString()), strings[21].toString()), fileName);
    }

    public final File getMetaDir(String pack, int versionCode, long timestamp) {
        return new File(getTempDataDir(pack, versionCode, timestamp), strings[22].toString());
    }

    public final File getContentDir(String pack, int versionCode, long timestamp) {
        return new File(new File(getTempDataDir(pack, versionCode, timestamp), strings[6].toString()), strings[7].toString());
    }

    public final File getContentFile(String pack, int versionCode, long timestamp, String fileName) {
        return new File(getContentDir(pack, versionCode, timestamp), fileName);
    }

    /**
     * fileName names a folder here, and the primary and secondary files are two fixed names inside
     * it.
     */
    public final File getPrimaryFile(String pack, int versionCode, long timestamp, String fileName) {
        return new File(getContentFile(pack, versionCode, timestamp, fileName), strings[4].toString());
    }

    public final File getSecondaryFile(String pack, int versionCode, long timestamp, String fileName) {
        return new File(getContentFile(pack, versionCode, timestamp, fileName), strings[5].toString());
    }

    /**
     * Returns 0 when no properties file exists. If the file exists but the key is missing or is
     * not an int, it throws SdkException with the same message.
     */
    public final int readStatusCode(String pack, int versionCode, long timestamp) throws IOException {
        File propertiesFile = getPropertiesFile(pack, versionCode, timestamp);
        if (!propertiesFile.exists()) {
            return 0;
        }
        Properties properties = new Properties();
        InputStream fileInputStream = new FileInputStream(propertiesFile);
        try {
            properties.load(fileInputStream);
        } catch (Throwable error) {
            try {
                fileInputStream.close();
            } catch (Throwable closeError) {
                SuppressionStrategies.addSuppressed(error, closeError);
            }
            throw error;
        }
        fileInputStream.close();
        String statusCodeKey = strings[23].toString();
        String property = properties.getProperty(statusCodeKey);
        String noSavedStatusCode = strings[24].toString();
        if (property == null) {
            throw new SdkException(noSavedStatusCode);
        }
        try {
            return Integer.parseInt(properties.getProperty(statusCodeKey));
        } catch (NumberFormatException e) {
            throw new SdkException(noSavedStatusCode, e);
        }
    }

    /**
     * Creates the metadata folders if needed and rewrites the file with only the status key,
     * dropping any other properties it held.
     */
    public final void writeStatusCode(String pack, int versionCode, long timestamp, int statusCode) throws IOException {
        File propertiesFile = getPropertiesFile(pack, versionCode, timestamp);
        Properties properties = new Properties();
        properties.put(strings[23].toString(), String.valueOf(statusCode));
        propertiesFile.getParentFile().mkdirs();
        propertiesFile.createNewFile();
        OutputStream fileOutputStream = new FileOutputStream(propertiesFile);
        properties.store(fileOutputStream, null);
        fileOutputStream.close();
    }
}
