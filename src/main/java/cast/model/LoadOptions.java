/*
 * Plain value holder for load settings. It is filled either by the constructor or by
 * LoadOptionsBuilder, and its getters return the stored values unchanged.
 */
package cast.model;

import org.json.JSONObject;

public class LoadOptions {
    private static String[] strings;
    public boolean autoplay;
    public long[] activeTrackIds;
    public long position;
    public double playbackRate;
    public JSONObject customData;
    public String contentId;
    public String contentType;

    /**
     * Parameter order differs from field order: position and playbackRate come before
     * activeTrackIds, and contentId and contentType close the list, so callers must pass arguments
     * in this order.
     */
    public LoadOptions(boolean autoplay, long position, double playbackRate, long[] activeTrackIds, JSONObject customData, String contentId, String contentType) {
        this.autoplay = autoplay;
        this.position = position;
        this.playbackRate = playbackRate;
        this.activeTrackIds = activeTrackIds;
        this.customData = customData;
        this.contentId = contentId;
        this.contentType = contentType;
    }

    /**
     * Returns the stored array itself, not a copy, so changes made through it show up in this
     * object.
     */
    public long[] getActiveTrackIds() {
        return activeTrackIds;
    }

    public boolean isAutoplay() {
        return autoplay;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public JSONObject getCustomData() {
        return customData;
    }

    public long getPosition() {
        return position;
    }

    public double getPlaybackRate() {
        return playbackRate;
    }

    public static class LoadOptionsBuilder {
        private static String[] strings;
        /**
         * Defaults are autoplay on, position -1, rate 1.0 and every reference null. Only autoplay
         * and position have setters, so the other values change only by assigning the public
         * fields directly.
         */
        public boolean autoplay = true;
        public long position = -1;
        public double playbackRate = 1.0;
        public long[] activeTrackIds = null;
        public JSONObject customData = null;
        public String contentId = null;
        public String contentType = null;

        public LoadOptionsBuilder setAutoplay(boolean autoplay) {
            this.autoplay = autoplay;
            return this;
        }

        public LoadOptionsBuilder setPosition(long position) {
            this.position = position;
            return this;
        }

        /**
         * Each call makes a new LoadOptions from the current builder values, so one builder can
         * produce several objects, and later changes to it do not touch earlier results.
         */
        public LoadOptions build() {
            return new LoadOptions(autoplay, position, playbackRate, activeTrackIds, customData, contentId, contentType);
        }
    }
}
