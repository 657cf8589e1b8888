package ads.internal;

/** Describes an extension field: its number, type and whether it repeats. */
public interface MessageDescriptor<T extends MessageDescriptor<T>> extends Comparable<T> {
    int getNumber();

    FieldType getLiteType();

    boolean isRepeated();
}
