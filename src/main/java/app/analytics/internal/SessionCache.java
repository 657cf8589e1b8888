/*
 * Resolves an event record against a parent record cached in memory and in the store database,
 * keyed by a long id parameter (keys[0]) read from the event. An event with the id whose name
 * equals keys[1] is a follow-up. Its parent is read from the database when the cache misses. The
 * parent's remaining count is then decremented and either written back or its row deleted at zero,
 * and parent params the event lacks are placed before the event's own. An event with the id and
 * any other name becomes the new cached parent, with its count taken from keys[13].
 */
package app.analytics.internal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Pair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ads.internal.EventParam;
import ads.internal.EventRecord;
import ads.internal.ItemListBuilder2;
import app.strings.StringDecoder;

public final class SessionCache {
  public final EventFactory owner;
  /**
   * Parent record last loaded or stored; used with cachedVersion to skip a database read when the
   * next follow-up has the same id.
   */
  public EventRecord cachedRecord;
  public Long cachedVersion;
  /**
   * Uses left for the cached parent; each follow-up lowers it by one, and the new value is
   * persisted or the row removed.
   */
  public long remaining;
  private static String[] keys = {
          StringDecoder.decode(new String[]{"ScKit-c065108d2ce16f46c2584b46b2807432",
          }[0]),
          StringDecoder.decode(new String[]{"ScKit-b93a85c98fa834e41359bf77a9211cd8",
          }[0]),
          StringDecoder.decode(new String[]{"ScKit-4087941a30bea8950145ddf1515824da",
          }[0]),
          StringDecoder.decode(new String[]{"ScKit-f06b7b34a24477fb801993d87cf7e135732b042a5bde614ba644505596a5a36c9fcd674e61c57eea77a9f0b5255f922f",
          }[0]),
          StringDecoder.decode(new String[]{"ScKit-174f1f81be34a36687fb6479b054f3e705d1dff730054e8e8615b0d589655fba5acdd2744f11aaf82800ede23087c5f7e912e09583d7b7b2518a16656b1bb7425c20334a18f63f8b51db7f83a380c0a688182dd67d13c8384cc24e25e8b3450f",
          }[0]),
          StringDecoder.decode(new String[]{"ScKit-4048e09a02012b5a4bc263303c45577958d2270365d09dba5176cf71649d7050",
          }[0]),
          StringDecoder.decode(new String[]{"ScKit-0e8b0617b4b88c9c3c4c5c928b4b4cc79aa52cd47baaee36d1482cc103e4339a46d6285e3d5268784871c8050f04b3ac",
          }[0]),
          StringDecoder.decode(new String[]{"ScKit-47f4ebe19cd835f442f2ccd9fbeb0aab22d914b963ce1e8a1c365dc3c80548ce",
          }[0]),
          StringDecoder.decode(new String[]{"ScKit-977362e9e5f99c195d603a660ae151cdf64762d231e9bafac756e6bc6253b7a590f000fc7cc1aa11d336e7c678861009",
          }[0]),
          StringDecoder.decode(new String[]{"ScKit-eac951942deffd2c51a123c90d7fd1a9e912e09583d7b7b2518a16656b1bb742a8488c13a868ccf44fc92428131d4fd6",
          }[0]),
          StringDecoder.decode(new String[]{"ScKit-6b59ca35fadc4cddbf255bc2fdc3a7ab11e0aa3dd444053e6e862a6e699d3df49e576d89ca477ac3f7750cca90e54bf3",
          }[0]),
          StringDecoder.decode(new String[]{"ScKit-55418d1f8fe2e037e6420cf9bd0fef24ed2b275b4ca65f2867b2de826d49fedf06f1aa38a2656b2b4defb44b9093f33c",
          }[0]),
          StringDecoder.decode(new String[]{"ScKit-f06b7b34a24477fb801993d87cf7e135657d1b26a1456482cf3990b7e8792bbf6143f414579e0f35f48259a04f46ad5f3e4ea69b75c6ecea4cf763cc1e295e15",
          }[0]),
          StringDecoder.decode(new String[]{"ScKit-8ac2c251cbec867ccaa5ed5f0eb01052",
          }[0]),
          StringDecoder.decode(new String[]{"ScKit-ebf47a6a542f961fb2f60b697c2a85875ae84c92b2a89942088d79659110ec0d4f112f7dfd762176aae11935c5d3e5282805e818b7c974405e62567decfaa934",
          }[0])
  };

  public SessionCache(EventFactory eventFactory, Object configSource) {
    owner = eventFactory;
  }

  /**
   * Returns null when a follow-up has no name value or its parent cannot be loaded. Otherwise it
   * returns a copy of eventRecord rebuilt from its builder, with the resolved name and its items
   * replaced by the resolved params list.
   */
  public final EventRecord resolveEntry(String event, EventRecord eventRecord) {
    ItemListBuilder2 resolved;

    String name = eventRecord.getName();
    List paramsList = eventRecord.getParamsList();
    owner.provider.getEventHelper();
    String idKey = keys[0].toString();
    Long version = (Long) ProtoUtils.getParamValue(eventRecord, idKey);
    // Without the id parameter, no caching happens and the record falls through to the rebuild
    // with its own name and params.
    if (version != null) {
      if (name.equals(keys[1].toString())) {
        owner.provider.getEventHelper();
        // The follow-up's name is replaced by the value of its keys[2] parameter; an empty value
        // aborts with a warning.
        name = (String) ProtoUtils.getParamValue(eventRecord, keys[2].toString());
        if (TextUtils.isEmpty(name)) {
          owner.appComponent.getLogger().getWarnLogger().logWithArg(keys[3].toString(),
                  version);
          return null;
        }
        // The in-memory parent is reused only when both cache fields are set and the ids match;
        // any other case reads the parent from the database.
        if (((cachedRecord == null || cachedVersion == null) || version.longValue() != cachedVersion.longValue())) {
          DatabaseSession sCKDatabaseManager = owner.provider.getStoreDb();
          sCKDatabaseManager.stop();
          sCKDatabaseManager.checkInitialized();
          Cursor cursor = null;
          Pair pair;
          // Loads the stored record and its remaining count; any failure leaves the pair null
          try {
            SQLiteDatabase database = sCKDatabaseManager.getDatabase();
            // The query binds the event string and the id as text; column 0 is read as the
            // serialized record and column 1 as its count.
            String[] selectionArgs = {event, String.valueOf(version)};
            cursor = database.rawQuery(keys[4].toString(), selectionArgs);
            // No matching row is logged at info level and treated like a failed load.
            if (!cursor.moveToFirst()) {
              sCKDatabaseManager.appComponent.getLogger().getInfoLogger().logMessage(keys[5].toString());
              pair = null;
            } else {
              byte[] blob = cursor.getBlob(0);
              Long storedCount = cursor.getLong(1);
              EventRecord storedRecord;
              try {
                storedRecord = ProtoUtils.parseInto(EventRecord.newBuilder(), blob).build();
                pair = Pair.create(storedRecord, storedCount);
              } catch (IOException e) {
                sCKDatabaseManager.appComponent.getLogger().getErrorLogger().logWithThreeArgs(
                        keys[6].toString(), Logger2.wrapString(event), version, e);
                pair = null;
              }
            }
          } catch (SQLiteException e) {
            sCKDatabaseManager.appComponent.getLogger().getErrorLogger().logWithArg(keys[7].toString(), e);
            pair = null;
          } finally {
            if (cursor != null) {
              cursor.close();
            }
          }
          // A missing pair or record aborts resolution, and the cache keeps its previous contents.
          if (pair == null) {
            owner.appComponent.getLogger().getWarnLogger().logWithTwoArgs(keys[12].toString(),
                    name, version);
            return null;
          } else {
            Object first = pair.first;
            if (first == null) {
              owner.appComponent.getLogger().getWarnLogger().logWithTwoArgs(keys[12].toString(),
                      name, version);
              return null;
            } else {
              cachedRecord = ((EventRecord) first);
              remaining = (Long) pair.second;
              owner.provider.getEventHelper();
              // cachedVersion is taken from the loaded record's own id parameter rather than from
              // version.
              cachedVersion = ((Long) ProtoUtils.getParamValue(cachedRecord, idKey));
            }
          }
        }
        // The decrement happens before the test: a remaining of 1 becomes 0 and the row for this
        // event is deleted, while 3 becomes 2 and is written back. The cache fields stay set after
        // a delete.
        if ((remaining = remaining - 1) <= 0L) {
          DatabaseSession sCKDatabaseManager =
                  owner.provider.getStoreDb();
          sCKDatabaseManager.stop();
          sCKDatabaseManager.appComponent.getLogger().getInfoLogger().logWithArg(
                  keys[8].toString(), event);
          try {
            SQLiteDatabase database = sCKDatabaseManager.getDatabase();
            String[] bindArgs = {event};
            // The delete binds only the event string; an SQLiteException is logged and the merge
            // still goes ahead.
            database.execSQL(keys[9].toString(), bindArgs);
          } catch (SQLiteException e) {
            sCKDatabaseManager.appComponent.getLogger().getErrorLogger().logWithArg(
                    keys[10].toString(), e);
          }
        } else {
          // Persists the lowered count with the cached parent under this event and id.
          owner.provider.getStoreDb().insertRecord(event, version, remaining, cachedRecord);
        }
        List mergedParams = new ArrayList();
        // Keeps only parent params whose names the incoming event lacks, so the event's own values
        // win on a name clash.
        for (EventParam param : cachedRecord.getParamsList()) {
          owner.provider.getEventHelper();
          if (ProtoUtils.findParam(eventRecord, param.getName()) == null) {
            mergedParams.add(param);
          }
        }
        if (!mergedParams.isEmpty()) {
          // Parent-only params come first, then all the event's params. For example, parent {a, b}
          // and event {b, c} give [a, b, c], with b taken from the event.
          mergedParams.addAll(paramsList);
          paramsList = mergedParams;
        } else {
          // Nothing to add from the parent: a warning names the event, and the params stay as they
          // were.
          owner.appComponent.getLogger().getWarnLogger().logWithArg(keys[11].toString(),
                  name);
        }
      } else {
        // Any other name carrying an id makes this record the new parent, replacing both cache
        // fields.
        cachedVersion = version;
        cachedRecord = eventRecord;
        owner.provider.getEventHelper();
        Object k;
        k = ProtoUtils.getParamValue(eventRecord, keys[13].toString());
        // A missing count parameter counts as 0.
        remaining = k != null ? (long) k : 0L;
        // A count of 0 or less is only warned about and is not stored, but the record still stays
        // cached in memory.
        if (remaining <= 0) {
          owner.appComponent.getLogger().getWarnLogger().logWithArg(keys[14].toString(), name);
        } else {
          owner.provider.getStoreDb().insertRecord(event, version, remaining, eventRecord);
        }
      }
    }
    // Every non-null path ends here; name may now be the keys[2] value, and paramsList may be the
    // merged list.
    resolved = eventRecord.toBuilder();
    resolved.setName(name);
    resolved.clearItems();
    resolved.addAllItems(paramsList);
    return (EventRecord) resolved.build();
  }
}
