/*
 * Drives ChangeVoiceActivity against a small recording file, checking which playback path each
 * voice control takes, the save dialog flow and how leaving the screen stops playback. Setup
 * writes the file before the screen opens, makes AsyncTask work run inline and captures every
 * AudioTrack write with its sample rate. tap and answer click a control or dialog button and drain
 * the main looper before assertions read the results.
 */
package com.almefen.changer.call.bogainc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.AudioTrack;
import android.media.SoundPool;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ChangeVoiceActivityTest {

	/**
	 * Not a real WAVE header; the age voice test expects exactly these bytes back from AudioTrack,
	 * so the whole file, header bytes included, is expected on the track.
	 */
	static final byte[] WAV = {'R', 'I', 'F', 'F', 9, 8, 7, 6};
	ChangeVoiceActivity screen;
	ByteArrayOutputStream played = new ByteArrayOutputStream();
	int playedRate;

	@Before
	public void openScreen() throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "AudioRecorder");
		dir.mkdirs();
		Files.write(new File(dir, "myvoice.wav").toPath(), WAV);
		// AsyncTask work runs on the calling thread, so playback has happened by the time tap
		// returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ShadowAudioTrack.addAudioDataListener((AudioTrack track, byte[] data, android.media.AudioFormat format) -> {
			playedRate = track.getSampleRate();
			played.write(data, 0, data.length);
		});
		screen = Robolectric.buildActivity(ChangeVoiceActivity.class).setup().get();
	}

	AlertDialog tap(int id) {
		screen.findViewById(id).performClick();
		// Drains tasks posted by the click before reading the latest dialog, which may be an
		// earlier one if the click showed none.
		ShadowLooper.idleMainLooper();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Fills the dialog's custom view, the name EditText, then clicks the chosen button and drains
	 * the looper.
	 */
	void answer(AlertDialog dialog, int button, String name) {
		((EditText) shadowOf(dialog).getView()).setText(name);
		dialog.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void ageVoicePlaysRecordingThroughAudioTrackAtItsRate() {
		AlertDialog dialog = tap(R.id.ImageView07);
		// 15800 is the AudioTrack rate expected for ImageView07.
		assertEquals(15800, playedRate);
		assertArrayEquals(WAV, played.toByteArray());
		assertEquals("10 Years Girl Voice", ((TextView) screen.findViewById(R.id.textView2)).getText().toString());
		assertTrue(dialog.isShowing());
		assertEquals("Save File as:", shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void pitchVoicePlaysThroughSoundPool() {
		tap(R.id.ImageView02);
		SoundPool sp = ReflectionHelpers.getField(screen, "sp");
		String path = Environment.getExternalStorageDirectory().getPath() + "/AudioRecorder/myvoice.wav";
		// Nothing has played before the load is reported; a playback at rate 0.5 is expected only
		// after notifyPathLoaded.
		assertFalse(shadowOf(sp).wasPathPlayed(path));
		shadowOf(sp).notifyPathLoaded(path, true);
		assertEquals(0.5f, shadowOf(sp).getPathPlaybacks(path).get(0).rate, 0);
		assertEquals("Low-Pitch Girl Voice", ((TextView) screen.findViewById(R.id.textView2)).getText().toString());
	}

	@Test
	public void tapWithoutRecordingToastsAndPlaysNothing() {
		// Removing the recording first exercises the missing-file toast.
		new File(Environment.getExternalStorageDirectory(), "AudioRecorder/myvoice.wav").delete();
		tap(R.id.ImageView01);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("fILE NOT FOUND:"));
		assertEquals(0, played.size());
	}

	@Test
	public void saveCopiesTheVoiceStoresItsRowAndUpdatesTheList() throws Exception {
		// Saving the ImageView01 voice as hello should copy the file to AudioRecorder2, add a row
		// with value 18500 and start StorePhoneData with Id storedata.
		answer(tap(R.id.ImageView01), AlertDialog.BUTTON_POSITIVE, "hello");

		File copy = new File(Environment.getExternalStorageDirectory(), "AudioRecorder2/hello.wav");
		assertArrayEquals(WAV, Files.readAllBytes(copy.toPath()));
		MySQLiteHelper db = new MySQLiteHelper(screen);
		assertEquals(Arrays.asList("hello"), db.GetFileNames());
		assertEquals(Arrays.asList("18500"), db.GetFileValues());
		Intent store = shadowOf(screen).getNextStartedActivity();
		assertEquals(StorePhoneData.class.getName(), store.getComponent().getClassName());
		assertEquals("storedata", store.getStringExtra("Id"));
	}

	@Test
	public void emptyNameAsksAgainAndCancelDiscards() {
		screen.findViewById(R.id.ImageView05).performLongClick();
		assertEquals("Save 25 years girl Voice ?", ShadowToast.getTextOfLatestToast());
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();

		// An empty name gives a toast and a new dialog rather than reusing the first.
		answer(first, AlertDialog.BUTTON_POSITIVE, "");
		assertEquals("Please write proper name:", ShadowToast.getTextOfLatestToast());
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(first, again);
		assertTrue(again.isShowing());

		answer(again, AlertDialog.BUTTON_NEGATIVE, "ignored");
		assertEquals("File Discarded.", ShadowToast.getTextOfLatestToast());
		assertEquals(new ArrayList<String>(), new MySQLiteHelper(screen).GetFileNames());
		// Cancelling leaves neither a database row nor an AudioRecorder2 folder.
		assertFalse(new File(Environment.getExternalStorageDirectory(), "AudioRecorder2").exists());
	}

	@Test
	public void backStopsPlaybackReloadsListAndFinishes() {
		tap(R.id.ImageView03);
		// The private AudioTrack field is read by reflection to check its state after back.
		AudioTrack at = ReflectionHelpers.getField(screen, "at");
		screen.onBackPressed();
		assertEquals(AudioTrack.PLAYSTATE_STOPPED, at.getPlayState());
		Intent reload = shadowOf(screen).getNextStartedActivity();
		assertEquals("savedvoicelist", reload.getStringExtra("Id"));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void backControlStopsPlaybackAndFinishes() {
		tap(R.id.imageView4);
		AudioTrack at = ReflectionHelpers.getField(screen, "at");
		ArrayList<View> back = new ArrayList<View>();
		// The Back control is found by its text, as no id is used for it here.
		screen.getWindow().getDecorView().findViewsWithText(back, "Back", View.FIND_VIEWS_WITH_TEXT);
		back.get(0).performClick();
		assertEquals(AudioTrack.PLAYSTATE_STOPPED, at.getPlayState());
		assertTrue(screen.isFinishing());
	}
}
