/*
 * Exposes one boolean flag, built once at class load from a cached URI and a key with a default of
 * true. isEnabled reads the flag's current value, and isSupported is fixed at true.
 */
package ads.internal;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class BooleanFlags implements FlagSupplier3 {
   public static final Flag2<Boolean> flag;
   private static String[] lookupStrings = new String[]{StringDecoder.decode("ScKit-ba3e8b5cd78f7610604f1094f21b092fe9cf686bace8a49911cd1279af3a184a3be0355357ea8363197e44895a612524"), StringDecoder.decode("ScKit-448c901cf33409e268bb5848818555799580c91e839a966f95a0afa6822b9240edebc519f013fa59f5316b938346f24faff2f18009d03916d6a11d88fa2ab4d8")};

   @Override
   public final boolean isEnabled() {
      // booleanValue unboxes the result, so a null from get would throw NullPointerException.
      return flag.get().booleanValue();
   }

   @Override
   public final boolean isSupported() {
      return true;
   }

   static {
      // Both table strings are read here, after the field initializer above has filled the table.
      flag = (new FlagBuilder(UriCache.getUri(Array.get(lookupStrings, 0).toString()))).booleanFlag(Array.get(lookupStrings, 1).toString(), true);
   }
}
