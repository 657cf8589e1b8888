/*
 * A lite message with a string field zze and a repeated w2 field zzf. dynamicMethod answers
 * runtime requests by number: it builds a new message or builder, reports initialization, returns
 * the default instance, or builds message info from decoded field names and an info string. The
 * static block decodes those strings, then creates and registers zzg, which w() returns.
 */
package c.g.a.c.j.h;

import ads.internal.GeneratedMessage;
import ads.internal.ProtoList;
import ads.internal.r7;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

/**
 * Lite message with a string field and a repeated {@link w2} field.
 */
public final class o2 extends
    GeneratedMessage<o2, n2>
  implements
    r7 {

  private static String[] strings;
  private int zza;
  private String zze;

  /**
   * This starts as the shared empty list, so a new message holds no w2 entries.
   */
  private ProtoList<w2> zzf = GeneratedMessage.emptyProtoList();

  public o2() {
    zze = "";
  }

  public static o2 w() {
    return zzg;
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    // The value is shifted down by one, so method 4 lands on case 3 and returns a new o2.
    switch (method - 1) {
      case 3: {
        return new o2();
      }
      case 4: {
        return new n2(null);
      }
      case 0: {
        // This returns 1 unconditionally, so the message reports itself initialized.
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 5: {
        return zzg;
      }
      case 2: {
        // The decoded names and w2.class are passed in this order together with the info string in
        // strings[3].
        java.lang.Object[] objects = new Object[] {
            Array.get(strings, 0).toString(),
            Array.get(strings, 1).toString(),
            Array.get(strings, 2).toString(),
            w2.class
        };
        String info = Array.get(strings, 3).toString();
        return GeneratedMessage.newMessageInfo(zzg, info, objects);
      }
      default: {
              return null;
    }
    }
  }

  private static final o2 zzg;
  static {
    String[] encoded = {"ScKit-42df78d4710dc47e1cdc920927193c91", "ScKit-0b102254e3fdb16ce8ac4731c637b284",
        "ScKit-11af668fc9bb501faf865e054afefc3c",
        "ScKit-636d72ce30f72c560784be91449c2acec00b59e6eda5844f425bb695ae7795da"};
    String[] decoded = new String[4];
    decoded[2] = StringDecoder.decode(encoded[2]);
    decoded[0] = StringDecoder.decode(encoded[0]);
    decoded[1] = StringDecoder.decode(encoded[1]);
    decoded[3] = StringDecoder.decode(encoded[3]);
    strings = decoded;
    // The default instance is created only after strings is filled, because dynamicMethod(3) reads it. It is
    // then registered with registerDefaultInstance.
    zzg = new o2();
    GeneratedMessage.registerDefaultInstance(o2.class, zzg);
  }
}
