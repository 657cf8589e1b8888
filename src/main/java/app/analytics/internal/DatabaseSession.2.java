package app.analytics.internal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import ads.internal.ServiceHolder;
import app.service.connection.Preconditions;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Reads, deletes and queries the stored event records and the per-app state row, logging each
 * SQLite failure and returning an empty result instead of throwing.
 */
public final class DatabaseSession extends OneShotTask {
      public static final String[] INDEX_COLUMNS;
      public static final String[] PRIMARY_COLUMNS;

      public static final String[] SEARCH_COLUMNS;
      private static String[] columnNames;

      public final CacheDatabaseHelper helper;


     public final EventParcel findRecord(String appId, String name) {
          Preconditions.checkNotEmpty(appId);
         Preconditions.checkNotEmpty(name);
         checkState();
         checkInitialized();

           Cursor cursor = null;

         try {
                SQLiteDatabase db = getWritableDatabase();
                  // The order of these eleven columns fixes the cursor indexes 0 to 10 read below,
                  // so adding or moving one means renumbering every getter.
                  final String[] queryColumns = {columnNames[12], columnNames[78], columnNames[137], columnNames[138], columnNames[139], columnNames[140], columnNames[141], columnNames[142], columnNames[143], columnNames[144], columnNames[145]};
                  cursor = db.query(columnNames[146], queryColumns, columnNames[109], new String[]{appId, name}, null, null, null);
                  if (!cursor.moveToFirst()) {
                       return null;
                  }
                  final String lastLocale = cursor.getString(0);
                  // Index 1 goes through readValue, so the value can come back as whatever type
                  // that helper yields, not only a string.
                  final Object localeValue = readValue(cursor, 1);
                  final boolean isLocale = (cursor.getInt(2) != 0) ? true : false;
                  final String localeColumn = cursor.getString(3);
                  final long localeVersion = cursor.getLong(4);
                  final ParcelableEntry extraEntry = (ParcelableEntry)ParcelUtil.getConverter().fromBytes(cursor.getBlob(5), ParcelableEntry.CREATOR);
                  final long extraTime = cursor.getLong(6);
                  final ParcelableEntry extraParcel = (ParcelableEntry)ParcelUtil.getConverter().fromBytes(cursor.getBlob(7), ParcelableEntry.CREATOR);
                  final long extraTsMs = cursor.getLong(8);
                  final long extraVersion = cursor.getLong(9);
                  final ParcelableEntry extraPayload = (ParcelableEntry)ParcelUtil.getConverter().fromBytes(cursor.getBlob(10), ParcelableEntry.CREATOR);
                  final ParcelableValue recordValue = new ParcelableValue(name, extraTsMs, localeValue, lastLocale);
                  // Only the first row is turned into a result.
                  final EventParcel result = new EventParcel(appId, lastLocale, recordValue, extraTime, isLocale, localeColumn, extraEntry, localeVersion, extraParcel, extraVersion, extraPayload);
                  // More than one row for the same key is reported but ignored.
                  if (cursor.moveToNext()) {
                       AppContext.getLogger().error().log(columnNames[149], Logger2.formatId(appId), AppContext.getFormatter().formatName(name));
                  }

                  return result;
          }

          catch (SQLiteException e)
          {
                final LevelLogger logger = AppContext.getLogger().error();
                logger.log(columnNames[150], Logger2.formatId(appId), AppContext.getFormatter().formatName(name), e);

                // A read failure returns null, the same as a missing row, so callers cannot tell
                // the two apart.
                return null;
          }
         finally {
               // Runs on every exit path, including the early return when no row matches.
               if (cursor != null) {
                    cursor.close();
               }
          }
     }


     /**
      * Returns the number of rows deleted, or 0 when none matched or the delete threw.
      */
     public final int deleteRecords(String appId, String eventName)
     {
          Preconditions.checkNotEmpty(appId);
          Preconditions.checkNotEmpty(eventName);
          checkState();
          checkInitialized();
         int i = 0;
          try
          {
                 int i3 = getWritableDatabase().delete(columnNames[146], columnNames[109], new String[] { appId, eventName });
               i = i3;
          }

          catch (SQLiteException e)
          {
                 AppContext.getLogger().error().log(columnNames[151], Logger2.formatId(appId), AppContext.getFormatter().formatName(eventName), e);
          }

          return i;
     }





     public final List<EventParcel> queryByKeys(String appId, String key, String keyPrefix)
     {
          Preconditions.checkNotEmpty(appId);
          checkState();
          checkInitialized();
          // The arguments are added in the same order their placeholders are appended to the
          // clause; reordering the two blocks below would bind values to the wrong columns.
          ArrayList args = new ArrayList(3);
          args.add(appId);
           StringBuilder where = new StringBuilder(columnNames[126]);
          // An empty or null key adds no filter rather than matching empty values.
          if (!TextUtils.isEmpty(key))
          {
               args.add(key);
             where.append(columnNames[130]);
          }
          if (!TextUtils.isEmpty(keyPrefix))
          {
               // keyPrefix cannot be null here, since the isEmpty check has passed.
               args.add(String.valueOf(keyPrefix).concat(columnNames[131]));
               where.append(columnNames[132]);
          }
          String[] whereArgs = (String[])args.toArray(new String[args.size()]);
          return queryRecords(where.toString(), whereArgs);
     }


     public final List<EventParcel> queryRecords(String whereClause, String[] whereArgs)
     {
        List<EventParcel> resultList;
          Cursor cursor = null;
          checkState();
          checkInitialized();
          resultList = new ArrayList();

          String esc = columnNames[129];

          try
          {
                SQLiteDatabase db = getWritableDatabase();

                 // Rows come back in this column's order, so the cap below keeps the first rows in
                 // that order.
                 String orderByColumnManipulated = (String)Array.get(columnNames, 89);

                  AppContext.getConfig();
                  // Thirteen columns are selected. Indexes 11 and 12 are read out of order further
                  // down, so keep their positions fixed.
                  Cursor c = db.query((String)Array.get(columnNames, 146), new String[] { (String)Array.get(columnNames, 112), columnNames[12], columnNames[94], columnNames[78], columnNames[137], columnNames[138], columnNames[139], columnNames[140], columnNames[141], columnNames[142], columnNames[143], columnNames[144], columnNames[145] }, whereClause, whereArgs, null, null, orderByColumnManipulated, esc);

              cursor = c;
              boolean hasRows = cursor.moveToFirst();
               if (hasRows)
                {
                     do
                     {
                           int size = resultList.size();
                           AppContext.getConfig();
                           // Rows past the cap are dropped and the cap is reported.
                           if (size >= 1000) {
                                 LevelLogger logger = AppContext.getLogger().error();
                                 String message = columnNames[152];
                                 AppContext.getConfig();
                                 logger.log(message, 1000);
                                 break;
                           }
                           String name2 = cursor.getString(0);
                           String origin2 = cursor.getString(1);
                          String appId2 = cursor.getString(2);
                          Object value = readValue(cursor, 3);
                          boolean flag;
                           flag = (cursor.getInt(4) != 0) ? true : false;

                           String label = cursor.getString(5);
                           long eventId = cursor.getLong(6);
                           ParcelableEntry parcel2 = (ParcelableEntry)ParcelUtil.getConverter().fromBytes(cursor.getBlob(7), ParcelableEntry.CREATOR);
                           long eventTime = cursor.getLong(8);
                           ParcelableEntry parcelV2 = (ParcelableEntry)ParcelUtil.getConverter().fromBytes(cursor.getBlob(9), ParcelableEntry.CREATOR);
                           long valueTime = cursor.getLong(10);
                            // Index 12 is read here, while index 11 goes straight into the
                            // constructor below.
                            ParcelableEntry vB = (ParcelableEntry)ParcelUtil.getConverter().fromBytes(cursor.getBlob(12), ParcelableEntry.CREATOR);
                         ParcelableValue vC = new ParcelableValue(appId2, valueTime, value, origin2);
                         EventParcel eventParcelTemp = new EventParcel(name2, origin2, vC, eventTime, flag, label, parcel2, eventId, parcelV2, cursor.getLong(11), vB);

                            resultList.add(eventParcelTemp);
                     }
                     while (cursor.moveToNext());

                }

               return resultList;
          }


          catch (SQLiteException e)
          {

                AppContext.getLogger().error().log(columnNames[153], e);


               // On failure this returns an immutable empty list, whereas success returns a
               // mutable ArrayList.
               return Collections.emptyList();
          }


         finally
          {
                  if (cursor != null) {
                         cursor.close();
                     }

         }

     }



     public final SessionState findItem(String appId)
     {
          Cursor cursor = null;
          Preconditions.checkNotEmpty(appId);
          checkState();
          checkInitialized();
          try
          {
             SQLiteDatabase db = getWritableDatabase();
             SessionState state;
               // The size must cover the highest index read below, which is 27.
               final String[] sessionColumns = new String[28];
               sessionColumns[0] = columnNames[154];
               sessionColumns[1] = columnNames[155];
               sessionColumns[2] = columnNames[156];
               sessionColumns[3] = columnNames[157];
               sessionColumns[4] = columnNames[24];
               sessionColumns[5] = columnNames[158];
               sessionColumns[6] = columnNames[14];
                sessionColumns[7] = columnNames[16];
               sessionColumns[8] = columnNames[18];
               sessionColumns[9] = columnNames[20];
               sessionColumns[10] = columnNames[22];
               sessionColumns[11] = columnNames[26];
                sessionColumns[12] = columnNames[28];
               sessionColumns[13] = columnNames[30];
               sessionColumns[14] = columnNames[32];
                sessionColumns[15] = columnNames[36];
               sessionColumns[16] = columnNames[38];
                sessionColumns[17] = columnNames[40];
                sessionColumns[18] = columnNames[42];
               sessionColumns[19] = columnNames[44];
               sessionColumns[20] = columnNames[46];
                sessionColumns[21] = columnNames[48];
               sessionColumns[22] = columnNames[50];
                sessionColumns[23] = columnNames[52];
                sessionColumns[24] = columnNames[56];

                sessionColumns[25] = columnNames[60];
               sessionColumns[26] = columnNames[62];
                sessionColumns[27] = columnNames[64];

                  // At most one row per appId is expected. Extra rows are logged after the first
                  // is read.
                  cursor = db.query(columnNames[159], sessionColumns, columnNames[126], new String[]{appId}, null, null, null);
               if (cursor.moveToFirst())
                {
                    state = new SessionState(ParcelUtil.getOwner(), appId);
                    state.setGmpAppId(cursor.getString(0));
                    state.setSecondaryId(cursor.getString(1));
                    state.setGoogleAppId(cursor.getString(2));

                    state.setSessionCount(cursor.getLong(3));
                    state.setLastEventTime(cursor.getLong(4));
                    state.setEventCount(cursor.getLong(5));
                    state.setInstallReferrer(cursor.getString(6));
                    state.setExperimentId(cursor.getString(7));

                    state.setInstallTime(cursor.getLong(8));
                    state.setLastDeepLinkTime(cursor.getLong(9));
                    // A null in column 10 counts as true, not false.
                    state.setAppUpdated((cursor.isNull(10)) || (cursor.getInt(10) != 0));
                    state.setLastPauseTime(cursor.getLong(11));

                    state.setLastResumeTime(cursor.getLong(12));
                    state.setLastActivityTime(cursor.getLong(13));
                    state.setLastScreenTime(cursor.getLong(14));
                    state.setFirstOpenTime(cursor.getLong(15));

                    state.setLastBundleTime(cursor.getLong(16));

                    // A null maps to -2147483648 (Integer.MIN_VALUE), keeping it apart from 0. A
                    // stored value of exactly that number reads the same as null.
                    state.setLastExperimentTime(cursor.isNull(17) ? -2147483648L : cursor.getInt(17));
                    state.setAppStore(cursor.getString(18));
                    state.setLastLogTime(cursor.getLong(19));
                    state.setFirstSeenTime(cursor.getLong(20));
                    state.setAppInstanceId(cursor.getString(21));
                    // Column 22 is always selected but only applied while this flag is off. When
                    // the flag is on, the setter is skipped entirely.
                    if (!AppContext.getConfig().isEnabled(null, FeatureFlags.MEASUREMENT_TIME_REMOVED)) {
                        state.setLastMeasurementTime(cursor.isNull(22) ? 0L : cursor.getLong(22));
                    }
                     // As with column 10, a null here means true.
                     state.setEnabled((cursor.isNull(23)) || (cursor.getInt(23) != 0));

                    state.setAdwordsId(cursor.getString(24));
                     state.setTimeZoneOffset(cursor.isNull(25) ? 0L : cursor.getLong(25));
                     if (!cursor.isNull(26))
                        state.setUserAttributes(Arrays.asList(cursor.getString(26).split(columnNames[160], -1)));
                   ServiceHolder.flush();
                    // The flag is checked per appId, unlike the global check above. When it is
                    // off, column 27 is fetched but ignored.
                    if (AppContext.getConfig().isEnabled(appId, FeatureFlags.OS_VERSION_ENABLED)) {
                         state.setOsVersion(cursor.getString(27));
                     }
                    // This must follow every setter; anything set after it is not covered.
                    state.clearDirty();
                     // More than one row for the same app is reported but ignored.
                     if (cursor.moveToNext()) {
                           AppContext.getLogger().error().log(columnNames[161], Logger2.formatId(appId));
                     }
                     return state;
                }

              // No matching row returns null, the same result as a query failure.
              return null;
          }
          catch (SQLiteException e)
          {
               AppContext.getLogger().error().log(columnNames[162], Logger2.formatId(appId), e);

              return null;
          }

        finally
          {
              if (cursor != null)
                  cursor.close();
          }

      }
}
