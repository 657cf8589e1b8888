/*
 * Converts a raw flag string to a Boolean using two patterns from ContentFlags. A match of pattern
 * gives true and a match of altPattern gives false. Anything else is logged as an error with the
 * key and value and gives null. pattern is tested first, so a string matching both gives true.
 */
package ads.internal;

import android.util.Log;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class FlagValidator extends Flag2 {
   private static String[] lookupStrings = new String[]{StringDecoder.decode("ScKit-dc4ddd5b2e64f52f74efccaf8c29c0c603589efb5c5448b4a20f8ac18b4ec898"), StringDecoder.decode("ScKit-4af6afc70ddca76afc1200bd7e3ceb17"), StringDecoder.decode("ScKit-e91e83c1f0ddc41615aec18a607e5a3d")};

   @Override
   public final Object fromRaw(Object raw) {
      Boolean result = true;
      if (ContentFlags.pattern.matcher((CharSequence)raw).matches()) {
         return result;
      } else if (ContentFlags.altPattern.matcher((CharSequence)raw).matches()) {
         return result = false;
      } else {
         // Neither pattern matched: log the key and value, yield no value
         String key = super.getKey();
         int keyLength = String.valueOf(key).length();
         raw = (String)raw;
         int rawLength = ((String)raw).length();
         // The capacity is key length plus raw length plus 28 for the fixed text; String.valueOf
         // makes a null key count as "null", which is 4 characters.
         StringBuilder message = new StringBuilder(keyLength + 28 + rawLength);
         message.append(Array.get(lookupStrings, 0).toString());
         message.append(key);
         message.append(Array.get(lookupStrings, 1).toString());
         message.append((String)raw);
         Log.e(Array.get(lookupStrings, 2).toString(), message.toString());
         return null;
      }
   }

   public FlagValidator(FlagBuilder factory, String key, Boolean defaultValue, boolean extraFlag) {
      // extraFlag is not passed on: the base always receives true and a null last argument.
      super(factory, key, defaultValue, true, null);
   }
}
