/*
 * getNumber is the value's wire number: KnownValue always gives 1 and StringMatchType its ordinal.
 */
package ads.internal;

/** An enum value of a message, known by its number. */
public interface ProtoEnum {
    int getNumber();
}
