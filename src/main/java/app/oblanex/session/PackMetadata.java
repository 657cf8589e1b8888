package app.oblanex.session;

public abstract class PackMetadata {
    private static String[] lookupStrings;
    /**
     * EMPTY has status 1 and null names; create() always uses status 0.
     */
    public static final PackMetadata EMPTY = new SimplePackMetadata(1, null, null);

    public static PackMetadata create(String packName, String fileName) {
        return new SimplePackMetadata(0, packName, fileName);
    }

    public abstract String getFileName();

    public abstract String getPackName();

    public abstract int getStatus();
}
