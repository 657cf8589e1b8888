/*
 * Abstract value type with twelve fields: one Integer code and eleven strings, each read through a
 * getter and set through the matching Builder setter. The setters return the builder, so a value
 * is made by chaining setters and ending with build. Because build is abstract, the subclass
 * decides which fields it requires and whether it accepts nulls. The code is an Integer, not an
 * int, so it can hold null.
 */
package app.scan.model;

/** A value of twelve fields read through its getters ({@link ScanItem}), and its builder. */
public abstract class ScanItemBase {
    public abstract Integer getCode();

    public abstract String getName();

    public abstract String getKind();

    public abstract String getPath();

    public abstract String getRegion();

    public abstract String getType();

    public abstract String getVersion();

    public abstract String getLabel();

    public abstract String getHash();

    public abstract String getToken();

    public abstract String getOrigin();

    public abstract String getSummary();

    /** Sets each field of the next value; build makes it. */
    public abstract static class Builder {
        public abstract Builder setCode(Integer code);

        public abstract Builder setName(String name);

        public abstract Builder setKind(String kind);

        public abstract Builder setPath(String path);

        public abstract Builder setRegion(String region);

        public abstract Builder setType(String type);

        public abstract Builder setVersion(String version);

        public abstract Builder setLabel(String label);

        public abstract Builder setHash(String hash);

        public abstract Builder setToken(String token);

        public abstract Builder setOrigin(String origin);

        public abstract Builder setSummary(String summary);

        public abstract ScanItemBase build();
    }
}
