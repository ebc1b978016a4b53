/*
 * Feeds a scripted microphone source into MainActivity, clicks the start button twice and reads
 * the written myvoice.wav as little-endian WAVE, checking each header field and the sample bytes;
 * a second test checks the saved-voices control.
 */
package com.almefen.changer.call.bogainc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.widget.Button;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void recordsWaveFileAndOpensVoiceScreen() throws Exception {
		final byte[] voice = {1, 2, 3, 4, 5, 6, 7, 8};
		final AtomicBoolean given = new AtomicBoolean();
		// The source hands over the eight bytes on the first read and zero after, so the file
		// holds exactly those bytes however often the loop reads.
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
				if (given.getAndSet(true))
					return 0;
				System.arraycopy(voice, 0, data, offset, voice.length);
				return voice.length;
			}
		});
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Button start = main.findViewById(R.id.btnStart);

		start.performClick();
		assertEquals("Stop", start.getText().toString());
		// Stopping before the recording thread's first read would leave the data chunk empty.
		while (!given.get())
			Thread.sleep(10);
		start.performClick();
		assertEquals("Start", start.getText().toString());

		byte[] wav = Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "AudioRecorder/myvoice.wav").toPath());
		ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
		assertEquals("RIFF", new String(wav, 0, 4));
		// 36 header bytes after the RIFF size field plus 8 data bytes make 44.
		assertEquals(36 + voice.length, header.getInt(4));
		assertEquals("WAVEfmt ", new String(wav, 8, 8));
		assertEquals(1, header.getShort(20));
		assertEquals(1, header.getShort(22));
		assertEquals(8000, header.getInt(24));
		// 8000 Hz times 2 bytes per mono 16 bit sample.
		assertEquals(16000, header.getInt(28));
		assertEquals(16, header.getShort(34));
		assertEquals("data", new String(wav, 36, 4));
		assertEquals(voice.length, header.getInt(40));
		// Samples start right after the 44 byte header.
		assertArrayEquals(voice, Arrays.copyOfRange(wav, 44, wav.length));

		assertEquals(ChangeVoiceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void savedVoicesControlOpensTheList() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.textView3).performClick();
		assertEquals(SavedVoiceList.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
