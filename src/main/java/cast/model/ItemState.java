/*
 * Immutable value holding a media position, an index, a live flag and optional custom JSON.
 * Builder collects the four values through chained setters and passes them to the marker
 * constructor with a null marker, which forwards them to the plain constructor. equals and
 * hashCode cover the same four fields, so two states built from equal inputs compare and hash
 * alike.
 */
package cast.model;

import app.service.connection.Objects;

import org.json.JSONObject;

public class ItemState {
    private static String[] strings;
    public final JSONObject customData;
    public final int index;
    public final boolean live;
    public final long position;

    public ItemState(long position, int index, boolean live, JSONObject customData) {
        this.position = position;
        this.index = index;
        this.live = live;
        this.customData = customData;
    }

    /**
     * The marker argument is ignored; it only gives this overload a distinct signature.
     */
    public ItemState(long position, int index, boolean live, JSONObject customData, ConstantStrings marker) {
        this(position, index, live, customData);
    }

    public JSONObject getCustomData() {
        return this.customData;
    }

    public long getPosition() {
        return this.position;
    }

    public int getIndex() {
        return this.index;
    }

    public boolean isLive() {
        return this.live;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ItemState)) {
            return false;
        }
        ItemState other = (ItemState) o;
        // customData goes through Objects.equal, while position, index and live must match
        // exactly.
        if (this.position != other.position || this.index != other.index || this.live != other.live || !Objects.equal(this.customData, other.customData)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hashAll(Long.valueOf(this.position), Integer.valueOf(this.index), Boolean.valueOf(this.live), this.customData);
    }

    public static class Builder {
        private static String[] strings;
        public JSONObject customData;
        /**
         * Unset fields keep Java defaults: position 0, live false, customData null; index is set
         * to 0 explicitly.
         */
        public int index = 0;
        public boolean live;
        public long position;

        public Builder setPosition(long position) {
            this.position = position;
            return this;
        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setLive(boolean live) {
            this.live = live;
            return this;
        }

        public Builder setCustomData(JSONObject customData) {
            this.customData = customData;
            return this;
        }

        public ItemState build() {
            return new ItemState(this.position, this.index, this.live, this.customData, null);
        }
    }
}
