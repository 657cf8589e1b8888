/*
 * Adapts UnknownFieldSet to FieldSchema, so generic message code can store, merge, size and write
 * fields that no known field claimed. Each method casts its Object arguments. Messages must be
 * GeneratedMessage instances, whose unknownFields slot is read and replaced directly.
 */
package ads.internal;

public final class UnknownFieldSetSchema extends FieldSchema {
   private static String[] lookupStrings;

   @Override
   public final void putLong(Object fields, int number, long value) {
      // Stores the boxed value under tag number << 3; field 5, for example, gets tag 40.
      Long boxed = value;
      // Tag is the field number shifted by three bits (varint wire type 0)
      ((UnknownFieldSet)fields).storeField(number << 3, boxed);
   }

   @Override
   public final Object newUnknownFieldSet() {
      return UnknownFieldSet.newInstance();
   }

   @Override
   public final void setUnknownFieldSet(Object message, Object fields) {
      // Replaces the message's set outright, so the previous set is no longer referenced by the
      // message.
      fields = (UnknownFieldSet)fields;
      ((GeneratedMessage)message).unknownFields = (UnknownFieldSet)fields;
   }

   @Override
   public final Object getUnknownFieldSet(Object message) {
      return ((GeneratedMessage)message).unknownFields;
   }

   @Override
   public final void makeImmutable(Object message) {
      ((GeneratedMessage)message).unknownFields.makeImmutable();
   }

   @Override
   public final Object mergeUnknownFields(Object fields, Object otherFields) {
      UnknownFieldSet empty = UnknownFieldSet.getEmpty();
      otherFields = (UnknownFieldSet)otherFields;
      // If otherFields equals the empty set, the first set is returned unchanged and no merge is
      // done.
      if (!((UnknownFieldSet)otherFields).equals(empty)) {
         fields = (UnknownFieldSet)fields;
         return UnknownFieldSet.merge((UnknownFieldSet)fields, (UnknownFieldSet)otherFields);
      } else {
         return fields;
      }
   }

   @Override
   public final int getSerializedSize(Object fields) {
      // The plain encoding that writeTo writes; getSerializedSize of the set is the message-set size.
      return ((UnknownFieldSet)fields).computeSerializedSize();
   }

   @Override
   public final int getSerializedSizeAsMessageSet(Object fields) {
      // Per the comment above, this is the message-set size.
      return ((UnknownFieldSet)fields).getSerializedSize();
   }

   @Override
   public final void writeTo(Object fields, OutputWriter writer) {
      ((UnknownFieldSet)fields).writeTo(writer);
   }
}
