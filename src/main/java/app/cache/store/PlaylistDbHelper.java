/*
 * Stores and looks up rows of an SQLite table whose columns map onto ExternalPlayerModelClass. The
 * static block decodes the database name, table and column names and SQL text into lookupStrings
 * before any instance exists, and the constructor opens the database under the name at index 0
 * with version 3 and keeps the create statement for onCreate. saveEntry inserts a row, hasEntries
 * and removeEntry match rows by one name bound as a query parameter, and getAllEntries reads every
 * row. Each method reopens the database into the shared db field and catches SQLiteException,
 * returning false, an empty list or 0 instead.
 */
package app.cache.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.nst.supremekustomztvbox.model.pojo.ExternalPlayerModelClass;

import java.lang.reflect.Array;
import java.util.ArrayList;

import app.strings.StringDecoder;

public class PlaylistDbHelper extends SQLiteOpenHelper {
	
	// A name goes in as a parameter. The query text around it already quotes it, so the
	// parameter is joined into that quoted text.
	private static final String QUOTED_ARG = "' || ? || '";

	public Context context;
	/**
	 * Reassigned on every call; saveEntry and removeEntry close it afterwards, while hasEntries
	 * and getAllEntries leave it open.
	 */
	public SQLiteDatabase db;
	private static String lookupStrings[];
	
	public String createTableSql;
	
	// database name, table/column names and SQL fragments, decoded once at class load
	static
	{
		String[] encoded = {"ScKit-b545609d32c33d830a6eb848ef8531d960e74a471a43cf7562f2c8a90b1d5c18",
				"ScKit-e8def4aeb95764834255a6c064d32c9c5bd8b8321765f36a01265d4d4b2865d8912de6ea851b1ff48d23e45edbf165d19c8960a0b1bcb3ce282897122958c667c048580bfb8ec8af7023b4f3aa6a6bad6868970b3a5a5a9585b2bcac63c57110dfc8785e160ab8d0f198df83254c531cfa7560959bb763a917fe6e8ac875cfad23edaad38ebbfc43db18985d8f69d499",
				"ScKit-3220954d61de1f61a9ce66715da46f1c9c300c71d71e159c3bb39aa65ee83138c96cceb3146e72b2af2a2c191551f18bf9db2b8128a4767f17f52cd98e354ae3",
				"ScKit-e26c1d36341d7cba5fdd9a03c785aeda", "ScKit-50e5490152f3ce0023931ae5cb823729",
				"ScKit-353f0253f8b04e6b8773561b741edd68",
				"ScKit-81ebdcd683ab4b2af0714dbd202842b0e520c5c8dada2949137705d12a8c35da",
				"ScKit-3220954d61de1f61a9ce66715da46f1c9c300c71d71e159c3bb39aa65ee831381de77e7ced399d17b6cb08cb2e618021",
				"ScKit-21dc0ce85789b9bc49173ad7e3d04bb0", "ScKit-54f2367cf6178d929a2d45313dc52ead"};
		String[] decoded = new String[10];
		decoded[3] = StringDecoder.decode(encoded[3]);
		decoded[1] = StringDecoder.decode(encoded[1]);
		decoded[8] = StringDecoder.decode(encoded[8]);
		decoded[5] = StringDecoder.decode(encoded[5]);
		decoded[9] = StringDecoder.decode(encoded[9]);
		decoded[4] = StringDecoder.decode(encoded[4]);
		decoded[6] = StringDecoder.decode(encoded[6]);
		decoded[0] = StringDecoder.decode(encoded[0]);
		decoded[7] = StringDecoder.decode(encoded[7]);
		decoded[2] = StringDecoder.decode(encoded[2]);
		lookupStrings = decoded;
	}
	
	public PlaylistDbHelper(Context context) {
		// Index 0 is the file name SQLiteOpenHelper opens; version 3 is compared with the stored
		// version to choose between onCreate and onUpgrade.
		super(context, Array.get(lookupStrings, 0).toString(), null, 3);
		this.context = context;
		
		createTableSql = Array.get(lookupStrings, 1).toString();
	}
	
	public boolean hasEntries(String lastName)
	{
		ArrayList<ExternalPlayerModelClass> list = new ArrayList<ExternalPlayerModelClass>();
		
		// The query is the fragment at index 2, the parameter marker, then index 3; the name is
		// bound to the marker rather than written into the text.
		String sql = Array.get(lookupStrings, 2).toString() + QUOTED_ARG + Array.get(lookupStrings, 3).toString();
		
		try
		{
			db = this.getReadableDatabase();
			
			// String.valueOf turns a null name into the text "null", so a null argument is matched
			// as that word instead of throwing.
			Cursor c = db.rawQuery(sql, new String[]{String.valueOf(lastName)});
			
			if(c.moveToFirst())
			{
				do 
				{
					ExternalPlayerModelClass data = new ExternalPlayerModelClass();
					
					// Only column 1 is read and the list is used just to count rows, so the result
					// is true once at least one row matches.
					data.setAppName(c.getString(1));
					
					list.add(data);
				} 
				while(c.moveToNext());
			}
			
			c.close();
			
			return list.size() > 0;
		}
		catch(SQLiteException sqex)
		{
			// A query that SQLite rejects, such as one on a table that does not exist, reports no
			// entries instead of propagating.
			return false;
		}
	}
	
	public void saveEntry(String playerWebName, String lastName)
	{
		try
		{
			db = this.getWritableDatabase();

			ContentValues cv = new ContentValues();
			
			// The keys at indexes 4 and 5 are column names; nothing checks for an existing row
			// with the same values before inserting.
			cv.put(Array.get(lookupStrings, 4).toString(), playerWebName);
			cv.put(Array.get(lookupStrings, 5).toString(), lastName);
			
			// Index 6 is the table name, the same one removeEntry deletes from.
			db.insert(Array.get(lookupStrings, 6).toString(), null,  cv);

			db.close();
		}
		catch(SQLiteException sqex)
		{
			// do nothing
		}
	}
	
	public ArrayList<ExternalPlayerModelClass> getAllEntries()
	{
		ArrayList<ExternalPlayerModelClass> list = new ArrayList<ExternalPlayerModelClass>();
		
		String sql = Array.get(lookupStrings, 7).toString();
		
		try
		{
			db = this.getReadableDatabase();
			
			Cursor c = db.rawQuery(sql, null);
			
			if(c.moveToFirst())
			{
				do 
				{
					ExternalPlayerModelClass data = new ExternalPlayerModelClass();
					
					// Columns are read by position, so the select text at index 7 must return id,
					// app name, package name and extra info as columns 0 to 3.
					data.setId(c.getInt(0));
					data.setAppName(c.getString(1));
					data.setPackageName(c.getString(2));
					data.setExtraInfo(c.getString(3));
					
					list.add(data);
				} 
				while(c.moveToNext());
			}
			
			c.close();
		}
		catch(SQLiteException sqex)
		{
			// do nothing
		}
		
		// Rows read before an exception stay in the list, so a failure midway returns a partial
		// result rather than an empty one.
		return list;
	}
	
	public int removeEntry(String playerWebName)
	{
		int resp = 0;
		
		try
		{
			db = this.getWritableDatabase();

			// The where clause is index 8, the marker, then index 9; delete returns the number of
			// rows removed, which becomes the result.
			resp = db.delete(Array.get(lookupStrings, 6).toString(), Array.get(lookupStrings, 8).toString() + QUOTED_ARG + Array.get(lookupStrings, 9).toString(), new String[]{String.valueOf(playerWebName)});

			db.close();
		}
		catch(SQLiteException sqex)
		{
			// do nothing
		}
		
		// 0 means either no row matched or the delete threw.
		return resp;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the database file does not exist yet, using the statement the constructor
		// kept.
		db.execSQL(createTableSql);
	}

	/**
	 * Empty, so opening a file at version 1 or 2 records version 3 and leaves its table as it was.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
