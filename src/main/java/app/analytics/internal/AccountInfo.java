/*
 * Records the device's time-zone offset and a lowercased language-country tag when started, and
 * answers whether the device holds an account of one type having either of two features.
 * isStartable fills offsetMinutes and localeTag, and their getters call checkStarted before
 * reading them. hasMatchingAccount asks AccountManager only when no answer is cached or the cached
 * one is over a day old, and it first checks a permission. The answer is stored with the time of
 * the lookup in checkedAt, and reset clears both so that the next call queries again.
 */
package app.analytics.internal;

import androidx.core.content.ContextCompat;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.strings.StringDecoder;

public final class AccountInfo extends Lifecycle {
   private static String[] strings;
   /**
    * Clock time in ms of the last account lookup; it is set on both positive and negative results,
    * and zeroed by reset.
    */
   public long checkedAt;
   /**
    * Null means no answer yet or the last answer has expired; otherwise it is the cached result of
    * hasMatchingAccount.
    */
   public Boolean hasAccountCache;
   /**
    * Fetched lazily on the first lookup that passes the permission check, then reused.
    */
   public AccountManager accountManager;
   public String localeTag;
   public long offsetMinutes;

   static {
      String[] encoded = {"ScKit-c2ef53b1259991f3a9cbc045f644c8e2", "ScKit-40caa02c5f9f1a924931443da6c0468d",
            "ScKit-9884c5bdc103f1be901c43ab4a5d77efc77918266e87f5af65c56e6755fdfdc2",
            "ScKit-4a894c82cf99bbba34427d60225085467ba6773f75fd53ea658ce993e8b25cc496812c7a56e5a60566e1888b577e384ae6edd1296c0cfed6b18c14b52e4792e3",
            "ScKit-440f5a0bcbce9a9aba62733291ae4ebb", "ScKit-d71449c669f31fea6c3f64d88cef21af",
            "ScKit-2caa8ef0e4505a9ac243fe18f8ee6e0720baa98d479a0c6b21a330d4729c3a277cf41b734b71cc317c3a369c286f74df"};
      String[] decoded = new String[7];
      decoded[0] = StringDecoder.decode(encoded[0]);
      decoded[2] = StringDecoder.decode(encoded[2]);
      decoded[6] = StringDecoder.decode(encoded[6]);
      decoded[5] = StringDecoder.decode(encoded[5]);
      decoded[3] = StringDecoder.decode(encoded[3]);
      decoded[4] = StringDecoder.decode(encoded[4]);
      decoded[1] = StringDecoder.decode(encoded[1]);
      strings = decoded;
   }

   public AccountInfo(MeasurementManager manager) {
      super(manager);
   }

   @Override
   public final boolean isStartable() {
      Calendar calendar = Calendar.getInstance();
      // 15 = ZONE_OFFSET, 16 = DST_OFFSET
      this.offsetMinutes = TimeUnit.MINUTES.convert(calendar.get(15) + calendar.get(16), TimeUnit.MILLISECONDS);
      Locale locale = Locale.getDefault();
      String language = locale.getLanguage();
      Locale english = Locale.ENGLISH;
      String languageLower = language.toLowerCase(english);
      String countryLower = locale.getCountry().toLowerCase(english);
      int languageLength = String.valueOf(languageLower).length();
      int countryLength = String.valueOf(countryLower).length();
      // Lowercasing with English rules keeps the tag independent of the default locale's case
      // mapping; language and country are joined by the first decoded string, and the capacity is
      // only a sizing hint.
      this.localeTag = new StringBuilder(languageLength + 1 + countryLength).append(languageLower)
            .append(Array.get(strings, 0).toString()).append(countryLower).toString();
      // The fields are filled as a side effect; the return value is false in every case.
      return false;
   }

   /**
    * The value only exists after isStartable has run, hence the checkStarted guard.
    */
   public final long getOffsetMinutes() {
      this.checkStarted();
      return this.offsetMinutes;
   }

   public final String getLocaleTag() {
      this.checkStarted();
      return this.localeTag;
   }

   public final long getCheckedAt() {
      this.stop();
      return this.checkedAt;
   }

   public final void reset() {
      this.stop();
      this.hasAccountCache = null;
      this.checkedAt = 0L;
   }

   public final boolean hasMatchingAccount() {
      // The same account type is used for both feature queries below.
      String accountType = Array.get(strings, 1).toString();
      this.stop();
      long now = appComponent.getClock().currentTimeMillis();
      // The cached result is kept for one day.
      if (now - this.checkedAt > 86400000L) {
         this.hasAccountCache = null;
      }
      Boolean cached = this.hasAccountCache;
      if (cached == null) {
         // If the permission is not granted, an info message is logged and control falls through
         // to caching false.
         if (ContextCompat.checkSelfPermission(appComponent.getContext(), Array.get(strings, 2).toString()) != 0) {
            appComponent.getLogger().getInfoLogger().logMessage(Array.get(strings, 3).toString());
         } else {
            if (this.accountManager == null) {
               this.accountManager = AccountManager.get(appComponent.getContext());
            }
            try {
               // getResult waits for the AccountManager future to finish, so this call blocks the
               // calling thread.
               Account[] result = this.accountManager.getAccountsByTypeAndFeatures(accountType,
                     new String[]{Array.get(strings, 4).toString()}, null, null).getResult();
               if (result != null && result.length > 0) {
                  this.hasAccountCache = Boolean.TRUE;
                  this.checkedAt = now;
                  return true;
               }
               // The second feature is tried only when the first feature matched no account.
               Account[] otherResult = this.accountManager.getAccountsByTypeAndFeatures(accountType,
                     new String[]{Array.get(strings, 5).toString()}, null, null).getResult();
               if (otherResult != null && otherResult.length > 0) {
                  this.hasAccountCache = Boolean.TRUE;
                  this.checkedAt = now;
                  return true;
               }
            } catch (AuthenticatorException | IOException | OperationCanceledException e) {
               // A failed query is logged and then treated like "no account".
               appComponent.getLogger().getErrorLogger().logWithArg(Array.get(strings, 6).toString(), e);
            }
         }
         // Negative results are cached too, so a denied permission or failed query is not retried
         // until a day passes or reset is called.
         this.checkedAt = now;
         this.hasAccountCache = Boolean.FALSE;
         return false;
      }
      return cached;
   }

   // The name some callers use for checkStarted.
   public final void connect() {
      checkStarted();
   }
}
