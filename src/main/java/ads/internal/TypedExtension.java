/*
 * Specializes ExtensionField for a MessageLite container type, adding no members.
 */
package ads.internal;

public final class TypedExtension<ContainingType extends MessageLite, Type> extends ExtensionField<ContainingType, Type>
{
}
