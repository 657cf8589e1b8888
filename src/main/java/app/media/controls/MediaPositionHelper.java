/*
 * Converts a cast session's raw stream positions into offsets from a stream origin and formats
 * positions for display. Each query reads the session field first and falls back to a default when
 * it is null or disconnected. For live streams, getStreamStart picks the origin from a break
 * start, then a seekable start, then the approximate position. Relative positions, window bounds
 * and durations are measured from that origin, and toAbsolutePosition adds it back. formatPosition
 * uses the static streamMode to choose between clock-time and elapsed-time text.
 */
package app.media.controls;

import android.text.format.DateUtils;

import app.cast.media.CastUtils;
import app.scan.options.RemoteMediaClient;

import cast.model.Callbacks;
import cast.model.MediaQueueItem2;
import cast.model.MediaQueueItem3;

import com.google.android.gms.cast.MediaInfo;

import java.lang.reflect.Array;
import java.text.DateFormat;
import java.util.Date;

import app.strings.StringDecoder;

public final class MediaPositionHelper {
    /**
     * Entry 0 is put in front of negative times in formatTime; entries 1 and 2 are keys looked up
     * in the status returned by getMediaStatus.
     */
    private static String[] names =
            new String[]{
                    StringDecoder.decode("ScKit-c2ef53b1259991f3a9cbc045f644c8e2"),
                    StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a66c1ec7b41e8d55f49eb3115f9dc00d8293807ac4b1d3f343cf19907ee8522762a7cf41b734b71cc317c3a369c286f74df"),
                    StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092f1a2d2adc06da1e96c9ff9295071d6a662a5f4003eda9e50a093e21c7f31eed7eb50cd1af1541fef967eeb7964aab6736")};
    /**
     * Static, so one setting applies to every instance; for live media, formatPosition uses
     * clock-time text unless this is RELATIVE.
     */
    public static int streamMode = PositionMode.ABSOLUTE;
    /**
     * Left null by create(), so until a connected session is assigned the queries return
     * fallbacks, such as 1 from getStreamDuration and null from formatPosition.
     */
    public RemoteMediaClient session;

    public static MediaPositionHelper create() {
        return new MediaPositionHelper();
    }

    /**
     * Takes milliseconds and truncates them to whole seconds for DateUtils.formatElapsedTime; for
     * example, -65000 becomes 65 seconds, shown as 01:05 with names entry 0 in front.
     */
    public static String formatTime(long position) {
        if (position >= 0) {
            return DateUtils.formatElapsedTime(position / 1000);
        }

        String result = String.valueOf(DateUtils.formatElapsedTime(-position / 1000));
        return Array.get(names, 0).toString() + result;
    }

    /**
     * Live streams take the break end, else the seekable end, else the approximate position;
     * queued non-live media uses the current item's MediaInfo value, and other media uses the
     * session duration. Example: a break start of 5000 with an end offset of 60000 gives an end of
     * 65000 and a result of 60000.
     */
    public final int getStreamDuration() {
        long duration = 1;
        if (session != null && session.isConnected()) {
            if (session.isLiveStream()) {
                Long end = getBreakEnd();
                if (end == null) {
                    end = getSeekableEnd();
                    if (end == null) {
                        duration = session.getApproximateStreamPosition();
                        duration = Math.max(duration, 1);
                    } else {
                        duration = end;
                    }
                } else {
                    duration = end;
                }

            } else {
                if (session.isQueueActive()) {
                    MediaQueueItem2 item = session.getCurrentItem();
                    if (item != null) {
                        MediaInfo mediaInfo = item.mediaInfo;
                        if (mediaInfo != null) {
                            duration = mediaInfo.R();
                            duration = Math.max(duration, 1);
                        }
                    }
                } else {
                    duration = session.getStreamDuration();
                    duration = Math.max(duration, 1);
                }
            }
        }

        long streamStart = getStreamStart();
        // Subtracting the origin turns an absolute end into a length; the floor keeps the result
        // at least 1 even when the origin lies past the end.
        return Math.max((int) (duration - streamStart), 1);
    }

    public final Callbacks getMediaStatus() {
        if (session != null && session.isConnected()) {
            MediaInfo mediaInfo = session.getMediaInfo();
            if (mediaInfo == null) {
                return null;
            }

            return mediaInfo.P();
        }

        return null;
    }

    /**
     * True when the absolute timestamp is less than 10000 before stream start plus
     * getLiveWindowEnd(). Example: start 1000, window end 50000 and timestamp 45000 give 51000 -
     * 45000 = 6000, so the result is true.
     */
    public final boolean isAtLiveEdge(long timestamp) {
        if (session != null && session.isConnected()) {
            if (!session.isLiveSeekable()) {
                return false;
            }

            long streamStart = getStreamStart();
            return streamStart + getLiveWindowEnd() - timestamp < 10000;
        }

        return false;
    }

    /**
     * Inverse of toAbsolutePosition, with the result truncated to int.
     */
    public final int toRelativePosition(long timestamp) {
        return (int) (timestamp - getStreamStart());
    }

    /**
     * Queued non-live media always reports 0. Otherwise the approximate position is made relative,
     * passed through CastUtils.clamp with the live window bounds when live seeking is allowed,
     * then with 0 and getStreamDuration().
     */
    public final int getCurrentPosition() {
        if (session == null || !session.isConnected()) {
            return 0;
        }

        if (!session.isLiveStream() && session.isQueueActive()) {
            return 0;
        }

        int position = toRelativePosition(session.getApproximateStreamPosition());
        if (session.isLiveSeekable()) {
            position = CastUtils.clamp(position, getLiveWindowStart(), getLiveWindowEnd());
        }

        return CastUtils.clamp(position, 0, getStreamDuration());
    }

    /**
     * The getStreamStart terms cancel, so the result is true when the current position is less
     * than 10000 past getLiveWindowStart(); with a window start of 0, a position of 4000 gives
     * true.
     */
    public final boolean isAtStreamEnd() {
        int position = getCurrentPosition();
        long streamStart = getStreamStart();
        return position + streamStart - (getLiveWindowStart() + getStreamStart()) < 10000;
    }

    /**
     * Adds the origin back so that isAtLiveEdge compares absolute values.
     */
    public final boolean isAtLiveEdgeNow() {
        int currentPosition = getCurrentPosition();
        long streamStart = getStreamStart();
        return isAtLiveEdge(streamStart + currentPosition);
    }

    public final int getLiveWindowStart() {
        if (session != null && session.isConnected()
                && session.isLiveStream() && session.isLiveSeekable()) {
            long seekableStart = getSeekableStart();
            long streamStart = getStreamStart();
            int liveWindowStart = (int) (seekableStart - streamStart);
            return CastUtils.clamp(liveWindowStart, 0, getStreamDuration());
        }
        return 0;
    }

    /**
     * Non-live or disconnected sessions get the full getStreamDuration(), while a live stream
     * without live seeking gets 0.
     */
    public final int getLiveWindowEnd() {
        if (session != null && session.isConnected() && session.isLiveStream()) {
            if (!session.isLiveSeekable()) {
                return 0;
            }

            long seekableEnd = getSeekableEnd();
            long streamStart = getStreamStart();
            int liveWindowEnd = (int) (seekableEnd - streamStart);
            return CastUtils.clamp(liveWindowEnd, 0, getStreamDuration());
        }
        return getStreamDuration();
    }

    /**
     * 0 unless the session is connected and live. The break start wins; otherwise a seekable start
     * replaces the approximate position, and if neither exists the current relative position comes
     * out as 0.
     */
    public final long getStreamStart() {
        long streamStart = 0;
        if (session != null && session.isConnected() && session.isLiveStream()) {
            Long breakStart = getBreakStart();
            if (breakStart != null) {
                streamStart = breakStart;
            } else {
                streamStart = session.getApproximateStreamPosition();
                Long seekableStart = getSeekableStart();
                if (seekableStart != null) {
                    streamStart = seekableStart;
                }
            }
        }
        return streamStart;
    }

    /**
     * Requires media info and key names[1] in the status, and returns the value only if key
     * names[2] is also present or live seeking is allowed.
     */
    public final Long getBreakStart() {
        if (session != null && session.isConnected() && session.isLiveStream()) {
            MediaInfo mediaInfo = session.getMediaInfo();
            Callbacks mediaStatus = getMediaStatus();
            if (mediaInfo != null && mediaStatus != null) {
                String start = Array.get(names, 1).toString();
                if (mediaStatus.hasKey(start)) {
                    String end = Array.get(names, 2).toString();
                    if (mediaStatus.hasKey(end) || session.isLiveSeekable()) {
                        return mediaStatus.readLong(start);
                    }
                }
            }
        }

        return null;
    }

    /**
     * The names[2] value is an offset added to getBreakStart(), so this returns null whenever the
     * break start is null.
     */
    public final Long getBreakEnd() {
        if (session != null && session.isConnected() && session.isLiveStream()) {
            Callbacks mediaStatus = getMediaStatus();
            if (mediaStatus != null) {
                String end = Array.get(names, 2).toString();
                if (mediaStatus.hasKey(end)) {
                    Long breakStart = getBreakStart();
                    if (breakStart != null) {
                        return breakStart + mediaStatus.readLong(end);
                    }
                }
            }
        }

        return null;
    }

    /**
     * Returns null unless the live, seekable session also has media status with a non-null
     * getBreakStatus(); getSeekableEnd follows the same rule.
     */
    public final Long getSeekableStart() {
        if (session != null && session.isConnected()
                && session.isLiveStream() && session.isLiveSeekable()) {
            MediaQueueItem3 mediaQueue = session.getMediaStatus();
            if (mediaQueue != null && mediaQueue.getBreakStatus() != null) {
                return session.getLiveSeekableStart();
            }
        }

        return null;
    }

    public final Long getSeekableEnd() {
        if (session != null && session.isConnected()
                && session.isLiveStream() && session.isLiveSeekable()) {
            MediaQueueItem3 mediaQueue = session.getMediaStatus();
            if (mediaQueue != null && mediaQueue.getBreakStatus() != null) {
                return session.getLiveSeekableEnd();
            }
        }

        return null;
    }

    /**
     * For live media returns mediaInfo.Q(), treating -1 as absent; formatPosition adds this value
     * to a position before showing it as a time of day.
     */
    public final Long getStreamDurationMs() {
        if (session != null && session.isConnected() && session.isLiveStream()) {
            MediaInfo mediaInfo = session.getMediaInfo();
            if (mediaInfo != null) {
                long duration = mediaInfo.Q();
                if (duration != -1) {
                    return duration;
                }
            }
        }

        return null;
    }

    /**
     * Live media uses ABSOLUTE only when streamMode is not RELATIVE and getStreamDurationMs() is
     * non-null; all other cases use RELATIVE.
     */
    public final String formatPosition(long position) {
        if (session == null || !session.isConnected()) {
            return null;
        }

        int mode = PositionMode.RELATIVE;
        if (session != null && session.isConnected() && session.isLiveStream()) {
            if (streamMode == PositionMode.RELATIVE) {
                mode = PositionMode.RELATIVE;
            } else if (getStreamDurationMs() != null) {
                mode = PositionMode.ABSOLUTE;
            }
        }

        // Indexes modeMap with mode - 1, the same way PositionModeMap fills it; an unset entry of
        // 0 falls to the default and yields null.
        switch (PositionModeMap.modeMap[mode - 1]) {
            case 1:
                // This case relies on ABSOLUTE being chosen only when getStreamDurationMs() is
                // non-null, since the value is unboxed here; the sum is formatted with the default
                // locale's time format.
                position += getStreamDurationMs();
                Date date = new Date(position);
                DateFormat dateFormat = DateFormat.getTimeInstance();
                return dateFormat.format(date);
            case 2:
                // Non-live media has an origin of 0. Live media has its origin removed only when a
                // break start exists: a break start of 5000 and a position of 65000 give 60000,
                // shown as 01:00.
                if (!session.isLiveStream() || getBreakStart() != null) {
                    position -= getStreamStart();
                }
                return formatTime(position);
            default:
                return null;
        }
    }

    public final long toAbsolutePosition(int position) {
        long streamStart = getStreamStart();
        return streamStart + position;
    }
}
