package ads.internal;

/** An extension of ContainingType whose values are of type Type. */
public class ExtensionDescriptor<ContainingType extends MessageLite, Type> extends ExtensionField<ContainingType, Type> {
}
