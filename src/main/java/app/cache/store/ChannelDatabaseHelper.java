/*
 * Keeps a per-user SQLite cache of CacheItem rows in one table. insertChannel and insertChannels
 * write rows, the get* methods rebuild CacheItem lists from cursors by column position, and the
 * update and delete methods change the status or timestamp columns or remove rows, most of them
 * limited to the id from UserPreferences.getUserId. Every database name, table name, column name,
 * SQL fragment and log text comes from stringTable by position, and a static block fills that
 * array once when the class loads. Queries are built by joining those fragments with caller
 * values. Failures are mostly caught and turned into 0, false, null or no effect instead of being
 * thrown.
 */
package app.cache.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import java.lang.reflect.Array;
import java.util.ArrayList;

import app.cache.CacheItem;
import app.strings.StringDecoder;

/**
 * Entry 12 is the table name in every insert, update and delete below. Entry 7 is the column that
 * inserts fill with the user id, entry 10 the one filled with the status, entry 20 the channel id
 * and entry 24 the timestamp, so reusing an index elsewhere refers to the same column.
 */
public class ChannelDatabaseHelper extends SQLiteOpenHelper {

    /**
     * These are read in field initializers, which run after the static block, so they are set
     * before SQLiteOpenHelper can call onCreate or onUpgrade. Entry 1 is run on a new database,
     * entry 2 when upgrading from version 1, and entries 3 and 4 when upgrading from any version
     * below 3.
     */
    public String
            createTableSql = Array.get(stringTable, 1).toString(),
            upgradeToV2Sql = Array.get(stringTable, 2).toString(),
            upgradeToV3Sql = Array.get(stringTable, 3).toString(),
            upgradeToV3ExtraSql = Array.get(stringTable, 4).toString();

    /**
     * Used for every UserPreferences lookup and for the Toast in updateTimestamp.
     */
    public Context context;
    /**
     * Shared handle assigned by deleteByIdAndKey, deleteById, deleteByKeyAndId and deleteByCode,
     * each of which closes it after its delete. The read, insert and update methods use local
     * handles instead.
     */
    public SQLiteDatabase database;



    /**
     * Passes entry 0 as the database file name, no cursor factory and schema version 3. Nothing is
     * opened here; the first getReadableDatabase or getWritableDatabase call opens the file and
     * may trigger onCreate or onUpgrade.
     */
    public ChannelDatabaseHelper(Context context) {
        super(context, Array.get(stringTable, 0).toString(), null, 3);
        this.context = context;
    }


    /**
     * One positional table shared by all instances. Every index used in this class depends on the
     * order of the encoded array, so inserting or removing an entry shifts the meaning of every
     * later index.
     */
    private static String[] stringTable;

    // Decodes the encoded SQL fragments and column names once per class load
    static {
        String[] encoded = { 				"ScKit-e8f21c6a8229e3fba68be6565c4379ab8c06b70bd30fbfe031f769d20778a30be5ebcb7696449bebe7f6683fa909b50b", 				"ScKit-e8def4aeb95764834255a6c064d32c9c96df6285986117af4350dcaf44e6f6f288f059d0a54c97e9ed24fa8fd9ad1ba652efaac8f4e8929bc62b4d4122a13da94f8b8f7d748f1ae3847e9568dfd28ee787a4c145f676fa9e9f4b852d6be8c18121c04f2d93a5b77986d85501271c0b84beb0e796d8beae3a9bb69e7b23778893c0a05d66d62576256977c01d41e7be0949cd107664ae8931ed3174ddc36354c7510b85a595a758b511f6c4f983d4e07ae91f4ec72fa730aa27628eeb550b3589d61e7cdde9e6186bce82fab33249f2d9b305b2e0825f48f0051908f2868d56cf9658b7cf894c367cbf87bd2ff5e756335fcd01961c486926bc38d7580689e7798152c242afad59d67cf11e0d431386b26bd44aec9551a379f07483a8ebdf3be6101244cdac8bb4881ec731476440c36211da8b152f6d187f80b4235ae3cfcb1eaaba8a121ee8049d4500d89784fcc8640cd8bad202b9334a45e3eb99d0af4c2e0f49f1dde29f6fbd46bb3d04291852010bf8b7bcb016ea2f9765c540777bb4f48ccfd835c3acf828bb09cb0c7a3c5fb582a655731b8e2e26816150b55b4d3065b4aab41901d194f442c1652872f77d6c222a35bc9c6393aefd97492ca20f3223dcd30411413a1902e65ef09dbfd3cad5142c17c1821a4cd75383ab6f74b36fde1df0221ada2d5364f78ddf0e2a13cf74", 				"ScKit-15bc605ef519fd349fa651d800d847e8ea755580a012d0b039ab46c183d4f9008f539d13a308bcf7c1570097a591b4d758c17db6a992a1f50f534ef80a58ceef959fcab50e333493988e580652ec697d", 				"ScKit-15bc605ef519fd349fa651d800d847e8ea755580a012d0b039ab46c183d4f9008f539d13a308bcf7c1570097a591b4d7d2ab71c0aa6780102b596a43b29b82df1fb0ea28e4f7fcb95e8d0077faa6a629", 				"ScKit-15bc605ef519fd349fa651d800d847e8ea755580a012d0b039ab46c183d4f9008f539d13a308bcf7c1570097a591b4d7d2ab71c0aa6780102b596a43b29b82dfb0df09ebb3e7e9574db9ef669d724daa", 				"ScKit-3d044b64fb064e8164cfa59df42c2940037535595220d237bfabbbec40334106ef2b348e76ddf06cfd95e27b2731d3477eede133d193d50180be8afd81ed1f4a1d61f9cd85a263b1083ba033837d9ee4", 				"ScKit-71acc47137e3bc431bfdbb62e7a0bae4", 				"ScKit-2525d14b66ee8478abcd410af2011c8c7cf41b734b71cc317c3a369c286f74df", 				"ScKit-07b50fb547f9996c36e657db8e2c8ce4", 				"ScKit-e26c1d36341d7cba5fdd9a03c785aeda", 				"ScKit-91626b29215ed0df37e895865ece6264", 				"ScKit-3fe95e73f38b41824dd0aee881331feb", 				"ScKit-e8f21c6a8229e3fba68be6565c4379ab631233923652506c713bf3682a557eaf", 				"ScKit-2525d14b66ee8478abcd410af2011c8c59c247a7a006326f633755fa596b8aec", 				"ScKit-d7ecd43e3cc16ed56ab5197f7948b16c", 				"ScKit-551782dd8c0acfce458cc8f63d2b3284", 				"ScKit-59c247a7a006326f633755fa596b8aec", 				"ScKit-fba63847c335695e5a22c24a575efce7", 				"ScKit-5c5190055d64b26216a82b700a51b4e2", 				"ScKit-26b4bb11c914afc2859866548dc900155b61bfe6eb27506139f9a9aad22a770e1c6fad041a8795f135316cc6b70a9492759f1bd1cf22dbdfc24857ea00de6abf4d7f4f530aa2ce613775e397f130d004", 				"ScKit-b8dff86ccd04412b2c9cbd297ad390b3", 				"ScKit-be8e7667215b23cf34b109b6754c3a57", 				"ScKit-38dc85fd756a6aebabc21917ab2a3c85", 				"ScKit-02641cd52e3712402c6c168258633acb", 				"ScKit-496cc0b5882c2c44418fbe5c4ed3f5413bd11c5b394cab2810c5684ff09ef45a", 				"ScKit-5b3376ae8c0c464ed3554e432336ea6a", 				"ScKit-a978a659d7ffa08033a9506b95a8fe93", 				"ScKit-5f958d8cdb78474451eda6e028919dcf", 				"ScKit-578fcb4fb8425d0382eb1baf8f39df98", 				"ScKit-7d3588bc711fbca7d1b13c3e7e56e1db", 				"ScKit-fdaaece93d369a5326f04cc4b8ed94c3", 				"ScKit-8c0fd0b042698180e4f25ad4331b89fe", 				"ScKit-a9b00c7f77d2c4d4afb817d64457bdc1", 				"ScKit-8adb7514eba5fee4f85fca3a3bd5605a", 				"ScKit-1094f99c593d1ddd3feabb33caea2e45", 				"ScKit-1798431462646c390614c970d592050b", 				"ScKit-befada74dab6fcb0c6bebb8947459528e73115bb7bb043860479e17f94078c4d", 				"ScKit-db3ea37c140a8628fa1e328481bc1d24", 				"ScKit-eee5beac00055094a15254418b90b177", 				"ScKit-458835d6742ba7c4f7b4a0c80b25f6dd", 				"ScKit-1ec651a793d530e697bcc1f84223fae3", 				"ScKit-633eaeb60b8edf177800d2959e4926bde73115bb7bb043860479e17f94078c4d", 				"ScKit-a5facbb927af69f1aff70f8ba5414754", 				"ScKit-18db97672fa7614b7576ae0e7ecce6da", 				"ScKit-64eaedaad6f4efe1a7080d76c2db3db3", 				"ScKit-74edc437316bcddeb327d51cbcdcc3257cf41b734b71cc317c3a369c286f74df", 				"ScKit-2525d14b66ee8478abcd410af2011c8c07b50fb547f9996c36e657db8e2c8ce4", 				"ScKit-d05dec886793226521048f54a86c870b", 				"ScKit-fe0a5e5428b996b27fcfe105d63e72ceea755580a012d0b039ab46c183d4f9000d123bad59aca04b6136ce2762c379dcae8c8f226d9212a2a2329c1b87854c7d600a58c419b9fc1dd9211ec7d65e39a7", 				"ScKit-31745d90e3e2472293f571d5ed3dd5fb", 				"ScKit-c25bb95bf3ec78b9a68bb9587f5b1a6e", 				"ScKit-542cce8f2c40ffadaa2c8b8763da2b85", 				"ScKit-7e8f3eafc22c7ea9c53c8d42cf009f49", 				"ScKit-d8cc7788983c0c36e763f39ec27f6f8f", 				"ScKit-d4cedf75e72c411a52367623adf3c4c4", 				"ScKit-908e8a3f155c8033eb518c6f6f4e0263", 				"ScKit-f03d341bcfb1334c2e0b7323a5f6a366d68f0025714bf5166721543760fe97e5c56bc2a5bbbf590916cb996ae5e0c2792f590e33339dd3124affbd3a6c5c6dc1a618beaa806b12f609eefe66ef70efdf", 				"ScKit-ec55a50f4998c31a747d039b9611ce8a", 				"ScKit-d9467c0aea2bea0ea277e2d045ed7d21", 				"ScKit-f38f94f1a9eb085ca007ffacb466b2d0", 				"ScKit-73b56f4aa8b6b5cd3508a5f1b0dc67c0", 				"ScKit-d57013df38950eb8e963eb15b2e88f07", 				"ScKit-c85fdb1be7f81430abe2137c5b4aef16", 				"ScKit-a835e092a3a3b8e5476f43dbc282e5ea037535595220d237bfabbbec40334106ef2b348e76ddf06cfd95e27b2731d3477eede133d193d50180be8afd81ed1f4ab3e717deec24f94046eb464b16b1e5994183920e6f5a67327a61c54190d3c64b58ae9e2ccfc7657bbaae88ff7740606c", 				"ScKit-b6d315da21f659091464fd940f906476", 				"ScKit-ac1590cd5b654eb0893059f18be328d7a6ddd9db9fed6f6f71912c184bfcac45818751600fae411fd646039034b6cfd8b78ff2e3eff6bcdf07134353330d273c788fdf6317244da5a78701ccad353eb8c81dce1164839d511e5045f4c59f157c14f30c772cd8ee67ac8bb34d108745a8400c4e604371e5b7b2564de0d4257194", 				"ScKit-3d044b64fb064e8164cfa59df42c2940037535595220d237bfabbbec40334106ef2b348e76ddf06cfd95e27b2731d34752fe3f89be7311b090198d644e42703014dc35412f78d3d9d81399e19bdf0f13", 				"ScKit-066fde0dc351637ab748a61d4dc06fafaab554775f51cd46fa794a8275e8728a92871991b04388130c645d6124436ece85168b01c87cffe48adb2ca37f55775fe26c1d36341d7cba5fdd9a03c785aeda", 				"ScKit-54552c2f4da998366c048f3eca5fe1d1", 				"ScKit-6e0ba4a68f6f431322f1259d7beae3bb", 				"ScKit-3d044b64fb064e8164cfa59df42c2940037535595220d237bfabbbec40334106ef2b348e76ddf06cfd95e27b2731d34752fe3f89be7311b090198d644e4270305992786eb8419c288cb6ef122c453dfb", 				"ScKit-7e8df27c2962923b1b70a0eca47681f2", 				"ScKit-53a22167aca5c3669d291e421f5fece9" };
        // Sized for indices 0 to 72, the highest index used below. The loop runs over
        // encoded.length, so the two arrays must stay the same length.
        String[] decoded = new String[73];
        for (int index = 0; index < encoded.length; index++) {
            decoded[index] = StringDecoder.decode(encoded[index]);
        }
        // Assigned only after the whole loop finishes. If decode throws for any entry, class
        // initialisation fails and no instance can be created.
        stringTable = decoded;
    }


    /**
     * Sets column entry 10 to value entry 11 on every row matched by where clause entry 13
     * followed by the current user id. For user id 5 the where clause is entry 13 + "5". Returns
     * the number of rows changed by SQLiteDatabase.update, or 0 if anything in the try throws.
     */
    public int updateUserId() {
        int modifiedId = UserPreferences.getUserId(context);
        // The handle is opened outside the try, so a failure to open the database reaches the
        // caller instead of returning 0.
        SQLiteDatabase database = getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(Array.get(stringTable, 10).toString(), Array.get(stringTable, 11).toString());
            return database.update(Array.get(stringTable, 12).toString(), values,  Array.get(stringTable, 13).toString() + modifiedId, null);
        } catch (Exception e) {
            // Handle exception silently
            return 0;
        }
    }

    /**
     * Removes the rows matched by a where clause built from entries 51, 53, 28, 8, 6, 7 and 16,
     * with modifiedId, originalKey and the current user id placed between them in that order. The
     * user id follows entries 7 and 16, the user-id column. Any exception, including one from
     * opening or closing, is swallowed, so the caller gets no signal either way.
     */
    public void deleteByIdAndKey(int modifiedId, String originalKey) {
        try {
            int modifiedValue = UserPreferences.getUserId(context);
            database = this.getWritableDatabase();
            database.delete(Array.get(stringTable, 12).toString(),  Array.get(stringTable, 51).toString() + modifiedId + Array.get(stringTable, 53).toString() +  Array.get(stringTable, 28).toString() +  Array.get(stringTable, 8).toString() + originalKey +  Array.get(stringTable, 6).toString() +  Array.get(stringTable, 7).toString() +  Array.get(stringTable, 16).toString() + modifiedValue, null);
            // Closing the helper's database makes the next getWritableDatabase or
            // getReadableDatabase call reopen the file.
            database.close();
        } catch (Exception e) {
            // Handle exception silently
        }
    }


    /**
     * Builds a query from entries 5 to 9, with modifiedKey after entry 5 and modifiedValue after
     * entry 8. It returns the integer in the first column of the first row, or 0 on
     * SQLiteException.
     */
    public int queryCount(String modifiedKey, int modifiedValue) {
        String sqlQuery =  Array.get(stringTable, 5).toString()  + modifiedKey  + Array.get(stringTable, 6).toString()  + Array.get(stringTable, 7).toString()  + Array.get(stringTable, 8).toString() + modifiedValue  + Array.get(stringTable, 9).toString() ;
        try {
            Cursor cursor = this.getReadableDatabase().rawQuery(sqlQuery, null);
            // The result of moveToFirst is not checked, so this relies on the query always
            // producing one row, as a count query does.
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            cursor.close();
            return count;
        } catch (SQLiteException e) {
            return 0;
        }
    }

    /**
     * Applies the same status write as updateUserId (column entry 10 set to entry 11), but matches
     * rows on modifiedKey together with user-id column entry 7 and the current user id. Returns
     * the changed row count, or 0 on any exception in the try.
     */
    public int updateByKey(String modifiedKey) {
        int modifiedValue = UserPreferences.getUserId(context);
        SQLiteDatabase database = getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(Array.get(stringTable, 10).toString(),  Array.get(stringTable, 11).toString());
            return database.update(Array.get(stringTable, 12).toString(), values,  Array.get(stringTable, 14).toString() + modifiedKey  +  Array.get(stringTable, 15).toString() + Array.get(stringTable, 7).toString()  + Array.get(stringTable, 16).toString() + modifiedValue, null);
        } catch (Exception e) {
            // Handle exception silently
            return 0;
        }
    }

    /**
     * Selects rows by modifiedCode and modifiedValue, takes the integer in column entry 22 as a
     * key, and if a key was found, writes modifiedId into column entry 24 of the rows matched by
     * where clause entry 25 with that key bound as its argument. Returns true once that update has
     * been issued. Returns false when no row matched, the key did not parse, the cursor was null
     * or a SQLite error occurred.
     */
    public boolean updateTimestamp(String modifiedValue, String modifiedCode, boolean modifiedFlag, long modifiedId) {
        // The empty string acts as the "no key found" marker that is tested before the update.
        String defaultString = "";
        String errorMessage =  Array.get(stringTable, 17).toString() ;
        String tagString =  Array.get(stringTable, 18).toString() ;
        // Every branch below assigns placeholder before it is compared, so it is never null at
        // that check.
        String placeholder = null;

        try {
            String sql =  Array.get(stringTable, 19).toString()  + modifiedCode  + Array.get(stringTable, 6).toString()  +  Array.get(stringTable, 20).toString()  + Array.get(stringTable, 21).toString()  + modifiedValue  + Array.get(stringTable, 9).toString() ;
            this.getReadableDatabase();
            SQLiteDatabase database = this.getWritableDatabase();

            // The select runs on the writable handle, so the same handle performs the update that
            // follows.
            Cursor cursor = database.rawQuery(sql, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // Every row overwrites placeholder, so the last row decides. Rows with keys 4
                    // then 9 give "9", and a final row that does not parse resets it to the marker
                    // even if earlier rows parsed.
                    do {
                        try {
                            int index = cursor.getColumnIndex( Array.get(stringTable, 22).toString() );
                            // Parsing and converting back normalises the text, so "007" becomes
                            // "7". A null or non-numeric column raises NumberFormatException and
                            // falls back to the marker.
                            placeholder = String.valueOf(Integer.parseInt(cursor.getString(index)));
                        } catch (NumberFormatException nfe) {
                            placeholder = defaultString;
                        }
                    } while (cursor.moveToNext());
                } else {
                    placeholder = defaultString;
                }
            } else {
                // A null cursor shows entry 23 as a long Toast when a context is present, then
                // leads to a false result.
                if (context != null) {
                    Toast.makeText(context,  Array.get(stringTable, 23).toString() , Toast.LENGTH_LONG).show();
                }
                placeholder = defaultString;
            }

            if (!placeholder.equals(defaultString)) {
                ContentValues newValues = new ContentValues();
                newValues.put( Array.get(stringTable, 24).toString() , Long.valueOf(modifiedId));
                // Here the key is passed as a bound argument. In the select above, the values are
                // joined into the SQL text.
                database.update( Array.get(stringTable, 12).toString() , newValues,  Array.get(stringTable, 25).toString() , new String[] { placeholder });
                if (cursor != null) {
                    cursor.close();
                }
                return true;
            } else {
                if (cursor != null) {
                    cursor.close();
                }
                return false;
            }
        } catch (SQLiteDatabaseLockedException sqe) {
            Log.w(tagString, errorMessage);
            return false;
        } catch (SQLiteException se) {
            Log.w(tagString, errorMessage);
            return false;
        }
    }



    /**
     * Inserts one CacheItem in its own transaction. Each object field is written as its value or
     * as "" when null, so these columns never receive SQL NULL from this method. The user id,
     * timestamp and end timestamp are written as given. Unlike insertChannels, the status column
     * (entry 10) is always set to entry 43, whatever the item holds, and the user id comes from
     * the item, not from UserPreferences.
     */
    public void insertChannel(CacheItem channelsPojo) {
        String errorMessage =  Array.get(stringTable, 17).toString() ;
        String tagString =  Array.get(stringTable, 18).toString() ;

        try {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            writableDatabase.beginTransaction();
            ContentValues values = new ContentValues();

            if (channelsPojo.getNumber() != null) {
                // String.valueOf stores the number as text, so a number of 12 is written as "12".
                values.put( Array.get(stringTable, 26).toString() , String.valueOf(channelsPojo.getNumber()));
            } else {
                values.put( Array.get(stringTable, 26).toString() , "");
            }
            if (channelsPojo.getName() != null) {
                values.put( Array.get(stringTable, 27).toString() , channelsPojo.getName());
            } else {
                values.put( Array.get(stringTable, 27).toString() , "");
            }
            if (channelsPojo.getType() != null) {
                values.put( Array.get(stringTable, 28).toString() , channelsPojo.getType());
            } else {
                values.put( Array.get(stringTable, 28).toString() , "");
            }
            if (channelsPojo.getChannelId() != null) {
                values.put( Array.get(stringTable, 20).toString() , channelsPojo.getChannelId());
            } else {
                values.put( Array.get(stringTable, 20).toString() , "");
            }
            if (channelsPojo.getIcon() != null) {
                values.put( Array.get(stringTable, 29).toString() , channelsPojo.getIcon());
            } else {
                values.put( Array.get(stringTable, 29).toString() , "");
            }
            if (channelsPojo.getGuideId() != null) {
                values.put( Array.get(stringTable, 30).toString() , channelsPojo.getGuideId());
            } else {
                values.put( Array.get(stringTable, 30).toString() , "");
            }
            if (channelsPojo.getAddedDate() != null) {
                values.put( Array.get(stringTable, 31).toString() , channelsPojo.getAddedDate());
            } else {
                values.put( Array.get(stringTable, 31).toString() , "");
            }
            if (channelsPojo.getCategoryId() != null) {
                values.put( Array.get(stringTable, 32).toString() , channelsPojo.getCategoryId());
            } else {
                values.put( Array.get(stringTable, 32).toString() , "");
            }
            if (channelsPojo.getCustomId() != null) {
                values.put( Array.get(stringTable, 33).toString() , channelsPojo.getCustomId());
            } else {
                values.put( Array.get(stringTable, 33).toString() , "");
            }
            if (channelsPojo.getArchive() != null) {
                values.put( Array.get(stringTable, 34).toString() , channelsPojo.getArchive());
            } else {
                values.put( Array.get(stringTable, 34).toString() , "");
            }
            if (channelsPojo.getDirectSource() != null) {
                values.put( Array.get(stringTable, 35).toString() , channelsPojo.getDirectSource());
            } else {
                values.put( Array.get(stringTable, 35).toString() , "");
            }
            if (channelsPojo.getArchiveDuration() != null) {
                values.put( Array.get(stringTable, 36).toString() , channelsPojo.getArchiveDuration());
            } else {
                values.put( Array.get(stringTable, 36).toString() , "");
            }
            if (channelsPojo.getTypeName() != null) {
                values.put( Array.get(stringTable, 37).toString() , String.valueOf(channelsPojo.getTypeName()));
            } else {
                values.put( Array.get(stringTable, 37).toString() , "");
            }
            if (channelsPojo.getCategoryName() != null) {
                values.put( Array.get(stringTable, 38).toString() , channelsPojo.getCategoryName());
            } else {
                values.put( Array.get(stringTable, 38).toString() , "");
            }
            if (channelsPojo.getSeriesNumber() != null) {
                values.put( Array.get(stringTable, 39).toString() , String.valueOf(channelsPojo.getSeriesNumber()));
            } else {
                values.put( Array.get(stringTable, 39).toString() , "");
            }
            if (channelsPojo.getSeriesNumber() != null) {
                values.put( Array.get(stringTable, 39).toString() , String.valueOf(channelsPojo.getSeriesNumber()));
            } else {
                values.put( Array.get(stringTable, 39).toString() , "");
            }
            if (channelsPojo.getLive() != null) {
                values.put( Array.get(stringTable, 40).toString() , channelsPojo.getLive());
            } else {
                values.put( Array.get(stringTable, 40).toString() , "");
            }
            if (channelsPojo.getExtension() != null) {
                values.put( Array.get(stringTable, 41).toString() , String.valueOf(channelsPojo.getExtension()));
            } else {
                values.put( Array.get(stringTable, 41).toString() , "");
            }
            // Both branches store the same number, so an item user id of -1 is stored as -1 and
            // any other value as is.
            if (channelsPojo.getUserId() != -1) {
                values.put( Array.get(stringTable, 7).toString() , channelsPojo.getUserId());
            }
            else {
                values.put( Array.get(stringTable, 7).toString() , -1);
            }

            // A timestamp of -1 is written as -1, so readers must treat -1 as "not set". The same
            // applies to the end timestamp below.
            if (channelsPojo.getTimestamp() != -1) {
                values.put( Array.get(stringTable, 24).toString() , channelsPojo.getTimestamp());
            } else {
                values.put( Array.get(stringTable, 24).toString() , -1);
            }

            if (channelsPojo.getEndTimestamp() != -1) {
                values.put( Array.get(stringTable, 42).toString() , channelsPojo.getEndTimestamp());
            } else {
                values.put( Array.get(stringTable, 42).toString() , -1);
            }

            // A fixed status is written for single inserts. insertChannels copies each item's own
            // status instead.
            values.put( Array.get(stringTable, 10).toString() , Array.get(stringTable, 43).toString() );
            if(channelsPojo.getUrl() != null) {
                values.put( Array.get(stringTable, 44).toString() , channelsPojo.getUrl());
            } else {
                values.put( Array.get(stringTable, 44).toString() , "");
            }
            if(channelsPojo.getRating() != null) {
                values.put( Array.get(stringTable, 45).toString() , String.valueOf(channelsPojo.getRating()));
            } else {
                values.put( Array.get(stringTable, 45).toString() , "");
            }
            // SQLiteDatabase.insert reports a failed row by returning -1 instead of throwing, and
            // that return value is not checked here.
            writableDatabase.insert( Array.get(stringTable, 12).toString() , null, values);

            // setTransactionSuccessful must come before endTransaction, or the insert is rolled
            // back when the transaction ends.
            writableDatabase.setTransactionSuccessful();
            writableDatabase.endTransaction();
            writableDatabase.close();
        } catch (SQLiteException se) {
            Log.w(tagString, errorMessage);
        }
    }

    /**
     * Inserts a whole list in one transaction, so all rows become visible together when
     * endTransaction commits. One ContentValues is reused for every item, and every key is written
     * on each pass, so no value carries over from the previous item. Values are stored without
     * null-to-"" conversion, columns 30 and 33 to 40 are forced to "", and the user id comes from
     * UserPreferences.
     */
    public void insertChannels(ArrayList<CacheItem> itemList) {
        String errorMessage =  Array.get(stringTable, 17).toString() ;
        String tagString =  Array.get(stringTable, 18).toString() ;
        try {
            // Read once before the loop, so every row in the batch gets the same user id even if
            // it differs from the item's own user id.
            int currentUserId = UserPreferences.getUserId(context);
            SQLiteDatabase writableDatabase = getWritableDatabase();
            writableDatabase.beginTransaction();
            ContentValues values = new ContentValues();

            // An empty list runs no inserts and commits an empty transaction.
            for (int index = 0; index < itemList.size(); index++) {
                values.put( Array.get(stringTable, 26).toString() , itemList.get(index).getNumber());
                values.put( Array.get(stringTable, 27).toString() , itemList.get(index).getName());
                values.put( Array.get(stringTable, 28).toString() , itemList.get(index).getType());
                values.put( Array.get(stringTable, 20).toString() , itemList.get(index).getChannelId());
                values.put( Array.get(stringTable, 29).toString() , itemList.get(index).getIcon());
                values.put( Array.get(stringTable, 30).toString() , "");
                values.put( Array.get(stringTable, 31).toString() , itemList.get(index).getAddedDate());
                values.put( Array.get(stringTable, 32).toString() , itemList.get(index).getCategoryId());
                values.put( Array.get(stringTable, 33).toString() , "");
                values.put( Array.get(stringTable, 34).toString() , "");
                values.put( Array.get(stringTable, 35).toString() , "");
                values.put( Array.get(stringTable, 36).toString() , "");
                values.put( Array.get(stringTable, 37).toString() , "");
                values.put( Array.get(stringTable, 38).toString() , "");
                values.put( Array.get(stringTable, 39).toString() , "");
                values.put( Array.get(stringTable, 40).toString() , "");
                values.put( Array.get(stringTable, 41).toString() , itemList.get(index).getExtension());
                values.put( Array.get(stringTable, 7).toString() , currentUserId);
                values.put( Array.get(stringTable, 24).toString() , itemList.get(index).getTimestamp());
                values.put( Array.get(stringTable, 42).toString() , itemList.get(index).getEndTimestamp());
                values.put( Array.get(stringTable, 10).toString() , itemList.get(index).getStatus());
                values.put( Array.get(stringTable, 44).toString() , itemList.get(index).getUrl());
                values.put( Array.get(stringTable, 45).toString() , itemList.get(index).getRating());
                writableDatabase.insert( Array.get(stringTable, 12).toString() , null, values);
            }
            writableDatabase.setTransactionSuccessful();
            writableDatabase.endTransaction();
            writableDatabase.close();
        } catch (SQLiteException se) {
            Log.w(tagString, errorMessage);
        }
    }

    /**
     * Removes the rows matched by entry 46 + modifiedId + entry 9. For id 7 the where clause is
     * entry 46 + "7" + entry 9. The shared handle is then closed, and only SQLiteException is
     * swallowed.
     */
    public void deleteById(int modifiedId) {
        try {
            database = this.getWritableDatabase();
            database.delete( Array.get(stringTable, 12).toString() ,  Array.get(stringTable, 46).toString() + modifiedId +  Array.get(stringTable, 9).toString() , null);
            database.close();
        } catch (SQLiteException e) {
            // Handle exception silently
        }
    }

    /**
     * Removes the rows matched by modifiedKey together with user-id column entry 7 and
     * modifiedValue as the user id. There is no try block, so unlike the other delete methods, a
     * SQLiteException from opening or deleting reaches the caller.
     */
    public void deleteByKeyAndId(String modifiedKey, int modifiedValue) {
        database = getWritableDatabase();
        String whereClause =  Array.get(stringTable, 47).toString() + modifiedKey + Array.get(stringTable, 6).toString()  +  Array.get(stringTable, 7).toString()  +  Array.get(stringTable, 16).toString() + modifiedValue;
        database.delete( Array.get(stringTable, 12).toString() , whereClause, null);
        database.close();
    }

    /**
     * Executes one statement assembled from entries 48, 6, 20, 49 and 50, with the current user id
     * after entry 48 and the caller's sql text after entry 49. The argument is therefore a
     * fragment placed inside that statement, not a statement run on its own. execSQL returns
     * nothing, and SQLite errors are swallowed.
     */
    public void execSql(String sql) {
        try {
            int modifiedId = UserPreferences.getUserId(context);
            SQLiteDatabase writableDatabase = this.getWritableDatabase();
            writableDatabase.execSQL( Array.get(stringTable, 48).toString() + modifiedId + Array.get(stringTable, 6).toString()  +  Array.get(stringTable, 20).toString() +  Array.get(stringTable, 49).toString() + sql +  Array.get(stringTable, 50).toString() );
        } catch (SQLiteException se) {
            // Handle exception silently
        }
    }

    /**
     * Removes the rows matched by code together with user-id column entry 7 and the current user
     * id. Any exception is swallowed after the shared handle is opened.
     */
    public void deleteByCode(String code) {
        try {
            int modifiedId = UserPreferences.getUserId(context);
            database = getWritableDatabase();
            database.delete( Array.get(stringTable, 12).toString() ,  Array.get(stringTable, 51).toString() + code +  Array.get(stringTable, 52).toString()  +  Array.get(stringTable, 7).toString()  +  Array.get(stringTable, 16).toString() + modifiedId, null);
            database.close();
        } catch (Exception e) {
            // Handle exception silently
        }
    }

    /**
     * SQLiteOpenHelper calls this only when the file has no schema yet. It runs entry 1 alone, so
     * a new install is recorded as version 3 without passing through onUpgrade.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(this.createTableSql);
    }

    /**
     * The steps add up in order. From version 1 both blocks run (entry 2, then entries 3 and 4);
     * from version 2 only the second block runs. A later version needs the constructor's 3 raised
     * and a new oldVersion check added after these.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 2) {
            db.execSQL(this.upgradeToV2Sql);
        }

        if (oldVersion < 3) {
            db.execSQL(this.upgradeToV3Sql);
            db.execSQL(this.upgradeToV3ExtraSql);
        }
    }


    /**
     * Builds a select that starts with entry 56 followed by modifiedId, optionally followed by
     * entry 55, a column entry and a suffix entry. It then maps every result row to a CacheItem by
     * column position. Returns an empty list when nothing matches and null on SQLiteException.
     */
    public ArrayList<CacheItem> getChannels(String modifiedValue, int modifiedId, String modifiedType) {
        String sqlQuery = null;
        ArrayList<CacheItem> channelsList = new ArrayList<>();

        // modifiedType must not be null. A type matching neither entry 54 nor entry 61 leaves
        // sqlQuery null when it reaches rawQuery.
        if (modifiedType.equals( Array.get(stringTable, 54).toString() )) {
            // The stored sort preference picks the tail. Entry 43 uses column 22 with suffix 57,
            // entry 58 uses column 27 with suffix 59, entry 60 uses column 27 with suffix 57, and
            // entry 11 or any other value adds nothing.
            String userCategory = UserPreferences.getSortOrder(context);
            if (!userCategory.equals( Array.get(stringTable, 11).toString() )) {
                if (userCategory.equals( Array.get(stringTable, 43).toString() )) {
                    sqlQuery =  Array.get(stringTable, 56).toString() 
                            + modifiedId
                            +  Array.get(stringTable, 55).toString() 
                            +  Array.get(stringTable, 22).toString() 
                            +  Array.get(stringTable, 57).toString() ;
                } else if (userCategory.equals( Array.get(stringTable, 58).toString() )) {
                    sqlQuery =  Array.get(stringTable, 56).toString() 
                            + modifiedId
                            +  Array.get(stringTable, 55).toString() 
                            +  Array.get(stringTable, 27).toString() 
                            +  Array.get(stringTable, 59).toString() ;
                } else if (userCategory.equals( Array.get(stringTable, 60).toString() )) {
                    sqlQuery =  Array.get(stringTable, 56).toString() 
                            + modifiedId
                            +  Array.get(stringTable, 55).toString() 
                            +  Array.get(stringTable, 27).toString() 
                            +  Array.get(stringTable, 57).toString() ;
                } else {
                    // Appending "" adds nothing, so this query is just entry 56 followed by the
                    // id, the same as the entry 11 case.
                    sqlQuery =  Array.get(stringTable, 56).toString() 
                            + modifiedId
                            +  "" ;
                }
            }  else {
                sqlQuery =  Array.get(stringTable, 56).toString() 
                        + modifiedId
                        +  "" ;
            }
        } else if (modifiedType.equals( Array.get(stringTable, 61).toString() )) {
            // Type entry 61 ignores the sort preference and always uses column entry 31 with
            // suffix 62.
            sqlQuery =  Array.get(stringTable, 56).toString() 
                    + modifiedId
                    +  Array.get(stringTable, 55).toString() 
                    +  Array.get(stringTable, 31).toString() 
                    +  Array.get(stringTable, 62).toString() ;
        }

        try {
            SQLiteDatabase readableDatabase = this.getReadableDatabase();
            Cursor cursor = readableDatabase.rawQuery(sqlQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    CacheItem item = new CacheItem();
                    try {
                        // The id is read as text and parsed. A null or non-numeric value leaves
                        // the item's id at whatever CacheItem starts with, and the row is still
                        // added.
                        item.setId(Integer.parseInt(cursor.getString(0)));
                    } catch (NumberFormatException nfe) {
                        // Suppress NumberFormatException
                    }
                    // Positions 1 to 23 are read without names, so the query's column order must
                    // match this layout, with the user id at 18, the two timestamps at 19 and 20,
                    // the status at 21 and the rating at 23.
                    item.setNumber(cursor.getString(1));
                    item.setName(cursor.getString(2));
                    item.setType(cursor.getString(3));
                    item.setChannelId(cursor.getString(4));
                    item.setIcon(cursor.getString(5));
                    item.setGuideId(cursor.getString(6));
                    item.setAddedDate(cursor.getString(7));
                    item.setCategoryId(cursor.getString(8));
                    item.setCustomId(cursor.getString(9));
                    item.setArchive(cursor.getString(10));
                    item.setDirectSource(cursor.getString(11));
                    item.setArchiveDuration(cursor.getString(12));
                    item.setTypeName(cursor.getString(13));
                    item.setCategoryName(cursor.getString(14));
                    item.setSeriesNumber(cursor.getString(15));
                    item.setLive(cursor.getString(16));
                    item.setExtension(cursor.getString(17));
                    item.setUserId(cursor.getInt(18));
                    item.setTimestamp(cursor.getLong(19));
                    item.setEndTimestamp(cursor.getLong(20));
                    item.setStatus(cursor.getString(21));
                    item.setUrl(cursor.getString(22));
                    item.setRating(cursor.getString(23));

                    channelsList.add(item);

                } while (cursor.moveToNext());
            }

            cursor.close();
            return channelsList;

        } catch (SQLiteException e) {
            return null;
        }
    }

    /**
     * Runs entries 63 and 64 around the current user id and returns items that carry only a
     * channel id. The id is taken from the first column as an integer: "012" becomes "12", and a
     * null or non-numeric value becomes "0". Returns an empty list when nothing matches and null
     * on SQLiteException.
     */
    public ArrayList<CacheItem> getIds() {
        UserPreferences.getUserId(context);
        String sqlQuery =  Array.get(stringTable, 63).toString() + UserPreferences.getUserId(context) +  Array.get(stringTable, 64).toString() ;

        try {
            SQLiteDatabase readableDatabase = this.getReadableDatabase();
            Cursor cursor = readableDatabase.rawQuery(sqlQuery, null);
            ArrayList<CacheItem> itemList = new ArrayList<>();

            if (cursor.moveToFirst()) {
                do {
                    CacheItem item = new CacheItem();
                    int parsedId = 0;
                    try {
                        parsedId = Integer.parseInt(cursor.getString(0));
                    } catch (NumberFormatException nfe) {
                        // Suppress NumberFormatException
                    }
                    item.setChannelId(String.valueOf(parsedId));
                    itemList.add(item);
                } while (cursor.moveToNext());
            }
            cursor.close();
            return itemList;
        } catch (SQLiteException e) {
            return null;
        }
    }

    /**
     * Uses the same row mapping as getChannels, but the query places code after column entry 10
     * and entry 16, and uses the current user id instead of a parameter. Type entry 54 ends with
     * column 22 and suffix 57, type entry 61 with column 22 and suffix 62, and any other type
     * leaves sqlQuery null. Returns null on SQLiteException, otherwise the filled list, which is
     * empty when nothing matches.
     */
    public ArrayList<CacheItem> getChannelsByType(String type, String code) {
        ArrayList<CacheItem> channelsList = new ArrayList<>();
        int currentUserId = UserPreferences.getUserId(context);
        String sqlQuery = null;

        if (type.equals( Array.get(stringTable, 54).toString() )) {
            sqlQuery =  Array.get(stringTable, 56).toString() 
                    + currentUserId
                    +  Array.get(stringTable, 15).toString() 
                    +  Array.get(stringTable, 10).toString() 
                    +  Array.get(stringTable, 16).toString() 
                    + code
                    +  Array.get(stringTable, 55).toString() 
                    +  Array.get(stringTable, 22).toString() 
                    +  Array.get(stringTable, 57).toString() ;
        } else if (type.equals( Array.get(stringTable, 61).toString() )) {
            sqlQuery =  Array.get(stringTable, 56).toString() 
                    + currentUserId
                    +  Array.get(stringTable, 15).toString() 
                    +  Array.get(stringTable, 10).toString() 
                    +  Array.get(stringTable, 16).toString() 
                    + code
                    +  Array.get(stringTable, 55).toString() 
                    +  Array.get(stringTable, 22).toString() 
                    +  Array.get(stringTable, 62).toString() ;
        }

        try {
            SQLiteDatabase readableDatabase = this.getReadableDatabase();
            Cursor cursor = readableDatabase.rawQuery(sqlQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    CacheItem item = new CacheItem();
                    try {
                        item.setId(Integer.parseInt(cursor.getString(0)));
                    } catch (NumberFormatException nfe) {
                        // Suppress NumberFormatException
                    }
                    item.setNumber(cursor.getString(1));
                    item.setName(cursor.getString(2));
                    item.setType(cursor.getString(3));
                    item.setChannelId(cursor.getString(4));
                    item.setIcon(cursor.getString(5));
                    item.setGuideId(cursor.getString(6));
                    item.setAddedDate(cursor.getString(7));
                    item.setCategoryId(cursor.getString(8));
                    item.setCustomId(cursor.getString(9));
                    item.setArchive(cursor.getString(10));
                    item.setDirectSource(cursor.getString(11));
                    item.setArchiveDuration(cursor.getString(12));
                    item.setTypeName(cursor.getString(13));
                    item.setCategoryName(cursor.getString(14));
                    item.setSeriesNumber(cursor.getString(15));
                    item.setLive(cursor.getString(16));
                    item.setExtension(cursor.getString(17));
                    item.setUserId(cursor.getInt(18));
                    item.setTimestamp(cursor.getLong(19));
                    item.setEndTimestamp(cursor.getLong(20));
                    item.setStatus(cursor.getString(21));
                    item.setUrl(cursor.getString(22));
                    item.setRating(cursor.getString(23));
                    channelsList.add(item);
                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (SQLiteException e) {
            return null;
        }

        return channelsList;
    }


    /**
     * Returns a smaller view of each row from entry 65 followed by the current user id. Only the
     * timestamp, end timestamp, status and channel id are read, at positions 0 to 3, so the query
     * must select them in that order. Every other CacheItem field keeps its default value.
     */
    public ArrayList<CacheItem> getAllChannels() {
        int currentUserId = UserPreferences.getUserId(context);
        ArrayList<CacheItem> itemList = new ArrayList<>();
        String sqlQuery =  Array.get(stringTable, 65).toString()  + currentUserId;

        try {
            SQLiteDatabase readableDatabase = this.getReadableDatabase();
            Cursor cursor = readableDatabase.rawQuery(sqlQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    CacheItem item = new CacheItem();
                    item.setTimestamp(cursor.getLong(0));
                    item.setEndTimestamp(cursor.getLong(1));
                    item.setStatus(cursor.getString(2));
                    item.setChannelId(cursor.getString(3));
                    itemList.add(item);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLiteException e) {
            return null;
        }
        return itemList;
    }

    /**
     * Returns the first column of the single row from entry 66 + modifiedId + entry 9, or 0 on
     * SQLiteException. As with queryCount, this relies on the query producing exactly one row.
     */
    public int getCountById(int modifiedId) {
        String sqlQuery =  Array.get(stringTable, 66).toString()  + modifiedId +  Array.get(stringTable, 9).toString() ;
        try {
            Cursor cursor = this.getReadableDatabase().rawQuery(sqlQuery, null);
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            cursor.close();
            return count;
        } catch (SQLiteException e) {
            return 0;
        }
    }

    /**
     * Places the int category after entry 67 and the current user id after user-id column entry 7
     * and entry 21, then adds column entry 22 between entries 68 and 69. Rows are mapped with the
     * same 24-column layout as getChannels. Returns an empty list when nothing matches and null on
     * SQLiteException.
     */
    public ArrayList<CacheItem> getChannelsByCategory(int category) {
        int currentUserId = UserPreferences.getUserId(context);
        String sqlQuery =  Array.get(stringTable, 67).toString()  + category +  Array.get(stringTable, 6).toString() 
                +  Array.get(stringTable, 7).toString() 
                +  Array.get(stringTable, 21).toString() 
                + currentUserId
                +  Array.get(stringTable, 68).toString() 
                +  Array.get(stringTable, 22).toString() 
                +  Array.get(stringTable, 69).toString() ;

        try {
            SQLiteDatabase readableDatabase = this.getReadableDatabase();
            Cursor cursor = readableDatabase.rawQuery(sqlQuery, null);
            ArrayList<CacheItem> itemList = new ArrayList<>();

            if (cursor.moveToFirst()) {
                do {
                    CacheItem item = new CacheItem();
                    try {
                        item.setId(Integer.parseInt(cursor.getString(0)));
                    } catch (NumberFormatException nfe) {
                        // Suppress NumberFormatException
                    }
                    item.setNumber(cursor.getString(1));
                    item.setName(cursor.getString(2));
                    item.setType(cursor.getString(3));
                    item.setChannelId(cursor.getString(4));
                    item.setIcon(cursor.getString(5));
                    item.setGuideId(cursor.getString(6));
                    item.setAddedDate(cursor.getString(7));
                    item.setCategoryId(cursor.getString(8));
                    item.setCustomId(cursor.getString(9));
                    item.setArchive(cursor.getString(10));
                    item.setDirectSource(cursor.getString(11));
                    item.setArchiveDuration(cursor.getString(12));
                    item.setTypeName(cursor.getString(13));
                    item.setCategoryName(cursor.getString(14));
                    item.setSeriesNumber(cursor.getString(15));
                    item.setLive(cursor.getString(16));
                    item.setExtension(cursor.getString(17));
                    item.setUserId(cursor.getInt(18));
                    item.setTimestamp(cursor.getLong(19));
                    item.setEndTimestamp(cursor.getLong(20));
                    item.setStatus(cursor.getString(21));
                    item.setUrl(cursor.getString(22));
                    item.setRating(cursor.getString(23));
                    itemList.add(item);
                } while (cursor.moveToNext());
            }
            cursor.close();
            return itemList;
        } catch (SQLiteException e) {
            return null;
        }
    }

    /**
     * Returns the integer in the first column of the single row from entry 70 followed by
     * modifiedId, or 0 on SQLiteException. getCountForUser starts from the same prefix.
     */
    public int getIntValue(int modifiedId) {
        String sqlQuery =  Array.get(stringTable, 70).toString()  + modifiedId;
        try {
            Cursor cursor = this.getReadableDatabase().rawQuery(sqlQuery, null);
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            cursor.close();
            return count;
        } catch (SQLiteException e) {
            return 0;
        }
    }

    /**
     * Same query shape and row mapping as getChannelsByCategory, but it takes a string value and a
     * caller-supplied user id, and it ends with entry 71 instead of column 22 and entry 69.
     * Returns an empty list when nothing matches and null on SQLiteException.
     */
    public ArrayList<CacheItem> getChannelsByKey(String modifiedValue, int modifiedId) {
        String sqlQuery =  Array.get(stringTable, 67).toString() 
                + modifiedValue
                +  Array.get(stringTable, 6).toString() 
                +  Array.get(stringTable, 7).toString() 
                +  Array.get(stringTable, 21).toString() 
                + modifiedId
                +  Array.get(stringTable, 71).toString() ;

        try {
            SQLiteDatabase readableDatabase = this.getReadableDatabase();
            Cursor cursor = readableDatabase.rawQuery(sqlQuery, null);
            ArrayList<CacheItem> channelsList = new ArrayList<>();

            if (cursor.moveToFirst()) {
                do {
                    CacheItem item = new CacheItem();
                    try {
                        item.setId(Integer.parseInt(cursor.getString(0)));
                    } catch (NumberFormatException nfe) {
                        // Suppress NumberFormatException
                    }
                    item.setNumber(cursor.getString(1));
                    item.setName(cursor.getString(2));
                    item.setType(cursor.getString(3));
                    item.setChannelId(cursor.getString(4));
                    item.setIcon(cursor.getString(5));
                    item.setGuideId(cursor.getString(6));
                    item.setAddedDate(cursor.getString(7));
                    item.setCategoryId(cursor.getString(8));
                    item.setCustomId(cursor.getString(9));
                    item.setArchive(cursor.getString(10));
                    item.setDirectSource(cursor.getString(11));
                    item.setArchiveDuration(cursor.getString(12));
                    item.setTypeName(cursor.getString(13));
                    item.setCategoryName(cursor.getString(14));
                    item.setSeriesNumber(cursor.getString(15));
                    item.setLive(cursor.getString(16));
                    item.setExtension(cursor.getString(17));
                    item.setUserId(cursor.getInt(18));
                    item.setTimestamp(cursor.getLong(19));
                    item.setEndTimestamp(cursor.getLong(20));
                    item.setStatus(cursor.getString(21));
                    item.setUrl(cursor.getString(22));
                    item.setRating(cursor.getString(23));
                    channelsList.add(item);
                } while (cursor.moveToNext());
            }
            cursor.close();
            return channelsList;

        } catch (SQLiteException e) {
            return null;
        }
    }

    /**
     * Extends getIntValue's query for the current user id by appending entry 15, status column
     * entry 10 and entry 72. It returns the single integer result, or 0 on SQLiteException.
     */
    public int getCountForUser() {
        int currentUserId = UserPreferences.getUserId(context);
        String sqlQuery =  Array.get(stringTable, 70).toString()  + currentUserId  + Array.get(stringTable, 15).toString() 
                +  Array.get(stringTable, 10).toString() 
                +  Array.get(stringTable, 72).toString() ;

        try {
            Cursor cursor = this.getReadableDatabase().rawQuery(sqlQuery, null);
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            cursor.close();
            return count;
        } catch (SQLiteException e) {
            return 0;
        }
    }

}
