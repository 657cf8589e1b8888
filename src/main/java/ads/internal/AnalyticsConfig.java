/*
 * Holds a count, a label, three booleans and a nested FlagsMessage, and records which optional
 * fields are set as bits in bitField0_. Writes go through static setters that take the target
 * message; getters read the fields directly. The base class calls dynamicMethod with numeric ids
 * to get the initialization byte, the field schema, a new instance, a new builder or the shared
 * default. The static block fills lookupStrings before it creates and registers DEFAULT_INSTANCE,
 * because case 2 reads those strings.
 */
package ads.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class AnalyticsConfig extends GeneratedMessage<AnalyticsConfig, MessageBuilder> implements MessageOrBuilder {
   /**
    * Presence bits read or set by the shown code: 1 for count, 2 for label, and 32, which
    * hasTimeout tests.
    */
   private int bitField0_;
   private int count_;
   private boolean enabled_;
   private boolean optedIn_;
   private boolean debug_;
   private FlagsMessage config_;
   /**
    * The shared default instance, created and registered with the base class in the static block.
    */
   private static final AnalyticsConfig DEFAULT_INSTANCE;
   private String label_ = "";
   private static String[] lookupStrings;

   public static MessageBuilder newBuilder() {
      return (MessageBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static AnalyticsConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Bit 2 is set along with the value, so the label counts as present even when it equals the
    * field's initial value.
    */
   public static void setLabel(AnalyticsConfig message, String label) {
      message.bitField0_ |= 2;
      message.label_ = label;
   }

   public final boolean isEnabled() {
      return this.enabled_;
   }

   public final boolean isOptedIn() {
      return this.optedIn_;
   }

   public final boolean hasTimeout() {
      boolean result = true;
      int bits = this.bitField0_;
      // Keeps only bit 32. A bitField0_ of 33 gives 32, so hasTimeout returns true; a bitField0_
      // of 3 gives 0, so it returns false.
      bits &= 32;
      if (bits == 0) {
         result = false;
      }

      return result;
   }

   public final boolean isDebug() {
      return this.debug_;
   }

   // Dispatches on the 1-based method id passed by the base class.
   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // Ids are shifted down by one: id 1 returns the byte 1, 3 the schema info, 4 a fresh
      // instance, 5 a new builder and 6 the default; id 2 and any other id return null.
      switch(method - 1) {
      case 0:
         return (byte) 1;
      case 2:
         // Seven table strings form the field info, and an eighth is passed separately, so their
         // indexes must stay in step with the table in the static block.
         Object[] fieldInfo = new Object[]{Array.get(lookupStrings, 0).toString(), Array.get(lookupStrings, 1).toString(), Array.get(lookupStrings, 2).toString(), Array.get(lookupStrings, 3).toString(), Array.get(lookupStrings, 4).toString(), Array.get(lookupStrings, 5).toString(), Array.get(lookupStrings, 6).toString()};
         return newMessageInfo(DEFAULT_INSTANCE, Array.get(lookupStrings, 7).toString(), fieldInfo);
      case 3:
         return new AnalyticsConfig();
      case 4:
         return new MessageBuilder(null);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }

   public final boolean hasCount() {
      boolean result = true;
      int bits = this.bitField0_;
      bits &= 1;
      if (bits == 0) {
         result = false;
      }

      return result;
   }

   public final int getCount() {
      return this.count_;
   }

   public final String getLabel() {
      return this.label_;
   }

   public final FlagsMessage getConfig() {
      FlagsMessage config = this.config_;
      // A config that was never set reads as FlagsMessage's default instance rather than null.
      return config == null ? FlagsMessage.getDefaultInstance() : config;
   }

   static {
      // The table must be filled before DEFAULT_INSTANCE can be used by dynamicMethod case 2.
      String[] decoded = new String[]{StringDecoder.decode("ScKit-42df78d4710dc47e1cdc920927193c91"), StringDecoder.decode("ScKit-0b102254e3fdb16ce8ac4731c637b284"), StringDecoder.decode("ScKit-11af668fc9bb501faf865e054afefc3c"), StringDecoder.decode("ScKit-6197847f01a8f33c1f24fdd7ec6251fd"), StringDecoder.decode("ScKit-be5e0f795a5db0fe41fd38b8c96446fa"), StringDecoder.decode("ScKit-d64c82526a9783b740c39719fbdfebbe"), StringDecoder.decode("ScKit-e1c04827e67e546ddc48f6b7f2f5d315"), StringDecoder.decode("ScKit-f191d56f1b16543a92ae80f6a12b2f5f48c23162e1a2e7f23a90d35c22a1267ecfb6d6fab4ae35d8548077461d758741")};
      lookupStrings = decoded;
      DEFAULT_INSTANCE = new AnalyticsConfig();
      registerDefaultInstance(AnalyticsConfig.class, DEFAULT_INSTANCE);
   }

    // The names the analytics engine reads and writes this message's fields by.
    private int id = 0;
    public final int getId() {
        return id;
    }
    public final boolean hasId() {
        // Presence is inferred from the value, not from bitField0_, so after setId with 0, hasId
        // reports false.
        return id != 0;
    }
    public static void setId(AnalyticsConfig message, int value) {
        // Sets no presence bit, unlike setLabel.
        message.id = value;
    }
    private String name = "";
    public final String getName() {
        return name;
    }
    public static void setName(AnalyticsConfig message, String value) {
        message.name = value;
    }
    private boolean flag = false;
    public final boolean isFlag() {
        return flag;
    }
    public final boolean hasFlag() {
        // Value-based presence means hasFlag always equals isFlag.
        return flag != false;
    }
    public static void setFlag(AnalyticsConfig message, boolean value) {
        message.flag = value;
    }
    /**
     * Returns the same value as isFlag.
     */
    public final boolean getFlag() {
        return isFlag();
    }
}
