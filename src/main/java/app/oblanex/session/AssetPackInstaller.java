/*
 * Installs an asset pack that has already been extracted. It finds the pack's linked file, checks
 * its slices against the expected digest, and then moves the file to its stored path. All paths
 * come from the shared DiskCache, keyed by the status's message, session id, total bytes and pack
 * name. verifyPack must run before the move. Any failure throws SdkException carrying status.code,
 * and a successful check is logged through the static logger.
 */
package app.oblanex.session;

import app.integrity.util.Logger2;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import app.strings.StringDecoder;

public final class AssetPackInstaller {
    private static String[] errorMessages;
    public final DiskCache storage;
    /**
     * Static logger, built once in the static block from message entry 0.
     */
    public static final Logger2 manager;

    public AssetPackInstaller(DiskCache storage) {
        this.storage = storage;
    }

    /**
     * The linked file must exist before anything else happens. The pack is then verified, and only
     * after that is it renamed into place.
     */
    public final void install(DetailedExtractionStatus status) {
        File file = this.storage.getLinkedFile(status.message, status.sessionId, status.totalBytes, status.packName);
        if (!file.exists()) {
            Object[] args = {status.packName};
            // Each failure formats its message-table entry with the pack name and pairs it with
            // the status code.
            String message = String.format(Array.get(errorMessages, 2).toString(), args);
            int errorCode = status.code;
            throw new SdkException(message, errorCode);
        } else {
            // A pack that fails verification throws here, so it stays at the linked path and is
            // never moved.
            this.verifyPack(status, file);
            File storedFile = this.storage.getStoredFile(status.message, status.sessionId, status.totalBytes, status.packName);
            // Creates the stored path and any missing parents when they are absent.
            if (!storedFile.exists()) {
                storedFile.mkdirs();
            }

            // File.renameTo reports failure by returning false rather than by throwing, so the
            // result is checked and turned into an SdkException.
            if (!file.renameTo(storedFile)) {
                Object[] args = {status.packName};
                String message = String.format(Array.get(errorMessages, 1).toString(), args);
                int errorCode = status.code;
                throw new SdkException(message, errorCode);
            }
        }
    }

    /**
     * Finds the pack's content file and collects the slice files for file and content file. It
     * digests those slices and requires the digest to equal status.moduleName exactly. Every
     * failure throws SdkException with status.code, and only a match is logged.
     */
    public final void verifyPack(DetailedExtractionStatus status, File file) {
        List<File> slices;
        try {
            File contentFile = this.storage.getContentFile(status.message, status.sessionId, status.totalBytes, status.packName);
            if (!contentFile.exists()) {
                Object[] args = {status.packName};
                String message = String.format(Array.get(errorMessages, 7).toString(), args);
                int errorCode = status.code;
                throw new SdkException(message, errorCode);
            }

            // An IOException raised while locating or collecting slices is wrapped, and the cause
            // is kept.
            slices = ChunkFileLoader.collectSliceFiles(file, contentFile);
        } catch (IOException e) {
            Object[] args = {status.packName};
            String message = String.format(Array.get(errorMessages, 8).toString(), args);
            int errorCode = status.code;
            throw new SdkException(message, e, errorCode);
        }

        String digest;
        try {
            digest = FileDigest.digestFiles(slices);
        } catch (NoSuchAlgorithmException e) {
            int errorCode = status.code;
            // The missing-algorithm message is used as it is, without the pack name.
            String message = Array.get(errorMessages, 6).toString();
            throw new SdkException(message, e, errorCode);
        } catch (IOException e) {
            Object[] args = {status.packName};
            String message = String.format(Array.get(errorMessages, 5).toString(), args);
            int errorCode = status.code;
            throw new SdkException(message, e, errorCode);
        }

        // The comparison is String.equals, so it is exact and case-sensitive.
        if (!digest.equals(status.moduleName)) {
            Object[] args = {status.packName};
            String message = String.format(Array.get(errorMessages, 4).toString(), args);
            int errorCode = status.code;
            throw new SdkException(message, errorCode);
        } else {
            Logger2 logger = manager;
            Object[] args = {status.packName, status.sessionId};
            // Logs the pack name and session id once verification passes.
            logger.logInfo(Array.get(errorMessages, 3).toString(), args);

        }
    }

    static {
        String[] encoded = {
                "ScKit-b1ed4b82d3fc9700eaab792b509745118fd0514752d61a37d82a1d59b8ca0845",
                "ScKit-195751fb96166d8132a157cb99626c129d394787b1ce217c3e92e2ec213183b80529c057f3210c6f6505eef4e712fdba",
                "ScKit-1785bb69e0b454f5a957f23c4cf1ccb0d7fd0028a8906f6a20b99dd23401c211c44c448644c62e7e46948b6c9038a1aa",
                "ScKit-e76ffae70d9527734a10dcf5776922f101c41382ca26fbd517e57a3550393e3a054805a2f4ead5a0e209de77e9d11962",
                "ScKit-df560c17a368dc2531fa84060dfe5e42f2be59ec04280287a8fda3811476bf4ae9a44b8858b123ec12c93df5fe293687",
                "ScKit-af15a2c4c3fba96c4b1bc9840723cfc23ef2225f9b0912abaf47c6674b766357a07265eddcc35224dc428d92c3a55555b8e0a4b87d915d4d4ed6f9bebc2c5ea8",
                "ScKit-da1a789725185231e3dffe293bbbef129e43fda1dac458fff6f564e475863099",
                "ScKit-88e9b7698fe19e9a7203fb688250ca8be332c17985ff2fa081e3e260b9cc158d6dd7853f7f577e958671a59057b87b2c",
                "ScKit-1140f2a5d859def52e5d6af62777c9b21a958fcc2de747965f714075bd540f9ce7e56a18f5c47d3734793f5e90079b9cb21b8c2d1b24004b8bc2636f6e9965ce1bbeabc827676302a1095d5fd18d9461"
        };
        // Each index is filled from the matching encoded entry, so assignment order does not
        // matter. All nine entries must be set before manager is built below.
        errorMessages = new String[9];
        errorMessages[5] = StringDecoder.decode(encoded[5]);
        errorMessages[2] = StringDecoder.decode(encoded[2]);
        errorMessages[0] = StringDecoder.decode(encoded[0]);
        errorMessages[8] = StringDecoder.decode(encoded[8]);
        errorMessages[7] = StringDecoder.decode(encoded[7]);
        errorMessages[1] = StringDecoder.decode(encoded[1]);
        errorMessages[6] = StringDecoder.decode(encoded[6]);
        errorMessages[3] = StringDecoder.decode(encoded[3]);
        errorMessages[4] = StringDecoder.decode(encoded[4]);

        // Must come after the table is filled, because the logger's tag is message entry 0.
        manager = new Logger2(Array.get(errorMessages, 0).toString());
    }
}
