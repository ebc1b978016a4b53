/*
 * Reads the Id extra once in onCreate and either rebuilds SingletonClass's parallel name and value
 * arrays from the two database lists, or copies them one slot longer for the stored file; a
 * missing or other Id just finishes.
 */
package com.almefen.changer.call.bogainc;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shows nothing: it keeps SingletonClass's voice list in step with the database and finishes.
 * Id "savedvoicelist" loads the saved names and values; Id "storedata" appends the file just stored.
 */
public class StorePhoneData extends Activity {

	SingletonClass obj = SingletonClass.getInstance();

	MySQLiteHelper db = new MySQLiteHelper(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String id = getIntent().getStringExtra("Id");

		if ("savedvoicelist".equals(id))
		{
			ArrayList<String> names = db.GetFileNames();
			ArrayList<String> values = db.GetFileValues();

			String[] FileNames = new String[names.size()];
			int[] FileValues = new int[values.size()];

			for (int i = 0; i < names.size(); i++)
			{
				FileNames[i] = "" + names.get(i);
				// Each value is parsed as an int; a non-numeric one throws NumberFormatException
				// out of onCreate.
				FileValues[i] = Integer.parseInt("" + values.get(i));
			}
			obj.StoreVoiceList(FileNames, FileValues);
		}
		else if ("storedata".equals(id))
		{
			String[] FileNames = obj.getVoiceFileNames();
			int[] FileValues = obj.getVoiceFileValues();

			// An unset list counts as empty, so the first append yields one-entry arrays.
			if (FileNames == null)
			{
				FileNames = new String[0];
				FileValues = new int[0];
			}
			// copyOf adds one null or zero slot at the end, which the next two lines fill.
			FileNames = Arrays.copyOf(FileNames, FileNames.length + 1);
			FileValues = Arrays.copyOf(FileValues, FileValues.length + 1);
			FileNames[FileNames.length - 1] = obj.getStoreFileName();
			FileValues[FileValues.length - 1] = obj.getStoreFileValue();

			obj.StoreVoiceList(FileNames, FileValues);
		}

		finish();
	}
}
