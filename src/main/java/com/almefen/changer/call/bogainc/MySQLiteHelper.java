package com.almefen.changer.call.bogainc;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class MySQLiteHelper extends SQLiteOpenHelper {
	 
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "DBPackageName";
 
    public MySQLiteHelper(Context context) 
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    
 // Called when the database is created for the first time. 
    // This is where the creation of tables and the initial population of the tables should happen.
    
	@Override
	public void onCreate(SQLiteDatabase db) 
	{
		
		String CREATE_FILE_TABLE = "CREATE TABLE IF NOT EXISTS FilesTable(id INTEGER PRIMARY KEY AUTOINCREMENT,file_name VARCHAR, file_value VARCHAR);";
	    db.execSQL(CREATE_FILE_TABLE);
	    
	    LogMessage("table created");
	}

	@Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS UserTable");
        // create fresh table
        this.onCreate(db);
    }
	
    public void AddFile(String file_name,String file_value)
    {
        SQLiteDatabase db = this.getWritableDatabase();
    
        // The table is created again in case it is missing, so an insert never fails on a missing
        // table.
        String CREATE_FILE_TABLE = "CREATE TABLE IF NOT EXISTS FilesTable(id INTEGER PRIMARY KEY AUTOINCREMENT,file_name VARCHAR, file_value VARCHAR);";
        db.execSQL(CREATE_FILE_TABLE);
        
        // Passing NULL for id lets AUTOINCREMENT assign it. Duplicate names are allowed.
        String elementString = "INSERT INTO FilesTable VALUES(NULL,?,? );";   
        db.execSQL(elementString, new Object[] { file_name, file_value });
        LogMessage("NEW FILE added successfuly");
        db.close();
    }
    
    public void DeleteFile(String file_name)
    {
    	SQLiteDatabase db = this.getWritableDatabase();
    	
        // This deletes every row with that name, including duplicates.
        db.execSQL("DELETE FROM FilesTable WHERE file_name=?", new Object[] { file_name });
        db.close();
    	Log.d("DELTIING...", "LANGUAGE Deleted successfulys");
    }
    
    
    
    public ArrayList<String> GetFileNames()
    {
    	ArrayList<String> filenames = new ArrayList<String>();
    	
		String query = "SELECT * FROM FilesTable";
		
		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = db.rawQuery(query, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do
			{
				// Column 1 is file_name. A null value becomes the text "null".
				filenames.add(""+cursor.getString(1));   
 
			} while (cursor.moveToNext());
		}
		
		// Rows come back in table order, so this list lines up index by index with GetFileValues.
		cursor.close();
		db.close();
		return filenames;
    }
    
    public ArrayList<String> GetFileValues()
    {
    	ArrayList<String> filevalues = new ArrayList<String>();
    	
		String query = "SELECT * FROM FilesTable";
		
		SQLiteDatabase db = this.getWritableDatabase();

		Cursor cursor = db.rawQuery(query, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do
			{
				// Column 2 is file_value, stored as text.
				filevalues.add(""+cursor.getString(2));   
 
			} while (cursor.moveToNext());
		}
		
		cursor.close();
		db.close();
		return filevalues;
    }
    
    public void LogMessage(String str)
    {
    	// Logs at error level.
    	Log.e("Message",""+str);
    }
 
}
