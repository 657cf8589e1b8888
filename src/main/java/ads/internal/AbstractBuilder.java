/*
 * Provides a message builder's whole-array and whole-message merge entry points by forwarding to
 * three abstract merges that subclasses supply. The byte-array overloads pass offset 0 and the
 * array's full length. The message overload checks the argument against the class of
 * getDefaultInstanceForType before it casts.
 */
package ads.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public abstract class AbstractBuilder<MessageType extends GeneratedMessage<MessageType, ?>, BuilderType extends AbstractBuilder<MessageType, BuilderType>> implements MessageLiteBuilder {
   /**
    * Holds the single text used as the exception message in mergeFrom.
    */
   private static String[] lookupStrings = new String[]{StringDecoder.decode("ScKit-7d8d56a0070efd688877d877a5868a39f497a09ff8caf042bb5250cfa871e3fefe22b0370a5312c474ff0b0598eacbdb2d851b6257809980c1863761e819825c7cf41b734b71cc317c3a369c286f74df")};

   public abstract BuilderType mergeBytes(byte[] data, int offset, int length) throws InvalidProtocolException;

   public abstract BuilderType mergeBytesWithRegistry(byte[] data, int offset, int length, EventSink registry) throws InvalidProtocolException;

   public abstract BuilderType mergeMessage(MessageType message);

   @Override
   public final MessageLiteBuilder mergeFromBytes(byte[] data) throws InvalidProtocolException {
      // A null array throws NullPointerException at data.length before any merge runs.
      BuilderType builder = this.mergeBytes(data, 0, data.length);
      return builder;
   }

   @Override
   public final MessageLiteBuilder mergeFromBytesWithRegistry(byte[] data, EventSink registry) throws InvalidProtocolException {
      BuilderType builder = this.mergeBytesWithRegistry(data, 0, data.length, registry);
      return builder;
   }

   @Override
   public final MessageLiteBuilder mergeFrom(MessageLite message) {
      // Only messages of this builder's own type can be merged
      if (!this.getDefaultInstanceForType().getClass().isInstance(message)) {
         // Any other message class is rejected here. A null argument is rejected too, because
         // isInstance returns false for null.
         throw new IllegalArgumentException(Array.get(lookupStrings, 0).toString());
      } else {
         // The cast cannot fail, because of the isInstance check above.
         BuilderType builder = this.mergeMessage((MessageType) message);
         return builder;
      }
   }
}
