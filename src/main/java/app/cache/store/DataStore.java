/*
 * Keeps feed sources and parsed programmes in a local SQLite file, and the helper creates both
 * tables on first open. Media items are inserted one per call and come back as new MediaItem
 * objects ordered by sort_order. Programmes are written as a batch inside one transaction, so a
 * batch is stored whole or not at all. No database handle is kept in a field; each method asks the
 * helper for one when it runs.
 */
package app.cache.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.nst.supremekustomztvbox.model.pojo.XMLTVProgrammePojo;

import java.util.ArrayList;

/**
 * The EPG store: the feed sources (media items, in their order) and the programmes read from them.
 */
public class DataStore extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "epg_store.db";
    public static final String TABLE_MEDIA = "media_items";
    public static final String TABLE_PROGRAMMES = "programmes";

    public DataStore(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // getMediaItems uses the autoincrementing _id of the media table to order rows that share
        // a sort_order.
        db.execSQL("CREATE TABLE " + TABLE_MEDIA + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,"
                + " url TEXT, subtitle TEXT, category TEXT, thumbnail TEXT, sort_order INTEGER)");
        db.execSQL("CREATE TABLE " + TABLE_PROGRAMMES + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " channel_id TEXT, first_text TEXT, second_text TEXT, first_date TEXT, second_date TEXT,"
                + " attribute_value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addMediaItem(MediaItem item) {
        ContentValues values = new ContentValues();
        values.put("title", item.getTitle());
        values.put("url", item.getUrl());
        values.put("subtitle", item.getSubtitle());
        values.put("category", item.category);
        values.put("thumbnail", item.getThumbnail());
        values.put("sort_order", item.getOrder());
        // insert reports a failed row by returning -1 rather than throwing, and that value is not
        // passed back to the caller.
        getWritableDatabase().insert(TABLE_MEDIA, null, values);
    }

    public ArrayList<MediaItem> getMediaItems() {
        ArrayList<MediaItem> items = new ArrayList<>();
        // Columns are listed in the order the reads below use by index, 0 to 5. Sorting by
        // sort_order then _id returns equal orders in insertion order, so items inserted as A(2),
        // B(1), C(1) come back as B, C, A.
        Cursor cursor = getReadableDatabase().query(TABLE_MEDIA,
                new String[] {"title", "url", "subtitle", "category", "thumbnail", "sort_order"},
                null, null, null, null, "sort_order, _id");
        while (cursor.moveToNext()) {
            MediaItem item = new MediaItem();
            item.setTitle(cursor.getString(0));
            item.setUrl(cursor.getString(1));
            item.setSubtitle(cursor.getString(2));
            item.setCategory(cursor.getString(3));
            item.setThumbnail(cursor.getString(4));
            item.setOrder(cursor.getInt(5));
            items.add(item);
        }
        cursor.close();
        return items;
    }

    /**
     * Stores the whole batch in one transaction. Returns false, with nothing stored, when the
     * database fails.
     */
    public boolean storeProgrammes(ArrayList<XMLTVProgrammePojo> programmes) {
        SQLiteDatabase db;
        try {
            // Opening can throw when the file cannot be opened or created, and that case returns
            // false before any transaction exists.
            db = getWritableDatabase();
        } catch (SQLiteException e) {
            return false;
        }
        db.beginTransaction();
        // The transaction is marked successful only after the whole loop, so a throw on any row
        // rolls back the rows already inserted; an empty list commits nothing and returns true.
        try {
            for (XMLTVProgrammePojo programme : programmes) {
                ContentValues values = new ContentValues();
                values.put("channel_id", programme.getChannelId());
                values.put("first_text", programme.getFirstText());
                values.put("second_text", programme.getSecondText());
                values.put("first_date", programme.getFirstDate());
                values.put("second_date", programme.getSecondDate());
                values.put("attribute_value", programme.getAttributeValue());
                // Unlike insert, insertOrThrow raises SQLiteException on a failed row, and that is
                // what lets the catch below give up the batch.
                db.insertOrThrow(TABLE_PROGRAMMES, null, values);
            }
            db.setTransactionSuccessful();
            return true;
        } catch (SQLiteException e) {
            return false;
        } finally {
            // Runs on every path after beginTransaction, including the return true above, which is
            // where the commit happens.
            db.endTransaction();
        }
    }
}
