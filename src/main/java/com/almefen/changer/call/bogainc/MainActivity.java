/*
 * A button toggles between startRecording and stopRecording by the volatile isRecording flag,
 * which is also the stop signal for a background thread that copies microphone chunks into an
 * in-memory byte stream. stopRecording clears the flag, joins that thread and releases the
 * recorder before reading the collected bytes, so writeWaveFile gets every chunk. writeWaveFile
 * builds the WAVE header with putText and putInt and then appends the samples. A second control
 * opens SavedVoiceList.
 */
package com.almefen.changer.call.bogainc;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records the voice into AudioRecorder/myvoice.wav (8000 Hz, mono, 16 bit PCM, the format
 * ChangeVoiceActivity plays) and then opens ChangeVoiceActivity.
 */
public class MainActivity extends Activity {

	/**
	 * RECORDER_SAMPLERATE also fills the header's rate and byte rate, but the header's channel and
	 * bit fields are fixed at mono and 16 bit, so changing the other two constants would leave the
	 * header describing another format.
	 */
	private static final int RECORDER_SAMPLERATE = 8000;
	private static final int RECORDER_CHANNELS = AudioFormat.CHANNEL_IN_MONO;
	private static final int RECORDER_AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;

	private AudioRecord recorder;
	private Thread recordingThread;
	/**
	 * Written on the UI thread and polled by the recording thread, so it is volatile and the loop
	 * sees the stop.
	 */
	private volatile boolean isRecording = false;
	/**
	 * Filled only by the recording thread; stopRecording reads it after join, which makes all
	 * those writes visible.
	 */
	private ByteArrayOutputStream samples;

	Button btnStart;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		btnStart = findViewById(R.id.btnStart);
		btnStart.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (isRecording)
					stopRecording();
				else
					startRecording();
			}
		});

		TextView savedTV = findViewById(R.id.textView3);
		savedTV.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, SavedVoiceList.class));
			}
		});
	}

	private void startRecording()
	{
		final int bufferSize = AudioRecord.getMinBufferSize(RECORDER_SAMPLERATE, RECORDER_CHANNELS, RECORDER_AUDIO_ENCODING);

		recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, RECORDER_SAMPLERATE,
				RECORDER_CHANNELS, RECORDER_AUDIO_ENCODING, bufferSize);
		recorder.startRecording();
		samples = new ByteArrayOutputStream();
		isRecording = true;

		recordingThread = new Thread() {
			public void run()
			{
				byte[] data = new byte[bufferSize];
				while (isRecording)
				{
					int read = recorder.read(data, 0, bufferSize);
					// read gives a byte count, or zero or a negative error code; only positive
					// counts are appended.
					if (read > 0)
						samples.write(data, 0, read);
				}
			}
		};
		recordingThread.start();

		btnStart.setText("Stop");
	}

	private void stopRecording()
	{
		// Clearing the flag and joining lets the loop finish its current read before the recorder
		// is stopped and released.
		isRecording = false;
		try {
			recordingThread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		recorder.stop();
		recorder.release();

		File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/AudioRecorder");
		dir.mkdirs();
		File file = new File(dir, "myvoice.wav");
		try {
			// An IOException is only logged; the button is still reset and ChangeVoiceActivity
			// still opened.
			writeWaveFile(file, samples.toByteArray());
			AppLog.logString("Recorded " + file.getPath());
		} catch (IOException e) {
			AppLog.logString("Recording not saved: " + e.getMessage());
		}

		btnStart.setText("Start");
		startActivity(new Intent(this, ChangeVoiceActivity.class));
	}

	/** Writes the 44-byte RIFF/WAVE header for 16 bit mono PCM, then the samples. */
	private void writeWaveFile(File file, byte[] pcm) throws IOException
	{
		// Mono 16 bit is 2 bytes per sample, so 8000 Hz gives 16000 bytes per second; block align
		// is likewise 2.
		int byteRate = RECORDER_SAMPLERATE * 2;
		byte[] header = new byte[44];
		putText(header, 0, "RIFF");
		// RIFF size counts everything after its first 8 bytes: 36 header bytes plus the data, so 8
		// sample bytes give 44.
		putInt(header, 4, 36 + pcm.length);
		putText(header, 8, "WAVE");
		putText(header, 12, "fmt ");
		putInt(header, 16, 16);
		// Offsets 20, 22, 32 and 34 hold 16 bit little-endian fields; setting only the low byte
		// works because each value is below 256 and the array starts zeroed.
		header[20] = 1; // PCM
		header[22] = 1; // mono
		putInt(header, 24, RECORDER_SAMPLERATE);
		putInt(header, 28, byteRate);
		header[32] = 2; // block align
		header[34] = 16; // bits per sample
		putText(header, 36, "data");
		putInt(header, 40, pcm.length);

		FileOutputStream out = new FileOutputStream(file);
		try {
			out.write(header);
			out.write(pcm);
		} finally {
			out.close();
		}
	}

	private static void putText(byte[] b, int at, String text)
	{
		for (int i = 0; i < 4; i++)
			b[at + i] = (byte) text.charAt(i);
	}

	private static void putInt(byte[] b, int at, int value)
	{
		// Little-endian: byte i takes bits 8i to 8i+7, so 8000 (0x1F40) is written 0x40, 0x1F, 0,
		// 0.
		for (int i = 0; i < 4; i++)
			b[at + i] = (byte) (value >> (8 * i));
	}
}
