/*
 * Stores scan records in a SQLite database that the platform helper creates and migrates to schema
 * version 4, with a main table and an auxiliary table reached through separate insert and list
 * methods. Every method opens a connection through the helper and keeps it in the shared db field;
 * writing methods close it afterwards, while reading methods leave it open. Table names, column
 * names and SQL text come from the strings array by index, so two methods that use the same index
 * address the same table, column or clause. Lookup methods build query text from those pieces and
 * bind caller values as parameters, while delete and kind queries concatenate an int directly.
 * Most methods swallow SQLiteException and return a default result.
 */
package app.cache.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.cache.store.data.ScanRecord;
import app.strings.StringDecoder;

/**
 * Callers supply only a Context; on the first connection the helper decides whether onCreate or
 * onUpgrade runs.
 */
public class RecordDatabaseHelper extends SQLiteOpenHelper {
    // Encoded strings, decoded once when the class is loaded
    private static String[] strings = {
            StringDecoder.decode("ScKit-9550c37c14592e781c700ac3976c073a3b0e2d8d1a449e1cc508ca1da0895b05"),
            StringDecoder.decode("ScKit-e8def4aeb95764834255a6c064d32c9c2d361d79457b8ca7922d6995982ac48265275ed9a737da801dba981123afc4f93cd3d4a6d8dd2a6dfc431beb4d2c75fafcf91bf58ea2380f65b0c1fc0a0e721d"),
            StringDecoder.decode("ScKit-e8def4aeb95764834255a6c064d32c9c05b71b8bce14407415077e105686f2dd59e7b08c8b7aec3d1a96a6eeb7b6d6174f8b8f7d748f1ae3847e9568dfd28ee7793d7d9e113e702d3b6dafd0276095dacb559f0f49b3c3c2f11492af4e2eddf60ee92d2053989ea1f7b60b598fedf4ad689f730b0e360eb3a1b1e0680959f3feb155dd52ee482e2a86c28810a4372484"),
            StringDecoder.decode("ScKit-e70f4817f70a81cb09836a72947e7e73cb38475a2195814558ef5785bd31304a0abea355250b4d9b65682b86b25e02cd38cfb9cdd2d0d7225e36dc8de84372dd"),
            StringDecoder.decode("ScKit-e8def4aeb95764834255a6c064d32c9c05b71b8bce14407415077e105686f2dd54c74a4a7fde63f245fabcf52bf3c773145c913d8eddddd65949eb9e573ffdfb7d33f58de13f671ac267f1b9bd539c546717d6fa53a652f24f975e0eba3038602097f18503aa1c2bbe35a1ed342581e1a4449071c08a0eddbc9b59e12f32ed5870cb0a1018d2d4a6a834928985f1e58e"),
            StringDecoder.decode("ScKit-e8def4aeb95764834255a6c064d32c9c05b71b8bce14407415077e105686f2ddf9c8facda4e0ccad305791dba570d19c3c7c9ea264f740890b6e331525104987138e33ad3a151aaad0a443333e2a0723603f3fe8f6f017a39fcc227510940d132f3e56b984ddae5662bae0ffdb1c73ed"),
            StringDecoder.decode("ScKit-e26c1d36341d7cba5fdd9a03c785aeda"),
            StringDecoder.decode("ScKit-5f958d8cdb78474451eda6e028919dcf"),
            StringDecoder.decode("ScKit-3cd7e339b91cf434945fd4dcbdfb686e"),
            StringDecoder.decode("ScKit-41d4b02fc6a923e0ee1f4ae521fd57b2"),
            StringDecoder.decode("ScKit-e3ae2f278a26d85611b03c03d124ca80"),
            StringDecoder.decode("ScKit-7fff4f1ffb0ce77b25778d475e4b39f0"),
            StringDecoder.decode("ScKit-6b07c2d40467867474b64c8f441a3e3a"),
            StringDecoder.decode("ScKit-ccb8e4d80c7bb058bf44a8948356e32a"),
            StringDecoder.decode("ScKit-c3ad5d5ad740186206bd6e1b0ce02495"),
            StringDecoder.decode("ScKit-9d9f06d1ab469f2ba1b525bc92e7c4fe"),
            StringDecoder.decode("ScKit-5b71bd0661fe26414d2a3d750098e516"),
            StringDecoder.decode("ScKit-e876c14ee461161f22f4cf406b6aa66b"),
            StringDecoder.decode("ScKit-71acc47137e3bc431bfdbb62e7a0bae4"),
            StringDecoder.decode("ScKit-4f2ebd281297ea9ef137b8d303619ee0a6ee77f7b196e28c5c25c2950e6e8700194b5c4d43a0d775a963b5d9e0386a9a07b50fb547f9996c36e657db8e2c8ce4"),
            StringDecoder.decode("ScKit-07b50fb547f9996c36e657db8e2c8ce4"),
            StringDecoder.decode("ScKit-4f2ebd281297ea9ef137b8d303619ee0a6ee77f7b196e28c5c25c2950e6e8700233e194e7b1adbfb62f4ff8d69e544fd"),
            StringDecoder.decode("ScKit-a57993068da1b51e0ebc221c9d3ae5c9"),
            StringDecoder.decode("ScKit-ce0cc3e2c3658bb03a1296686702c6c4"),
            StringDecoder.decode("ScKit-e2dfb2a27ad250851ac7d03d6e9165e9"),
            StringDecoder.decode("ScKit-22bd6ef1a468fed977f9ecb703f3d204e18d73615cb26fb9d8bfd559ef332f98a9ac4f7cc89a0ddb7ef2856fcffb1b23"),
            StringDecoder.decode("ScKit-22bd6ef1a468fed977f9ecb703f3d2049f26fadaca08ee75b729da9ba76fd142eba84735690ee33a96d9702751c7ce07"),
            StringDecoder.decode("ScKit-22bd6ef1a468fed977f9ecb703f3d204bee841f81eca2e6aaa9a1a99ed8223aa176caa1b63cfb8db2ae6bad1714dc0c2"),
            StringDecoder.decode("ScKit-48a2aef5c316669cb4e5b8536b1f6579bc32585286f98a866afb9cb53be4dfd339879987617a6bc5358d2f947ef6e7b0"),
            StringDecoder.decode("ScKit-48a2aef5c316669cb4e5b8536b1f657916ad1f6f45ca35075e2e0fea62fb033fb5846307eb3fa034ab4ee7aad1c3e4758b1f64fe5ebe878a09294be0032eaf35"),
            StringDecoder.decode("ScKit-87413ab4754dd38d8cb029729eab89a9911981064eaa8f60df549bfbcfc00bde027f1f0470625ca61a00b2b1f34fec41"),
            StringDecoder.decode("ScKit-f19f37a2d8d6aec43f3230b210f5c45f"),
            StringDecoder.decode("ScKit-87413ab4754dd38d8cb029729eab89a9b8922289cd7e1ac3e3a518edda3025e506690009cd396cae0e53d0f28bb5e5a7"),
            StringDecoder.decode("ScKit-f44c89956026c7a07d3591185ed841fa"),
            StringDecoder.decode("ScKit-48a2aef5c316669cb4e5b8536b1f6579d8e00b716afee4f3424154288de44b01442c99f5e22e9b92822423d5fa176753"),
            StringDecoder.decode("ScKit-f471d288ee5a82afebcbe5018a7ac0ce")};
    /**
     * Shared by all methods and overwritten on each call, so its open or closed state after a call
     * depends on which method ran last; a closed instance is reopened by the next
     * getReadableDatabase or getWritableDatabase call.
     */
    public SQLiteDatabase db;
    /**
     * These schema fields are public and not final, so onCreate and onUpgrade execute whatever
     * text they hold when the helper first opens the database.
     */
    public String createTableSql4 = strings[1].toString();
    public String createTableSql = strings[2].toString();
    public String createIndexSql3 = strings[3].toString();
    public String createAuxTableSql = strings[4].toString();
    public String createAuxIndexSql = strings[5].toString();
    public Context context;

    /**
     * The version 4 is compared with the version stored in the file: a missing file triggers
     * onCreate, and an older file triggers onUpgrade with the stored number as oldVersion. The
     * null factory gives default cursors.
     */
    public RecordDatabaseHelper (Context context){
        super(context, strings[0].toString(), null, 4);
        this.context = context;
    }
    /**
     * Writes one row into the table at strings[12]. replaceAll treats strings[6] as a regular
     * expression and removes every match from value before storage. A null value throws
     * NullPointerException, which the SQLiteException catch does not take.
     */
    public void insertRecord(String value, String name, String ean, String date, String type) {
        try {
            db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            String _value = value.replaceAll(strings[6].toString(), "");
            values.put(strings[7].toString(), _value);
            values.put(strings[8].toString(), name);
            values.put(strings[9].toString(), ean);
            values.put(strings[10].toString(), date);
            values.put(strings[11].toString(), type);
            // insert reports a rejected row by returning -1 rather than throwing, so such a row is
            // dropped without notice here.
            db.insert(strings[12].toString(), null, values);
            db.close();
        }catch (SQLiteException e){

        }
    }
    /**
     * Same steps as insertRecord, except type is stored under strings[13] and the row goes to the
     * table at strings[14].
     */
    public void insertRecordAlt(String value, String name, String ean, String date, String type) {
        try {
            db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            String _value = value.replaceAll(strings[6].toString(), "");
            values.put(strings[7].toString(), _value);
            values.put(strings[8].toString(), name);
            values.put(strings[9].toString(), ean);
            values.put(strings[10].toString(), date);
            values.put(strings[13].toString(), type);
            db.insert(strings[14].toString(), null, values);
            db.close();
        }catch (SQLiteException e){

        }
    }
    /**
     * Counts matching rows and reports whether the count is positive. The stripped value, name,
     * ean and date are always bound; price is bound only when type differs from strings[16] and is
     * ignored otherwise. A null type throws NullPointerException before any connection opens.
     */
    public boolean exists(String value, String name, String ean, String date, String type, String price) {
        boolean exists = false;
        String query = strings[15].toString();
        String _value = value.replaceAll(strings[6].toString(), "");
        try {
            String[] args;
            // Each branch has as many QUOTED_ARG placeholders as its args array has entries: four
            // here and five in the else branch. Adding a condition means extending the text and
            // the array together.
            if (type.equals(strings[16].toString())) {
                query = strings[19].toString() + QUOTED_ARG + strings[18].toString() + strings[8].toString() + strings[17].toString() + QUOTED_ARG + strings[18].toString() + strings[9].toString() + strings[17].toString() + QUOTED_ARG + strings[18].toString() + strings[10].toString() + strings[20].toString() + QUOTED_ARG + strings[6].toString();
                args = new String[]{_value, String.valueOf(name), String.valueOf(ean), String.valueOf(date)};
            } else {
                // This shape splices the initial query text from strings[15] between its pieces,
                // as findId does, so changing that initial assignment changes both queries.
                query = strings[21].toString() + QUOTED_ARG + strings[18].toString() + strings[8].toString() + strings[17].toString() + QUOTED_ARG + strings[18].toString() + strings[9].toString() + strings[17].toString() + QUOTED_ARG + strings[22].toString() + strings[10].toString() + query + QUOTED_ARG + strings[23].toString() + strings[11].toString() + query + QUOTED_ARG + strings[24].toString();
                args = new String[]{_value, String.valueOf(name), String.valueOf(ean), String.valueOf(date), String.valueOf(price)};
            }
            db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(query, args);
            cursor.moveToFirst();
            // The result comes from column 0 of the first row; any value above zero counts as a
            // match.
            int count = cursor.getInt(0);
            cursor.close();
            exists = count > 0;
        }catch (SQLiteException e){

        }
        return exists;
    }

    /**
     * The id is an int, so concatenating it into the SQL cannot add quotes. There is no catch
     * here, so an SQLiteException reaches the caller and db stays open.
     */
    public void deleteById(int id) {
        db = this.getWritableDatabase();
        String query = strings[25].toString() + id + strings[6].toString();
        db.execSQL(query);
        db.close();
    }
    /**
     * Runs the statements at strings[26] and strings[27] one after the other with the same id and
     * no transaction. If the second fails, the first deletion stays and the exception reaches the
     * caller.
     */
    public void deleteByIdFromAll(int id){
        db = this.getWritableDatabase();
        String query = strings[26].toString() + id + strings[6].toString();
        db.execSQL(query);
        query = strings[27].toString() + id + strings[6].toString();
        db.execSQL(query);
        db.close();
    }

    /**
     * Reads every row from the query at strings[28] into ScanRecord objects by column position 1
     * to 5, skipping column 0, with position 5 going to setType. Returns an empty list when there
     * are no rows or when an SQLiteException occurs.
     */
    public ArrayList<ScanRecord> getAllRecords(){
        ArrayList<ScanRecord> books = new ArrayList<>();
        String query = strings[28].toString();
        try {
            db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(query, null);
            ScanRecord book;
            // moveToFirst returns false on an empty result, which skips the do-while entirely;
            // otherwise the loop would read from a row that does not exist.
            if (cursor.moveToFirst()) {
                do{
                    book = new ScanRecord();
                    book.setValue(cursor.getString(1));
                    book.setName(cursor.getString(2));
                    book.setEan(cursor.getString(3));
                    book.setDate(cursor.getString(4));
                    book.setType(cursor.getString(5));
                    books.add(book);
                }while (cursor.moveToNext());
            }
            cursor.close();
        }catch (SQLiteException e){

        }
        return books;
    }

    /**
     * Builds a fresh database directly at version 4 by running these four statements in order;
     * onUpgrade is not called for that file afterwards.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createTableSql);
        db.execSQL(createAuxIndexSql);
        db.execSQL(createAuxTableSql);
        db.execSQL(createTableSql4);
    }

    /**
     * Steps are cumulative: each block runs when the stored version is below its number, in
     * ascending order. From version 1 all three blocks run; from version 3 only createTableSql4
     * runs.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 2) {
            db.execSQL(createAuxIndexSql);
            db.execSQL(createAuxTableSql);
        }
        if(oldVersion < 3){
            db.execSQL(createIndexSql3);
        }
        if(oldVersion < 4){
            db.execSQL(createTableSql4);
        }
    }

    /**
     * Same mapping as getAllRecords but for the query at strings[29], and position 5 goes to
     * setLabel instead of setType.
     */
    public ArrayList<ScanRecord> getAllRecordsAlt(){
        ArrayList<ScanRecord> books = new ArrayList<>();
        String query = strings[29].toString();
        try {
            db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(query, null);
            ScanRecord book;
            if (cursor.moveToFirst()) {
                do{
                    book = new ScanRecord();
                    book.setValue(cursor.getString(1));
                    book.setName(cursor.getString(2));
                    book.setEan(cursor.getString(3));
                    book.setDate(cursor.getString(4));
                    book.setLabel(cursor.getString(5));
                    books.add(book);
                }while (cursor.moveToNext());
            }
            cursor.close();
        }catch (SQLiteException e){

        }
        return books;
    }

    /**
     * Returns the integer in column strings[33] of the first matching row, or -1 when nothing
     * matches or an SQLiteException occurs. The query shape is chosen the same way as in exists,
     * but value is bound unchanged, without the strings[6] removal that insertRecord and exists
     * apply.
     */
    public int findId(String value, String name, String ean, String date, String type, String price) {
        int result = -1;
        String query = strings[15].toString();
        try {
            String[] args;
            if (type.equals(strings[16].toString())) {
                // Like the else branch, this shape reuses the initial strings[15] text as a
                // joining piece, so that initial assignment feeds both shapes.
                query = strings[30].toString() + QUOTED_ARG + strings[18].toString() + strings[8].toString() + strings[20].toString() + QUOTED_ARG + strings[18].toString() + strings[9].toString() + strings[20].toString() + QUOTED_ARG + strings[18].toString() + strings[10].toString() + query + QUOTED_ARG + strings[31].toString();
                args = new String[]{String.valueOf(value), String.valueOf(name), String.valueOf(ean), String.valueOf(date)};
            } else {
                query = strings[32].toString() + QUOTED_ARG + strings[18].toString() + strings[8].toString() + strings[20].toString() + QUOTED_ARG + strings[18].toString() + strings[9].toString() + strings[20].toString() + QUOTED_ARG + strings[22].toString() + strings[10].toString() + query + QUOTED_ARG + strings[23].toString() + strings[11].toString() + query + QUOTED_ARG + strings[24].toString();
                args = new String[]{String.valueOf(value), String.valueOf(name), String.valueOf(ean), String.valueOf(date), String.valueOf(price)};
            }
            db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(query, args);
            // The cursor is closed only inside this block, after a row has been read.
            if (cursor != null && cursor.moveToFirst()) {
                result = cursor.getInt(cursor.getColumnIndex(strings[33].toString()));
                cursor.close();
            }
        }catch (SQLiteException e){

        }
        return result;
    }

    /**
     * type is an int concatenated between strings[34] and strings[6]. Rows map as in
     * getAllRecordsAlt, with position 5 going to setLabel, and an empty list comes back on no rows
     * or on SQLiteException.
     */
    public ArrayList<ScanRecord> getRecordsByKind(int type){
        ArrayList<ScanRecord> books = new ArrayList<>();
        String query = strings[34].toString() + type + strings[6].toString();
        try {
            db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery(query, null);
            ScanRecord book;
            if (cursor.moveToFirst()) {
                do{
                    book = new ScanRecord();
                    book.setValue(cursor.getString(1));
                    book.setName(cursor.getString(2));
                    book.setEan(cursor.getString(3));
                    book.setDate(cursor.getString(4));
                    book.setLabel(cursor.getString(5));
                    books.add(book);
                }while (cursor.moveToNext());
            }
            cursor.close();
        }catch (SQLiteException e){

        }
        return books;
    }

    // A value goes in as a parameter. The query text around it already quotes it, so the
    // parameter is joined into that quoted text.
    private static final String QUOTED_ARG = "' || ? || '";

    /**
     * Sets column strings[11] in the table at strings[12] for rows matched by the clause at
     * strings[35], with id bound as its only argument. strings[11] is the key that insertRecord
     * fills from its type parameter, so this overwrites that field. An id that matches no row
     * changes nothing. The connection opens before the try, so an SQLiteException while opening
     * reaches the caller.
     */
    public void updateValue(int id, String value){
        db = this.getWritableDatabase();
        try{
            ContentValues values = new ContentValues();
            values.put(strings[11].toString(), value);
            db.update(strings[12].toString(), values, strings[35].toString(), new String[]{String.valueOf(id)});
            db.close();
        }catch (SQLiteException e){

        }
    }
}
