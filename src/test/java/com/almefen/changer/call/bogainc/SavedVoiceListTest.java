/*
 * Seeds rows through MySQLiteHelper and, optionally, matching files in AudioRecorder2, then opens
 * SavedVoiceList and drives its ListView. Taps are checked for the share chooser, playback through
 * AudioTrack at the stored value or through SoundPool once loaded, the play image switching
 * between stop and play, dropping rows whose file is gone, and the delete dialog. AudioTrack
 * writes are captured with their rate, and AsyncTask work runs inline so playback finishes inside
 * the tap.
 */
package com.almefen.changer.call.bogainc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.AudioTrack;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SavedVoiceListTest {

	static final byte[] VOICE = {5, 6, 7, 8};
	MySQLiteHelper db = new MySQLiteHelper(RuntimeEnvironment.getApplication());
	ByteArrayOutputStream played = new ByteArrayOutputStream();
	int playedRate;
	SavedVoiceList list;
	ListView rows;

	@Before
	public void listenToAudio() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ShadowAudioTrack.addAudioDataListener((AudioTrack track, byte[] data, android.media.AudioFormat format) -> {
			playedRate = track.getSampleRate();
			played.write(data, 0, data.length);
		});
	}

	/**
	 * Adds the row first; with withFile false the folder exists but the .wav does not, leaving a
	 * row without a file.
	 */
	File save(String name, String value, boolean withFile) throws Exception {
		db.AddFile(name, value);
		File file = new File(Environment.getExternalStorageDirectory(), "AudioRecorder2/" + name + ".wav");
		file.getParentFile().mkdirs();
		if (withFile)
			Files.write(file.toPath(), VOICE);
		return file;
	}

	void open() {
		list = Robolectric.buildActivity(SavedVoiceList.class).setup().get();
		rows = list.findViewById(R.id.listView1);
		// Runs posted and delayed UI tasks so the ListView has laid out its rows before getChildAt
		// is used.
		ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
	}

	/**
	 * Clicks the child at pos through the ListView so the item click listener runs, with the
	 * position doubling as id.
	 */
	View tap(int pos) {
		View row = rows.getChildAt(pos);
		rows.performItemClick(row, pos, pos);
		return row;
	}

	@Test
	public void listsSavedNames() throws Exception {
		save("hello", "18500", true);
		save("deep", "10", true);
		open();
		assertEquals(2, rows.getChildCount());
		assertEquals("deep", ((TextView) rows.getChildAt(1).findViewById(R.id.TextView01)).getText().toString());
	}

	@Test
	public void emptyDatabaseToasts() {
		open();
		assertEquals("Sorry, There is no record voice found", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tapSharesAndPlaysAtStoredRateAndPlayImageStops() throws Exception {
		// 13155 is expected to become the AudioTrack sample rate unchanged.
		File file = save("hello", "13155", true);
		open();
		View row = tap(0);

		Intent chooser = shadowOf(list).getNextStartedActivity();
		// The chooser wraps the ACTION_SEND intent, whose stream extra is the file's URI.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(Uri.fromFile(file), share.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals(13155, playedRate);
		assertArrayEquals(VOICE, played.toByteArray());
		View play = row.findViewById(R.id.ImageView01);
		// While playing, the play image shows stop_button; clicking it stops the track and
		// restores play_button.
		assertEquals(R.drawable.stop_button, shadowOf(play.getBackground()).getCreatedFromResId());

		AudioTrack at = ReflectionHelpers.getField(list, "at");
		play.performClick();
		assertEquals(AudioTrack.PLAYSTATE_STOPPED, at.getPlayState());
		assertEquals(R.drawable.play_button, shadowOf(play.getBackground()).getCreatedFromResId());
	}

	@Test
	public void pitchRowPlaysThroughSoundPoolOnceLoadedAndPlayImageStops() throws Exception {
		// A value of 20 is expected to play through SoundPool at rate 1.2, only after the load is
		// reported, while AudioTrack stays silent.
		File file = save("high", "20", true);
		open();
		View play = tap(0).findViewById(R.id.ImageView01);
		SoundPool sp = ReflectionHelpers.getField(list, "sp");
		assertFalse(shadowOf(sp).wasPathPlayed(file.getPath()));
		shadowOf(sp).notifyPathLoaded(file.getPath(), true);
		assertEquals(1.2f, shadowOf(sp).getPathPlaybacks(file.getPath()).get(0).rate, 0);
		assertEquals(0, played.size());

		play.performClick();
		assertEquals(R.drawable.play_button, shadowOf(play.getBackground()).getCreatedFromResId());
	}

	@Test
	public void rowWithMissingFileIsDropped() throws Exception {
		save("gone", "8000", false);
		save("kept", "8000", true);
		open();
		// Tapping the first row, whose file is missing, removes it from both the database and the
		// adapter.
		tap(0);
		assertEquals(Arrays.asList("kept"), db.GetFileNames());
		assertEquals(1, rows.getAdapter().getCount());
	}

	@Test
	public void longPressShares() throws Exception {
		save("hello", "8000", true);
		open();
		// The long-click listener is called directly with position 0.
		rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(0), 0, 0);
		assertEquals("Sharing File", ShadowToast.getTextOfLatestToast());
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(list).getNextStartedActivity().getAction());
	}

	@Test
	public void deleteAsksThenYesDeletesFileAndRow() throws Exception {
		File file = save("hello", "8000", true);
		open();
		tap(0).findViewById(R.id.imageView1).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Delete the file", shadowOf(dialog).getTitle().toString());
		// Drops the share chooser started by the tap, so the next started activity read below
		// comes from the delete.
		shadowOf(list).clearNextStartedActivities();

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(file.exists());
		assertTrue(db.GetFileNames().isEmpty());
		assertEquals("File deleted successfyly.", ShadowToast.getTextOfLatestToast());
		// After deleting, a new SavedVoiceList start is expected.
		assertEquals(SavedVoiceList.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void deleteNoKeepsFileAndRow() throws Exception {
		File file = save("hello", "8000", true);
		open();
		tap(0).findViewById(R.id.imageView1).performClick();
		// The negative button leaves both file and row in place.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(file.exists());
		assertEquals(Arrays.asList("hello"), db.GetFileNames());
	}
}
