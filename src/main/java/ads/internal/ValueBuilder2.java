/*
 * Builds EventParam messages: each setter, clear and merge applies EventParam's static method to
 * the builder's instance and returns this for chaining. Every mutator checks isBuilt first. If it
 * is set, copyOnWrite runs and the flag is cleared, so only the first mutation after a build
 * copies. Both constructors start from EventParam.newInstance.
 */
package ads.internal;

public final class ValueBuilder2 extends MessageBuilderBase<EventParam, ValueBuilder2> implements MessageOrBuilder {
   private static String[] lookupStrings;

   public final ValueBuilder2 clearAll() {
      if (this.isBuilt) {
         this.copyOnWrite();
         this.isBuilt = false;
      }

      EventParam.clearAll((EventParam)this.instance);
      return this;
   }

   public final ValueBuilder2 setScore(double score) {
      if (this.isBuilt) {
         this.copyOnWrite();
         this.isBuilt = false;
      }

      EventParam.setScore((EventParam)this.instance, score);
      return this;
   }

   public final ValueBuilder2 clearScore() {
      if (this.isBuilt) {
         this.copyOnWrite();
         this.isBuilt = false;
      }

      EventParam.clearScore((EventParam)this.instance);
      return this;
   }

   /**
    * Reads the current instance directly and never copies, even right after a build.
    */
   public final int getCount() {
      return ((EventParam)this.instance).getCount();
   }

   public final ValueBuilder2 mergeFrom(ValueBuilder2 other) {
      if (this.isBuilt) {
         this.copyOnWrite();
         this.isBuilt = false;
      }

      // The merge source is other's built message, not its live instance.
      EventParam.mergeFrom((EventParam)this.instance, (EventParam)other.build());
      return this;
   }

   public final ValueBuilder2 addAllItems(Iterable<? extends EventParam> items) {
      if (this.isBuilt) {
         this.copyOnWrite();
         this.isBuilt = false;
      }

      EventParam.addAllItems((EventParam)this.instance, items);
      return this;
   }

   public final ValueBuilder2 clearItems() {
      if (this.isBuilt) {
         this.copyOnWrite();
         this.isBuilt = false;
      }

      EventParam.clearItems((EventParam)this.instance);
      return this;
   }

   public final ValueBuilder2 setLabel(String label) {
      if (this.isBuilt) {
         this.copyOnWrite();
         this.isBuilt = false;
      }

      EventParam.setLabel((EventParam)this.instance, label);
      return this;
   }

   public final ValueBuilder2 setTag(String tag) {
      if (this.isBuilt) {
         this.copyOnWrite();
         this.isBuilt = false;
      }

      EventParam.setTag((EventParam)this.instance, tag);
      return this;
   }

   public final ValueBuilder2 clearTag() {
      if (this.isBuilt) {
         this.copyOnWrite();
         this.isBuilt = false;
      }

      EventParam.clearTag((EventParam)this.instance);
      return this;
   }

   public final ValueBuilder2 setTimestamp(long timestamp) {
      if (this.isBuilt) {
         this.copyOnWrite();
         this.isBuilt = false;
      }

      EventParam.setTimestamp((EventParam)this.instance, timestamp);
      return this;
   }

   public ValueBuilder2() {
      // Starts from a new instance rather than the shared default.
      super(EventParam.newInstance());
   }

   public ValueBuilder2(StringHolder holder) {
      // The holder is ignored, so this starts the same way as the no-argument constructor.
      super(EventParam.newInstance());
   }
}
