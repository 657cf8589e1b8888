package app.oblanex.session;

import app.integrity.util.Provider2;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.concurrent.ExecutionException;

import app.tasks2.Task;
import app.tasks2.Tasks;

import app.strings.StringDecoder;

public final class SliceStreamOpener {
    private static String[] lookupStrings;
    public final Provider2<CacheResult> sessionProvider;

    // The strings are stored encoded and decoded once when the class loads.
    static {
        String[] encoded = {"ScKit-a17ce45f3fb771673d502045da78303700ec1e9b66be1451abccfad1ac074a00fe63c95dbd5d49976cfb589d651cbb96732b4c4832377b1e9bec93d9a6f49cff55abe7544cb36ecedb9a6bd7f2d4b6b7514861be684054b6e926097b13dbbefc", "ScKit-bad55966da5177a5734b6587c6bce703e37b8d4777a3ef1bd44510cfc8111eb48160fb8a6176b185089fb0232e5758e574a21fe837a48114ba92124921016e1f", "ScKit-945e35abcfeea1ee1792b093d25e9d3854773fb0428d651627d5c75af6af077e817477e7438e7e888e6eed4e45d206a01d9f7de3922ca636b70377e23a2f41dfb193d290785a024e5a8d4370c07ed81f"};
        String[] decoded = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            decoded[i] = StringDecoder.decode(encoded[i]);
        }
        lookupStrings = decoded;
    }

    public SliceStreamOpener(Provider2<CacheResult> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    /**
     * Tasks.await holds the calling thread until the descriptor task completes. The caller owns
     * the returned stream, and closing it closes the descriptor.
     */
    public final InputStream openSliceStream(int sessionId, String packName, String sliceId, int chunkNumber) {
        Task<ParcelFileDescriptor> task = this.sessionProvider.get().getChunkDescriptor(sessionId, packName, sliceId, chunkNumber);
        try {
            ParcelFileDescriptor parcelFileDescriptor = Tasks.await(task);
            // A null descriptor, or one without a file descriptor, counts as failure and is
            // reported with all four identifiers.
            if (parcelFileDescriptor == null || parcelFileDescriptor.getFileDescriptor() == null) {
                throw new SdkException(String.format(Array.get(lookupStrings, 0).toString(), new Object[]{Integer.valueOf(sessionId), packName, sliceId, Integer.valueOf(chunkNumber)}), sessionId);
            }
            return new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor);
        } catch (InterruptedException e) {
            // Each failure carries sessionId so it can be tied to its session.
            throw new SdkException(Array.get(lookupStrings, 1).toString(), e, sessionId);
        } catch (ExecutionException e) {
            throw new SdkException(String.format(Array.get(lookupStrings, 2).toString(), new Object[]{Integer.valueOf(sessionId), packName, sliceId, Integer.valueOf(chunkNumber)}), e, sessionId);
        }
    }
}
