/*
 * Starts StorePhoneData with each Id and checks the arrays it leaves in SingletonClass: database
 * rows loaded in insertion order with values parsed to ints, then one entry appended from
 * StoreData.
 */
package com.almefen.changer.call.bogainc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorePhoneDataTest {

	SingletonClass obj = SingletonClass.getInstance();

	@Before
	public void clearList() {
		// The singleton outlives each test, so the list is reset to unset first.
		obj.StoreVoiceList(null, null);
	}

	static void start(String id) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StorePhoneData.class).putExtra("Id", id);
		// Only create runs; the activity must already be finishing from onCreate.
		assertTrue(Robolectric.buildActivity(StorePhoneData.class, intent).create().get().isFinishing());
	}

	@Test
	public void loadsSavedVoicesThenAppendsTheStoredFile() {
		MySQLiteHelper db = new MySQLiteHelper(RuntimeEnvironment.getApplication());
		db.AddFile("hello", "18500");
		db.AddFile("deep", "10");

		start("savedvoicelist");
		assertArrayEquals(new String[] {"hello", "deep"}, obj.getVoiceFileNames());
		assertArrayEquals(new int[] {18500, 10}, obj.getVoiceFileValues());

		obj.StoreData("high", 20);
		start("storedata");
		assertArrayEquals(new String[] {"hello", "deep", "high"}, obj.getVoiceFileNames());
		assertArrayEquals(new int[] {18500, 10, 20}, obj.getVoiceFileValues());
	}

	@Test
	public void emptyDatabaseAndUnsetList() {
		start("savedvoicelist");
		// An empty database yields empty arrays, not null.
		assertArrayEquals(new String[0], obj.getVoiceFileNames());

		// Resetting to null exercises the branch that treats an unset list as empty.
		obj.StoreVoiceList(null, null);
		obj.StoreData("first", 8000);
		start("storedata");
		assertArrayEquals(new String[] {"first"}, obj.getVoiceFileNames());
		assertArrayEquals(new int[] {8000}, obj.getVoiceFileValues());
	}
}
