/*
 * Holds a name and a timestamp, with bits 1 and 2 of bitField0_ marking them as set. Static
 * setters write a field and mark its bit. dynamicMethod gives the base class the initialization
 * byte, the schema built from four table strings, a new instance, a new ScanInfoBuilder or the
 * shared default. The table is a field initializer, so it is filled before the static block
 * creates DEFAULT_INSTANCE.
 */
package ads.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class SessionInfo extends GeneratedMessage<SessionInfo, ScanInfoBuilder> implements MessageOrBuilder {
   private int bitField0_;
   private long timestamp_;
   private static final SessionInfo DEFAULT_INSTANCE;
   private String name_ = "";
   private static String[] lookupStrings = new String[]{StringDecoder.decode("ScKit-42df78d4710dc47e1cdc920927193c91"), StringDecoder.decode("ScKit-0b102254e3fdb16ce8ac4731c637b284"), StringDecoder.decode("ScKit-11af668fc9bb501faf865e054afefc3c"), StringDecoder.decode("ScKit-a480607118376b85fdacad25f4e742cac92082f392f00e838b43c8b94704bacc")};

   public static ScanInfoBuilder newBuilder() {
      return (ScanInfoBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   public static SessionInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static void setName(SessionInfo message, String name) {
      // A null name throws NullPointerException here, before any field changes.
      name.getClass();
      message.bitField0_ |= 1;
      message.name_ = name;
   }

   public static void setTimestamp(SessionInfo message, long timestamp) {
      // Bit 2 is set for any value, including 0.
      message.bitField0_ |= 2;
      message.timestamp_ = timestamp;
   }

   // Dispatches on the 1-based method id passed by the base class.
   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // Same id mapping as AnalyticsConfig: 1 gives the byte, 3 the schema, 4 an instance, 5 a
      // builder, 6 the default, and anything else null.
      switch(method - 1) {
      case 0:
         return (byte) 1;
      case 2:
         Object[] fieldInfo = new Object[]{Array.get(lookupStrings, 0).toString(), Array.get(lookupStrings, 1).toString(), Array.get(lookupStrings, 2).toString()};
         return newMessageInfo(DEFAULT_INSTANCE, Array.get(lookupStrings, 3).toString(), fieldInfo);
      case 3:
         return new SessionInfo();
      case 4:
         return new ScanInfoBuilder(null);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }

   static {
      DEFAULT_INSTANCE = new SessionInfo();
      registerDefaultInstance(SessionInfo.class, DEFAULT_INSTANCE);
   }
}
