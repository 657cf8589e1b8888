/*
 * Opens a one-table SQLite database through SQLiteOpenHelper. At class load the database name and
 * the table creation statement are decoded into lookupStrings; the constructor passes the name
 * with schema version 1, and onCreate runs the statement the first time the file is made.
 */
package app.cache.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public class TableDbHelper extends SQLiteOpenHelper {
	
	public Context context;
	public String createTableSql;
	
	private static String lookupStrings[];
	
	// database name and table creation SQL, decoded once at class load
	static
	{
		String[] encoded = {"ScKit-301fbd6e1ecb4af7bf27cb12ba706de5009fae6a5d5e69b1db2be7ff33a267ea3e0c726e4f325ca4225762906541ebbf",
				"ScKit-e8def4aeb95764834255a6c064d32c9c96df6285986117af4350dcaf44e6f6f2156422613c3d1d28153731e6a159a591bcc169d5f3bc6843cb4cb999d3ce1e3428e6b0dfe8f59ea0c746140ed49345c8a2e47583fcea58df0c8e612cfdacdf6bf36cb39e5b6b368b8be5e5c0480fd9ecfb15677a26bd27f31946aba053fbd641541c61bf7be88c83b3fd3ad2238dac1422e7e607a84bbb5cd630a6e640949e1d"};
		String[] decoded = new String[2];
		decoded[1] = StringDecoder.decode(encoded[1]);
		decoded[0] = StringDecoder.decode(encoded[0]);
		lookupStrings = decoded;
	}
	
	public TableDbHelper(Context context) 
	{
		// A null cursor factory makes SQLite use its default cursors; version 1 decides whether
		// onCreate or onUpgrade runs on first open.
		super(context, Array.get(lookupStrings, 0).toString(), null, 1);
		this.context = context;
		createTableSql = Array.get(lookupStrings, 1).toString();
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(createTableSql);
	}

	/**
	 * Empty, so raising the version number would leave the existing table untouched.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
