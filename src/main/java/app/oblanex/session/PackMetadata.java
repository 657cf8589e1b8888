package app.oblanex.session;

public abstract class PackMetadata {
    private static String[] lookupStrings;
    /**
     * EMPTY has status 1 and null names; create() always uses status 0.
     */
    public static final PackMetadata EMPTY = new ResourceKey(1, null, null);

    public static PackMetadata create(String packName, String fileName) {
        return new ResourceKey(0, packName, fileName);
    }

    public abstract String getName();

    public abstract String getPath();

    public abstract int getType();
}
