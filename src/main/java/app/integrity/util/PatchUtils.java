/*
 * Rebuilds a file by applying a patch stream to a DataSource, plus helpers for enabling a
 * component and for null checks. applyPatch checks the header, then reads opcodes one at a time:
 * some copy literal bytes from the patch, others copy a range of the source. Each step goes to
 * copyPlainBytes or copyFromSource, both of which refuse to write past the expected output size.
 * Those two helpers share one 16 KiB buffer per call, and opcode 0 ends the patch.
 */
package app.integrity.util;

import android.content.ComponentName;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.strings.StringDecoder;

public final class PatchUtils {
    /**
     * The patch must begin with this 4-byte int, read big-endian by DataInputStream.
     */
    private static final int PATCH_MAGIC = 0xD1FFD1FF;
    /**
     * The version is a single byte that follows the magic.
     */
    private static final int PATCH_VERSION = 4;

    /**
     * Enables the component unless it is already enabled, either explicitly or through its
     * manifest default. Only activities, services and providers are searched, so a component found
     * in none of them, or a missing package, falls through to the explicit enable.
     */
    public static void enableComponent(PackageManager pm, ComponentName name, int flags) {
        int state = pm.getComponentEnabledSetting(name);
        if (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED)
            return;
        // Any state other than explicitly disabled, such as the default, defers to the manifest,
        // which is checked below.
        if (state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            String packageName = name.getPackageName();
            String className = name.getClassName();
            try {
                // disabled components are listed too, so the manifest's enabled flag can be read
                PackageInfo packageInfo = pm.getPackageInfo(packageName, flags | PackageManager.GET_DISABLED_COMPONENTS);
                ComponentInfo[][] componentLists = { packageInfo.activities, packageInfo.services, packageInfo.providers };
                ComponentInfo component = null;
                search:
                for (ComponentInfo[] list : componentLists) {
                    if (list != null) {
                        for (ComponentInfo info : list) {
                            if (info.name.equals(className)) {
                                component = info;
                                break search;
                            }
                        }
                    }
                }
                // already enabled by the manifest
                if (component != null && component.isEnabled())
                    return;
            }
            catch (PackageManager.NameNotFoundException ignored) {}
        }
        // DONT_KILL_APP lets the change take effect without killing the running app process.
        pm.setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * The exception message is the class's canonical name followed by a decoded suffix.
     */
    public static <T> void checkNotNullNamed(T obj, Class<T> clazz) {
        if (obj == null)
            throw new IllegalStateException(clazz.getCanonicalName() + StringDecoder.decode("ScKit-806234c632ebbb252aab0086ad4bccb6"));
    }

    public static <T> void assertNotNull(T obj) {
        // throws NullPointerException when obj is null
        obj.getClass();
    }

    public static <T> void requireNonNull(T obj) {
        if (obj == null)
            throw new NullPointerException(StringDecoder.decode("ScKit-dee502b8a175ca5de5424309245cd1ea8521132d29bee4f460d4a7200b279eeddacac53ab5366c004a3b402d6b0c9b03ff5d9bb17e1b212b957946fc28d2fc9b"));
    }

    /**
     * apkSize caps the total output, and each operation must fit in what is left. For example,
     * with apkSize 100 and 90 bytes written, a 20-byte literal fails. Neither stream is closed
     * here; the output is only flushed.
     */
    public static void applyPatch(DataSource apk, InputStream patchStream, OutputStream output, long apkSize) throws IOException {
        byte[] buf = new byte[16384];
        DataInputStream dis = new DataInputStream(new BufferedInputStream(patchStream, 4096));
        int magic = dis.readInt();
        if (magic != PATCH_MAGIC)
            throw new PatchFormatException(StringDecoder.decode("ScKit-70ebcc2a1d8575ded19cada44ff678f959c247a7a006326f633755fa596b8aec") + String.format(StringDecoder.decode("ScKit-7e84611dad75bdd3fae3f39ddc3cf644"), magic));
        // read returns -1 at end of stream, which fails the version check as well.
        int version = dis.read();
        if (version != PATCH_VERSION)
            throw new PatchFormatException(StringDecoder.decode("ScKit-6304d359cc3c78284959f76d6570b1c7331c0058cac2f9f45e508970df1a7121") + version);

        try {
            long outputSize = 0;
            while (true) {
                // The remaining size is recomputed before every operation from the bytes already
                // written.
                long remainingSize = apkSize - outputSize;
                int opcode = dis.read();
                // Running out of input before the terminating opcode 0 is an error.
                if (opcode == -1) throw new IOException(StringDecoder.decode("ScKit-2d0bc647cce30bac0954e6dea80208d1fd5fc35b313ff355eed0659894c9f69b"));
                if (opcode == 0) return; // end of patch
                int length;
                long position;
                switch (opcode) {
                    // literal bytes from the patch, length follows the opcode
                    case 0xF7:
                        // An unsigned short gives a length of 0 to 65535.
                        length = dis.readUnsignedShort();
                        copyPlainBytes(buf, dis, output, length, remainingSize);
                        break;
                    case 0xF8:
                        // readInt can yield a negative length, which copyPlainBytes rejects.
                        length = dis.readInt();
                        copyPlainBytes(buf, dis, output, length, remainingSize);
                        break;
                    // bytes copied from the apk, position and length follow the opcode
                    case 0xF9:
                        // In opcodes 0xF9 to 0xFB the position is unsigned 16-bit, so only the
                        // first 64 KiB of the source can be addressed.
                        position = dis.readUnsignedShort();
                        // A one-byte length of 0 to 255; -1 means the patch ended here.
                        length = dis.read();
                        if (length == -1) throw new IOException(StringDecoder.decode("ScKit-5a7d6200977c1b83015ca19514f62e11707cce9d18f2ef9d891fc9c0e26019af"));
                        copyFromSource(buf, apk, output, position, length, remainingSize);
                        break;
                    case 0xFA:
                        position = dis.readUnsignedShort();
                        length = dis.readUnsignedShort();
                        copyFromSource(buf, apk, output, position, length, remainingSize);
                        break;
                    case 0xFB:
                        position = dis.readUnsignedShort();
                        length = dis.readInt();
                        copyFromSource(buf, apk, output, position, length, remainingSize);
                        break;
                    case 0xFC:
                        // A signed int position may be negative, and copyFromSource rejects it.
                        position = dis.readInt();
                        length = dis.read();
                        if (length == -1) throw new IOException(StringDecoder.decode("ScKit-5a7d6200977c1b83015ca19514f62e11707cce9d18f2ef9d891fc9c0e26019af"));
                        copyFromSource(buf, apk, output, position, length, remainingSize);
                        break;
                    case 0xFD:
                        position = dis.readInt();
                        length = dis.readUnsignedShort();
                        copyFromSource(buf, apk, output, position, length, remainingSize);
                        break;
                    case 0xFE:
                        position = dis.readInt();
                        length = dis.readInt();
                        copyFromSource(buf, apk, output, position, length, remainingSize);
                        break;
                    case 0xFF:
                        // Only this opcode carries a 64-bit position.
                        position = dis.readLong();
                        length = dis.readInt();
                        copyFromSource(buf, apk, output, position, length, remainingSize);
                        break;
                    default: // opcodes 1 to 246: that many literal bytes follow
                        // For example, opcode 0x10 means the next 16 patch bytes are copied
                        // verbatim.
                        length = opcode;
                        copyPlainBytes(buf, dis, output, length, remainingSize);
                        break;
                }
                // Each helper either writes exactly length bytes or throws, so outputSize matches
                // the bytes written and stays at or below apkSize.
                outputSize += length;
            }
        }
        finally {
            output.flush();
        }
    }

    /**
     * Copies size bytes from the patch into the output in chunks; buf must hold at least 16384
     * bytes.
     */
    public static void copyPlainBytes(byte[] buf, DataInputStream is, OutputStream output, int size, long remainingSize) throws IOException {
        if (size < 0)
            throw new IOException(StringDecoder.decode("ScKit-22688317a2d2d995f1ce97c9ae1449150d184bdc0e4f43ae0a6ad2685231e99f"));
        if (size > remainingSize)
            throw new IOException(StringDecoder.decode("ScKit-90299ec139a7a64b1f607aee6923645843128f455cc4c0ac46814bc396ecbf0d"));
        // Chunks are at most 16384 bytes; for example, size 40000 is copied as 16384, 16384 and
        // 7232.
        for (int partSize; size > 0; size -= partSize) try {
            partSize = Math.min(size, 16384);
            is.readFully(buf, 0, partSize);
            output.write(buf, 0, partSize);
        }
        catch (EOFException ignored) {
            // A truncated patch surfaces as a plain IOException instead of EOFException.
            throw new IOException(StringDecoder.decode("ScKit-6dc3890b1ff7e14e0469dd429301838c"));
        }
    }

    /**
     * The source range is read through a SubDataSource window clamped to the source's length. A
     * range running past the end yields a short stream, which the -1 check below turns into an
     * error.
     */
    public static void copyFromSource(byte[] buf, DataSource source, OutputStream output, long position, int size, long remainingSize) throws IOException {
        if (size < 0)
            throw new IOException(StringDecoder.decode("ScKit-22688317a2d2d995f1ce97c9ae1449150d184bdc0e4f43ae0a6ad2685231e99f"));
        if (position < 0)
            throw new IOException(StringDecoder.decode("ScKit-74babb506ed2f648aac28a43667bd82e18ffa7e1c75999aa4c537ce3a3da3873"));
        if (size > remainingSize)
            throw new IOException(StringDecoder.decode("ScKit-90299ec139a7a64b1f607aee6923645843128f455cc4c0ac46814bc396ecbf0d"));

        // try-with-resources closes the opened range stream even when a copy fails.
        try (InputStream input = new SubDataSource(source, position, size).openStream()) {
            for (int partSize; size > 0; size -= partSize) {
                partSize = Math.min(size, 16384);
                // A single read may return fewer bytes than asked, so this loop keeps reading
                // until the chunk is full.
                for (int read = 0; read < partSize;) {
                    int len = input.read(buf, read, partSize - read);
                    if (len == -1)
                        throw new IOException(StringDecoder.decode("ScKit-a39099daab74d4c078dc5022e069e24321d5830eb623cedc084b052dda671ac7"));
                    read += len;
                }
                output.write(buf, 0, partSize);
            }
        }
        catch (EOFException ex) {
            // The original EOFException is kept as the cause.
            throw new IOException(StringDecoder.decode("ScKit-6dc3890b1ff7e14e0469dd429301838c"), ex);
        }
    }
}
