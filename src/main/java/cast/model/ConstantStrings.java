package cast.model;

// Marker type for ItemState's extra constructor; always passed as null.
public final class ConstantStrings {
    private static String[] strings;
}
