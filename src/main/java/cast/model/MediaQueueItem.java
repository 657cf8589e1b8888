/*
 * Holds one media queue entry and converts its nine fields three ways: to a JSON object in toJson,
 * back from JSON in readFromJson, and into a Parcel in the SafeParcel layout in writeToParcel.
 * readFromJson calls clear() first, so any field that clear resets and the JSON lacks ends up at
 * its default, such as a duration of -1 or a stream type of 0. Every JSON key and stream-type name
 * comes from the keyNames table, which the static initializer fills before any conversion can run.
 * Builder fills a private instance from JSON through populate and hands out copies made by the
 * copy constructor.
 */
package cast.model;

import android.os.Parcel;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.cast.media.CastUtils;
import app.json.CodeMapper;
import app.service.connection.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.strings.StringDecoder;

public class MediaQueueItem extends AbstractSafeParcelable {
   /**
    * Indices 0 to 2 and 12 to 17 serve as JSON keys, and 3 to 11 as stream-type names; toJson and
    * readFromJson must use the same index for a field, or a round trip loses it.
    */
   private static String[] keyNames;
   /**
    * Android's Parcelable mechanism looks up this field to rebuild instances from a Parcel; it is
    * assigned in the static initializer after keyNames.
    */
   public static final Creator<MediaQueueItem> CREATOR;
   public String id;
   public String contentId;
   public int streamType;
   public String name;
   public AppSettings metadata;
   public int behavior;
   public List<MediaQueueItem2> tracks;
   public int itemId;
   /**
    * Held in milliseconds, while JSON carries seconds; -1 marks an unknown duration, which toJson
    * leaves out.
    */
   public long duration;

   // Decodes the protected strings used by this class.
   static {
      String[] encoded = {"ScKit-38dc85fd756a6aebabc21917ab2a3c85", "ScKit-c973b01ba2916c66e7899887960556c3",
            "ScKit-a6631ca11d80478cc2f11f78e350d13f", "ScKit-bc6b9ceda2c853206f0bfd404b6eaafd",
            "ScKit-ee183de4a844cd0d4c2d97ffea7994da", "ScKit-69fced61ee6aee5959635b79edc63414",
            "ScKit-f4e7ce2731b618ea0de2834c2210a033", "ScKit-7d06aa91acd004720eae2f9e6b408145",
            "ScKit-23a3426a9cb67172cde30326732ab506", "ScKit-19c21aa3615f60b1cafbc4cfb555380e",
            "ScKit-21c3883809b0013b779f66a4e0648a4f", "ScKit-d228dc62dd39a3425780dcf743ad4dba",
            "ScKit-5f958d8cdb78474451eda6e028919dcf",
            "ScKit-e63ce4ba93fc9452f58b7fe7280687d572b2a0af737cd8f2952dc3f40cc05734",
            "ScKit-acc1ce6a6bdd9ccd7eed232923593abc", "ScKit-37b018d81f0038cad424afaece07fbb4",
            "ScKit-47af7e46d253a34588794bd366ab0f9d", "ScKit-f6cae9a40abaf548626558462b047648"};
      // The slots are filled out of order, but each of the 18 indices is assigned exactly once, so
      // keyNames has no null entry afterwards.
      String[] decoded = new String[18];
      decoded[7] = StringDecoder.decode(encoded[7]);
      decoded[8] = StringDecoder.decode(encoded[8]);
      decoded[9] = StringDecoder.decode(encoded[9]);
      decoded[13] = StringDecoder.decode(encoded[13]);
      decoded[3] = StringDecoder.decode(encoded[3]);
      decoded[0] = StringDecoder.decode(encoded[0]);
      decoded[4] = StringDecoder.decode(encoded[4]);
      decoded[10] = StringDecoder.decode(encoded[10]);
      decoded[1] = StringDecoder.decode(encoded[1]);
      decoded[15] = StringDecoder.decode(encoded[15]);
      decoded[11] = StringDecoder.decode(encoded[11]);
      decoded[14] = StringDecoder.decode(encoded[14]);
      decoded[16] = StringDecoder.decode(encoded[16]);
      decoded[6] = StringDecoder.decode(encoded[6]);
      decoded[17] = StringDecoder.decode(encoded[17]);
      decoded[2] = StringDecoder.decode(encoded[2]);
      decoded[5] = StringDecoder.decode(encoded[5]);
      decoded[12] = StringDecoder.decode(encoded[12]);
      keyNames = decoded;
      CREATOR = new MediaQueueCreator();
   }

   /**
    * Copies field by field, so metadata and the tracks list are shared references and a change to
    * the list through either object shows in both.
    */
   public MediaQueueItem(MediaQueueItem other) {
      this.id = other.id;
      this.contentId = other.contentId;
      this.streamType = other.streamType;
      this.name = other.name;
      this.metadata = other.metadata;
      this.behavior = other.behavior;
      this.tracks = other.tracks;
      this.itemId = other.itemId;
      this.duration = other.duration;
   }

   public MediaQueueItem(String id,
                         String contentId,
                         int streamType,
                         String name,
                         AppSettings metadata,
                         int behavior,
                         List<MediaQueueItem2> tracks,
                         int itemId,
                         long duration) {
      this.id = id;
      this.contentId = contentId;
      this.streamType = streamType;
      this.name = name;
      this.metadata = metadata;
      this.behavior = behavior;
      this.tracks = tracks;
      this.itemId = itemId;
      this.duration = duration;
   }

   /**
    * Starts from clear(), which sets duration to -1, the numbers to 0, and the strings and tracks
    * to null.
    */
   public MediaQueueItem() {
      this.clear();
   }

   /**
    * Builder.fromJson calls this; it replaces the item's fields from json exactly as readFromJson
    * does.
    */
   public static void populate(MediaQueueItem item, JSONObject json) {
      item.readFromJson(json);
   }

   public String getContentId() {
      return this.contentId;
   }

   public String getId() {
      return this.id;
   }

   public String getName() {
      return this.name;
   }

   public AppSettings getMetadata() {
      return this.metadata;
   }

   public int getStreamType() {
      return this.streamType;
   }

   public List<MediaQueueItem2> getTracks() {
      // Returns a read-only view instead of the list itself, so callers cannot add or remove
      // tracks; a null list stays null and does not become empty.
      return this.tracks == null ? null : Collections.unmodifiableList(this.tracks);
   }

   public int getBehavior() {
      return this.behavior;
   }

   public long getDuration() {
      return this.duration;
   }

   public int getItemId() {
      return this.itemId;
   }

   /**
    * Builds a new object on each call; a JSONException stops the filling early, and the partly
    * filled object is still returned.
    */
   public final JSONObject toJson() {
      JSONObject json = new JSONObject();

      try {
         // Null and empty strings both leave the key out, so a later readFromJson yields null for
         // them.
         if (!TextUtils.isEmpty(this.id)) {
            json.put(keyNames[0].toString(), this.id);
         }

         if (!TextUtils.isEmpty(this.contentId)) {
            json.put(keyNames[1].toString(), this.contentId);
         }

         // Values 1 to 9 map to keyNames 11 down to 3, so stream type 4 writes keyNames[8]; any
         // other value, including the cleared 0, writes no type key.
         switch (this.streamType) {
            case 1:
               json.put(keyNames[2].toString(), keyNames[11].toString());
               break;
            case 2:
               json.put(keyNames[2].toString(), keyNames[10].toString());
               break;
            case 3:
               json.put(keyNames[2].toString(), keyNames[9].toString());
               break;
            case 4:
               json.put(keyNames[2].toString(), keyNames[8].toString());
               break;
            case 5:
               json.put(keyNames[2].toString(), keyNames[7].toString());
               break;
            case 6:
               json.put(keyNames[2].toString(), keyNames[6].toString());
               break;
            case 7:
               json.put(keyNames[2].toString(), keyNames[5].toString());
               break;
            case 8:
               json.put(keyNames[2].toString(), keyNames[4].toString());
               break;
            case 9:
               json.put(keyNames[2].toString(), keyNames[3].toString());
         }

         if (!TextUtils.isEmpty(this.name)) {
            json.put(keyNames[12].toString(), this.name);
         }

         if (this.metadata != null) {
            json.put(keyNames[13].toString(), this.metadata.toJson());
         }

         // A null code from CodeMapper leaves the behavior key out entirely.
         String behaviorCode = CodeMapper.formatCode(this.behavior);
         if (behaviorCode != null) {
            json.put(keyNames[14].toString(), behaviorCode);
         }

         // An empty list is left out just as null is, so reading the JSON back gives null tracks
         // rather than an empty list.
         if (this.tracks != null && !this.tracks.isEmpty()) {
            JSONArray trackArray = new JSONArray();
            Iterator iterator = this.tracks.iterator();

            while(iterator.hasNext()) {
               MediaQueueItem2 track = (MediaQueueItem2)iterator.next();
               trackArray.put(track.toJson());
            }

            json.put(keyNames[15].toString(), trackArray);
         }

         // The item id is always written, even when it is 0.
         json.put(keyNames[16].toString(), this.itemId);
         // The -1 marker is skipped; any other duration is written after conversion by
         // CastUtils.millisToSeconds.
         if (this.duration != -1L) {
            json.put(keyNames[17].toString(), CastUtils.millisToSeconds(this.duration));
         }
      } catch (JSONException ignored) {
      }

      return json;
   }

   /**
    * Resets the item before reading, so calls do not merge; a null json leaves the item as clear()
    * left it.
    */
   public final void readFromJson(JSONObject json) {
      this.clear();
      if (json != null) {
         // optString with a null fallback returns null for a missing key, which matches what
         // toJson omits.
         this.id = json.optString(keyNames[0].toString(), null);
         this.contentId = json.optString(keyNames[1].toString(), null);
         // With no fallback, a missing type key gives an empty string, which matches none of the
         // names below.
         String typeName = json.optString(keyNames[2].toString());
         // Map the stored type name to its index; unknown names leave the stream type unchanged.
         int index = -1;
         // The hash is only a quick filter; each case still calls equals, so a different name with
         // the same hash cannot match.
         switch (typeName.hashCode()) {
            case -1803151310:
               if (typeName.equals(keyNames[7].toString())) {
                  index = 0;
               }
               break;
            case -1758903120:
               if (typeName.equals(keyNames[8].toString())) {
                  index = 1;
               }
               break;
            case -1632865838:
               if (typeName.equals(keyNames[10].toString())) {
                  index = 2;
               }
               break;
            case -1319760993:
               if (typeName.equals(keyNames[9].toString())) {
                  index = 3;
               }
               break;
            case -1088524588:
               if (typeName.equals(keyNames[6].toString())) {
                  index = 4;
               }
               break;
            case 62359119:
               if (typeName.equals(keyNames[11].toString())) {
                  index = 5;
               }
               break;
            case 73549584:
               if (typeName.equals(keyNames[3].toString())) {
                  index = 6;
               }
               break;
            case 393100598:
               if (typeName.equals(keyNames[5].toString())) {
                  index = 7;
               }
               break;
            case 902303413:
               if (typeName.equals(keyNames[4].toString())) {
                  index = 8;
               }
         }

         // This inverts the mapping in toJson: keyNames[8] gives index 1 and then stream type 4,
         // and toJson writes stream type 4 back as keyNames[8].
         switch (index) {
            case 0:
               this.streamType = 5;
               break;
            case 1:
               this.streamType = 4;
               break;
            case 2:
               this.streamType = 2;
               break;
            case 3:
               this.streamType = 3;
               break;
            case 4:
               this.streamType = 6;
               break;
            case 5:
               this.streamType = 1;
               break;
            case 6:
               this.streamType = 9;
               break;
            case 7:
               this.streamType = 7;
               break;
            case 8:
               this.streamType = 8;
         }

         this.name = json.optString(keyNames[12].toString(), null);
         String metadataKey = keyNames[13].toString();
         // has() is tested, not the object, so a key whose value is not an object still reaches
         // the builder, with a null JSONObject.
         if (json.has(metadataKey)) {
            JSONObject metadataJson = json.optJSONObject(metadataKey);
            AppSettings.Builder metadataBuilder = new AppSettings.Builder();
            this.metadata = metadataBuilder.fromJson(metadataJson).build();
         }

         // A missing key passes an empty string to parseCode; a null result keeps the cleared
         // behavior of 0.
         Integer behaviorCode = CodeMapper.parseCode(json.optString(keyNames[14].toString()));
         if (behaviorCode != null) {
            this.behavior = behaviorCode;
         }

         JSONArray trackArray = json.optJSONArray(keyNames[15].toString());
         // A present array always produces a list, even an empty one; entries that are not
         // objects, or whose MediaQueueItem2 constructor throws JSONException, are dropped, so the
         // list can be shorter than the array.
         if (trackArray != null) {
            this.tracks = new ArrayList();

            for(int position = 0; position < trackArray.length(); ++position) {
               JSONObject trackJson = trackArray.optJSONObject(position);
               if (trackJson != null) {
                  try {
                     this.tracks.add(new MediaQueueItem2(trackJson));
                  } catch (JSONException ignored) {
                  }
               }
            }
         }

         // Falls back to the current id, which is 0 after clear(), when the key is missing or not
         // numeric.
         int currentItemId = this.itemId;
         this.itemId = json.optInt(keyNames[16].toString(), currentItemId);
         String durationKey = keyNames[17].toString();
         // Read only when present, so a missing key keeps the -1 from clear(); the seconds value
         // goes through CastUtils.secondsToMillis.
         if (json.has(durationKey)) {
            this.duration = CastUtils.secondsToMillis(json.optDouble(durationKey, this.duration));
         }
      }
   }

   /**
    * Sets duration to -1, the value toJson treats as unknown; the other numbers go to 0, and the
    * strings and tracks to null.
    */
   public final void clear() {
      this.id = null;
      this.contentId = null;
      this.streamType = 0;
      this.name = null;
      this.behavior = 0;
      this.tracks = null;
      this.itemId = 0;
      this.duration = -1L;
   }

   @Override
   public boolean equals(Object other) {
      // Compares all nine fields; TextUtils.equals treats two nulls as equal, but an empty string
      // differs from null.
      if (this == other) {
         return true;
      } else if (!(other instanceof MediaQueueItem)) {
         return false;
      } else {
         MediaQueueItem item = (MediaQueueItem)other;
         return TextUtils.equals(this.id, item.id) && TextUtils.equals(this.contentId, item.contentId) && this.streamType == item.streamType && TextUtils.equals(this.name, item.name) && Objects.equal(this.metadata, item.metadata) && this.behavior == item.behavior && Objects.equal(this.tracks, item.tracks) && this.itemId == item.itemId && this.duration == item.duration;
      }
   }

   @Override
   public int hashCode() {
      // Hashes the same nine fields that equals compares, so equal items get equal hashes.
      return Objects.hashAll(this.id, this.contentId, this.streamType, this.name, this.metadata, this.behavior, this.tracks, this.itemId, this.duration);
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // Each field is tagged with a SafeParcel id from 2 to 10, and readers match fields by these
      // ids, so renumbering one breaks parcels read elsewhere; finishObjectHeader must close the
      // header opened here.
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeString(parcel, 2, this.getId(), false);
      SafeParcelWriter.writeString(parcel, 3, this.getContentId(), false);
      SafeParcelWriter.writeInt(parcel, 4, this.getStreamType());
      SafeParcelWriter.writeString(parcel, 5, this.getName(), false);
      SafeParcelWriter.writeParcelable(parcel, 6, this.getMetadata(), flags, false);
      SafeParcelWriter.writeInt(parcel, 7, this.getBehavior());
      // Passes the read-only view from getTracks; a null list writes no entry because the last
      // argument is false.
      SafeParcelWriter.writeTypedList(parcel, 8, this.getTracks(), false);
      SafeParcelWriter.writeInt(parcel, 9, this.getItemId());
      SafeParcelWriter.writeLong(parcel, 10, this.getDuration());
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }

   /**
    * The marker is ignored and only selects this overload, which copies exactly like the
    * one-argument constructor.
    */
   public MediaQueueItem(MediaQueueItem other, StringConstants marker) {
      this(other);
   }

   /**
    * The marker is ignored; this behaves like the no-argument constructor.
    */
   public MediaQueueItem(StringConstants marker) {
      this();
   }

   /**
    * Keeps one working item and returns copies of it, so later fromJson calls replace the working
    * item's fields and leave built items unchanged; a built copy shares its metadata and tracks
    * references as they stood at build time.
    */
   public static class Builder {
      private static String[] keyNames;
      public final MediaQueueItem item = new MediaQueueItem((StringConstants)null);

      public MediaQueueItem build() {
         return new MediaQueueItem(this.item, null);
      }

      /**
       * Each call goes through readFromJson, which clears the item first, so successive calls do
       * not merge; returns the builder for chaining.
       */
      public final Builder fromJson(JSONObject json) {
         MediaQueueItem.populate(this.item, json);
         return this;
      }
   }
}
