package app.oblanex.session;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-slice progress ratios, guarded by this object's lock.
 */
public final class ProgressTracker {
    private static String[] strings;

    public final Map<String, Double> ratios = new HashMap<>();

    public final void reset(String sliceSequence) {
        synchronized (this) {
            Double d = 0.0d;
            ratios.put(sliceSequence, d);
        }
    }

    public final double get(String sliceSequence) {
        synchronized (this) {
            Double d = this.ratios.get(sliceSequence);
            if (d != null) {
                return d.doubleValue();
            }
        }
        // An unknown slice reports 0.0.
        return 0.0d;
    }

    public final double updateRatio(String sliceSequence, ExtractionStatus statusTask) {
        double d;
        synchronized (this) {
            // Counts the current item as done, so 3 of 4 gives (3+1)/4 = 1.0. A total of 0 yields
            // Infinity, not an exception.
            d = (((double) ((SliceRequest) statusTask).chunkNumber) + 1.0d) / ((double) ((SliceRequest) statusTask).total);
            this.ratios.put(sliceSequence, d);
            return d;
        }
    }
}
