/*
 * Persists a Bundle of String, Long and Double values in the host's SharedPreferences as a JSON
 * array string under one key, and keeps the decoded Bundle in memory. loadBundle reads and parses
 * the stored array only while the cache is null. saveBundle writes the array and replaces the
 * cache, so after the first load, reads come from memory until the next save. Each array element
 * is an object holding a name field, a type tag and the value as text. The field names, tags, key
 * and log messages all come from the static string table.
 */
package app.analytics.internal;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.service.connection.Preconditions;

import app.strings.StringDecoder;

public final class BundleStore {
   /**
    * Twelve entries filled by the static block. Index 0 is the preference key; 1, 2 and 6 are the
    * JSON field names for name, type and value; 3, 4 and 5 are the type tags for String, Long and
    * Double; 7 to 11 are log messages.
    */
   private static String[] strings;
   /**
    * Null until the first load or save; after that it holds the last loaded or saved Bundle and
    * lets loadBundle return without reading preferences.
    */
   public Bundle bundleCache;
   public final AppPreferences host;
   public final String key;
   /**
    * The same instance is returned by every load that finds no stored text or cannot parse it as
    * an array.
    */
   public final Bundle emptyBundle;

   public BundleStore(AppPreferences host, String name, Bundle defaults) {
      this.host = host;
      // The preference key is taken from the string table, not from the arguments.
      String prefKey = strings[0];
      // Rejects an empty key at construction, before any preference access.
      Preconditions.checkNotEmpty(prefKey);
      this.key = prefKey;
      this.emptyBundle = new Bundle();
   }

   public final Bundle loadBundle() {
      if (this.bundleCache == null) {
         // A missing key yields null, which skips parsing and falls through to the empty bundle
         // below.
         String json = this.host.getPreferences().getString(this.key, null);
         if (json != null) {
            try {
               Bundle bundle = new Bundle();
               JSONArray array = new JSONArray(json);
               for (int i = 0; i < array.length(); i++) {
                  // Each element has its own try, so a malformed element or an unparsable number
                  // is logged and skipped while the rest still load.
                  try {
                     JSONObject entry = array.getJSONObject(i);
                     String name = entry.getString(strings[1]);
                     String type = entry.getString(strings[2]);
                     // Maps the stored type tag to the Bundle setter used below.
                     int kind;
                     // The hash switch only pre-filters and equals confirms the tag, so a
                     // different tag with the same hash code still maps to -1.
                     switch (type.hashCode()) {
                        case 100:
                           kind = type.equals(strings[5]) ? 1 : -1;
                           break;
                        case 108:
                           kind = type.equals(strings[4]) ? 2 : -1;
                           break;
                        case 115:
                           kind = type.equals(strings[3]) ? 0 : -1;
                           break;
                        default:
                           kind = -1;
                     }

                     String valueKey = strings[6];
                     switch (kind) {
                        case 0:
                           bundle.putString(name, entry.getString(valueKey));
                           break;
                        case 1:
                           bundle.putDouble(name, Double.parseDouble(entry.getString(valueKey)));
                           break;
                        case 2:
                           // Values are stored as text and parsed back here; for example, a saved
                           // Long 42 is read as "42" and restored to 42 by Long.parseLong.
                           bundle.putLong(name, Long.parseLong(entry.getString(valueKey)));
                           break;
                        default:
                           // An unknown tag is logged with the tag, and that entry is dropped
                           // without failing the load.
                           this.host.appComponent.getLogger().getErrorLogger().logWithArg(strings[7], type);
                     }
                  } catch (JSONException | NumberFormatException e) {
                     this.host.appComponent.getLogger().getErrorLogger().logMessage(strings[8]);
                  }
               }

               // Reached whenever the text parsed as an array, even if every element was skipped,
               // in which case the cache is an empty new Bundle.
               this.bundleCache = bundle;
            } catch (JSONException e) {
               this.host.appComponent.getLogger().getErrorLogger().logMessage(strings[9]);
            }
         }

         // Covers both a missing key and an unparsable array; since the cache is now set, the
         // preference is not read again until saveBundle replaces it.
         if (this.bundleCache == null) {
            this.bundleCache = this.emptyBundle;
         }
      }

      return this.bundleCache;
   }

   public final void saveBundle(Bundle bundle) {
      // A null argument is treated as an empty Bundle, which removes the key below.
      if (bundle == null) {
         bundle = new Bundle();
      }

      SharedPreferences.Editor editor = this.host.getPreferences().edit();
      // An empty bundle removes the stored key instead of writing an empty array.
      if (bundle.size() == 0) {
         editor.remove(this.key);
      } else {
         String prefKey = this.key;
         JSONArray array = new JSONArray();
         for (String name : bundle.keySet()) {
            Object value = bundle.get(name);
            // Null values are left out of the stored array.
            if (value == null) {
               continue;
            }

            try {
               JSONObject entry = new JSONObject();
               entry.put(strings[1], name);
               // Every value is written with String.valueOf, matching the parsing in loadBundle;
               // for example, a Double 1.5 becomes "1.5".
               entry.put(strings[6], String.valueOf(value));
               String typeKey = strings[2];
               String type;
               if (value instanceof String) {
                  type = strings[3];
               } else if (value instanceof Long) {
                  type = strings[4];
               } else {
                  // Types other than String, Long and Double are logged with their class and not
                  // written.
                  if (!(value instanceof Double)) {
                     this.host.appComponent.getLogger().getErrorLogger().logWithArg(strings[10], value.getClass());
                     continue;
                  }

                  type = strings[5];
               }

               entry.put(typeKey, type);
               array.put(entry);
            } catch (JSONException e) {
               // A JSON failure drops only this entry; the rest of the array is still saved.
               this.host.appComponent.getLogger().getErrorLogger().logWithArg(strings[11], e);
            }
         }

         editor.putString(prefKey, array.toString());
      }

      // apply queues the write, and the cache is then set to the given object itself, so
      // loadBundle returns it without re-reading the preference.
      editor.apply();
      this.bundleCache = bundle;
   }

   static {
      // Decodes the table once at class load; the constructor and both methods index into it.
      String[] decoded = new String[]{StringDecoder.decode("ScKit-64bdaffe54b4a0c8519120c9d103fdeccf07bf9142c9695844a350c41985e93e"), StringDecoder.decode("ScKit-f4d75cb4ec62945b5b72ef42f357ad9e"), StringDecoder.decode("ScKit-9e576d89ca477ac3f7750cca90e54bf3"), StringDecoder.decode("ScKit-514861be684054b6e926097b13dbbefc"), StringDecoder.decode("ScKit-8c897730a3e8df1ca1f5c3eaabfda5fc"), StringDecoder.decode("ScKit-eb23857af36a30c842cc3f8574b4044d"), StringDecoder.decode("ScKit-98c59d09393f90983472916c5e536efc"), StringDecoder.decode("ScKit-25f8139656e7259f5de84ec6311b16a2de562c16bcee06000ca043837704ef7296e46895f4cee2a753d8eb47af6122b1"), StringDecoder.decode("ScKit-4442daad540d11ba8dc5e2d679982e70cf0a0179c8b0c1ec16a9e4621c07c07aaa5d3f871ac13217e22a8ca7f6bba9a751c8b980477d32f9d0a267458be51d1b"), StringDecoder.decode("ScKit-c65910302be054817f710efff5734a4f9975ab98ac90a354bfc5f1c82a4f058316dde5653cdc93b1d636889923a8055bed9fb5340413b6c0194ee948176bf8837cf41b734b71cc317c3a369c286f74df"), StringDecoder.decode("ScKit-a0be414f18d1b3fb665bd0febc94b159cb263b4ba7da8ea49fd03550728577419499df30619f7b909c847bb95e8a641bb37a6736cc85131cb8920c999b641eb8"), StringDecoder.decode("ScKit-a0be414f18d1b3fb665bd0febc94b159cb263b4ba7da8ea49fd03550728577419499df30619f7b909c847bb95e8a641bfb51a16e5a63d3cb7e4194075168c7b8")};
      strings = decoded;
   }

   // The names some callers use for loadBundle and saveBundle.
   public final Bundle getValue() {
      return loadBundle();
   }

   public final void setValue(Bundle bundle) {
      saveBundle(bundle);
   }
}
