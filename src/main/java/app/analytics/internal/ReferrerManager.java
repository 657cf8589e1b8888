/*
 * Keeps one pending referrer in preferences as a URI string (path plus query parameters), together
 * with the time it was stored, and later turns it into a logged event. storeReferrer writes both
 * values only when isCollectionAllowed is false and the parameters are non-empty. A positive
 * stored time is what hasReferrer checks, and an age above the weekLongMs flag makes the referrer
 * expired. sendReferrerEvent logs either a fixed expiry event or the referrer's own event, then
 * clears the stored state.
 */
package app.analytics.internal;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class ReferrerManager {
   private static String[] strings;
   public final MeasurementManager services;

   static {
      String[] encoded = {"ScKit-39d7282ecb6759fd2e3f3b9c233511d1", "ScKit-dfcb1ab496f92d0a77bc2400c3517140",
            "ScKit-d7d9f7e979e66bada5e932caa8b476c1", "ScKit-a74fd9e9c99c02362ac1e6c56680dd66",
            "ScKit-4e0c725072d4aec6a7544218541d739e", "ScKit-34c70a4d10f24a17ea1c4ce77349f5ce",
            "ScKit-cff46eea224d1710596c587fb13864bc", "ScKit-62c350b4f5cb7ec49eb10810893866a3",
            "ScKit-efa400491102202a4dae9be9497e01ad9606df72b491326c5d1839d23edfae218e051eb5c0fa8a447c4564683b70671e",
            "ScKit-1cac518858aa83a27bbd7306e957accc"};
      String[] decoded = new String[10];
      decoded[2] = StringDecoder.decode(encoded[2]);
      decoded[0] = StringDecoder.decode(encoded[0]);
      decoded[4] = StringDecoder.decode(encoded[4]);
      decoded[8] = StringDecoder.decode(encoded[8]);
      decoded[5] = StringDecoder.decode(encoded[5]);
      decoded[9] = StringDecoder.decode(encoded[9]);
      decoded[6] = StringDecoder.decode(encoded[6]);
      decoded[1] = StringDecoder.decode(encoded[1]);
      decoded[3] = StringDecoder.decode(encoded[3]);
      decoded[7] = StringDecoder.decode(encoded[7]);
      strings = decoded;
   }

   public ReferrerManager(MeasurementManager services) {
      this.services = services;
   }

   public final void sendReferrerEvent() {
      this.services.getTaskExecutor().stop();
      if (!this.hasReferrer()) {
         return;
      }
      boolean expired = this.isReferrerExpired();
      String timestampKey = Array.get(strings, 0).toString();
      // An expired referrer is discarded, and a fixed event with constant parameters and timestamp
      // 1 is logged in its place.
      if (expired) {
         this.services.getPreferences().pendingReferrer.set(null);
         Bundle bundle = new Bundle();
         String stringKey = Array.get(strings, 1).toString();
         String value = Array.get(strings, 2).toString();
         bundle.putString(stringKey, value);
         bundle.putString(Array.get(strings, 3).toString(), value);
         bundle.putString(Array.get(strings, 4).toString(), Array.get(strings, 5).toString());
         bundle.putLong(timestampKey, 1L);
         this.services.getEventProcessor().logEventWithDefaults(Array.get(strings, 6).toString(),
               Array.get(strings, 7).toString(), bundle);
      } else {
         String referrer = this.services.getPreferences().pendingReferrer.get();
         if (TextUtils.isEmpty(referrer)) {
            // The time is set but the string is empty, so an error is logged and no event is sent.
            this.services.getLogger().getErrorLogger().logMessage(Array.get(strings, 8).toString());
         } else {
            // Stored time truncated to the hour, minus one hour.
            long timestamp = (this.services.getPreferences().pendingReferrerTime.get() / 3600000L + -1L) * 3600000L;
            Uri uri = Uri.parse(referrer);
            Bundle bundle = new Bundle();
            // The URI path becomes the event name, and each query parameter becomes a string entry
            // in the bundle.
            Pair<String, Bundle> pair = new Pair<>(uri.getPath(), bundle);
            for (String key : uri.getQueryParameterNames()) {
               bundle.putString(key, uri.getQueryParameter(key));
            }
            pair.second.putLong(timestampKey, timestamp);
            EventManager eventProcessor = this.services.getEventProcessor();
            String first = pair.first;
            Bundle second = pair.second;
            eventProcessor.logEventWithDefaults(first, Array.get(strings, 9).toString(), second);
         }
         this.services.getPreferences().pendingReferrer.set(null);
      }
      // Zeroing the time on every path after hasReferrer makes hasReferrer false until the next
      // store.
      this.services.getPreferences().pendingReferrerTime.set(0L);
   }

   public final void storeReferrer(String path, Bundle params) {
      this.services.getTaskExecutor().stop();
      if (!this.services.isCollectionAllowed()) {
         String referrer;
         if (params.isEmpty()) {
            referrer = null;
         } else {
            // An empty path is replaced by the same decoded value that the expiry branch logs as
            // its event name.
            String uriPath = path.isEmpty() ? Array.get(strings, 6).toString() : path;
            Uri.Builder builder = new Uri.Builder();
            builder.path(uriPath);
            for (String key : params.keySet()) {
               builder.appendQueryParameter(key, params.getString(key));
            }
            referrer = builder.build().toString();
         }
         // With empty parameters, referrer stays null and any earlier pending referrer and time
         // are left unchanged.
         if (!TextUtils.isEmpty(referrer)) {
            this.services.getPreferences().pendingReferrer.set(referrer);
            this.services.getPreferences().pendingReferrerTime.set(this.services.getClock().currentTimeMillis());
         }
      }
   }

   public final void clearExpiredReferrer() {
      // Only the string is cleared; the time stays positive, so a later sendReferrerEvent still
      // takes the expiry branch.
      if (this.hasReferrer() && this.isReferrerExpired()) {
         this.services.getPreferences().pendingReferrer.set(null);
      }
   }

   public final boolean isReferrerExpired() {
      if (!this.hasReferrer()) {
         return false;
      }
      // The comparison is strict: an age exactly equal to the flag value is not yet expired.
      return this.services.getClock().currentTimeMillis() - this.services.getPreferences().pendingReferrerTime.get()
            > this.services.getFlags().getLong(null, FlagRegistry.weekLongMs);
   }

   public final boolean hasReferrer() {
      return this.services.getPreferences().pendingReferrerTime.get() > 0L;
   }
}
