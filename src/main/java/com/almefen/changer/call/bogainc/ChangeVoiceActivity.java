/*
 * Plays the recorded voice file from external storage in altered form and lets the user save a
 * named copy. Six preset handlers stream the file's bytes through an AudioTrack at a fixed sample
 * rate; two pitch handlers play it through a SoundPool at a changed rate. Every play, and every
 * long press, opens a naming dialog. A name copies the recording into AudioRecorder2 and hands the
 * name and the current FileValue to the database and the singleton, then opens StorePhoneData. The
 * fields at, sp, stream_id, music and program_status carry playback state between these calls.
 */
package com.almefen.changer.call.bogainc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;

public class ChangeVoiceActivity extends Activity {

	private InterstitialAd interstitial;

	AdRequest adRequest;

	
	TextView typeTV;
	
	private AlertDialog alertDialog;
	
	/**
	 * It is 0 until the first PlayFile call and 1 after. Only that first call reads the file into
	 * music and computes minBufferSize.
	 */
	int program_status= 0;
	boolean clicked_list_item = false;

	/**
	 * Holds the AudioTrack from the last PlayFile call; PlayFile stops and releases it before
	 * making the next one.
	 */
	private AudioTrack at;
	private int minBufferSize;
	
	protected String FileName;

	private SoundPool sp;
	
	/**
	 * Holds the value saved with a file name: a preset's sample rate, or 10 or 20 after a low or
	 * high pitch load. It stays 11025 if nothing has played.
	 */
	int FileValue = 11025;
	
	/**
	 * A value of 0 means no SoundPool stream has started. The load listener sets it, and the stop
	 * calls check it before touching sp.
	 */
	private int stream_id = 0;
	
	// The rate that the pitch sample plays at once it has loaded.
	private float pitch_rate;
	
	// Global
	SingletonClass obj = SingletonClass.getInstance();

	/**
	 * Set once a copy has been written to AudioRecorder2; from then on ChangePitch loads that copy
	 * instead of the raw recording.
	 */
	private boolean saved_file;
	private boolean pop = true;

	ArrayList<String> voices_lst = new ArrayList<String>();
	
	  // your SQLite Database
	MySQLiteHelper db = new MySQLiteHelper(this); 
	
	/**
	 * Holds the bytes of myvoice.wav, read once and written to every new AudioTrack.
	 */
	byte[] music ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_voice_new_screen);
		
		TextView t=findViewById(R.id.textView1);
		
		typeTV = findViewById(R.id.textView2);
		typeTV.setText("No Voice Type selected");
		
		Typeface typeface = Typeface.createFromAsset(getAssets(),"quick_bold_style.otf");
		t.setTypeface(typeface);
		
		MobileAds.initialize(this, getString(R.string.app_id));
		
		// Load an ad into the AdMob banner view.
		AdView adView = findViewById(R.id.adView);
		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		// Prepare the Interstitial Ad
		interstitial = new InterstitialAd(this);
		
		// Insert the Ad Unit ID
		interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));

		// Request for Ads
		adRequest = new AdRequest.Builder().build();

		// Load ads into Interstitial Ads
		interstitial.loadAd(adRequest);

		// The interstitial is shown as soon as it finishes loading, with no user action; closing
		// it does nothing.
		interstitial.setAdListener(new AdListener() {
			public void onAdClosed() {

			}

			@Override
			public void onAdLoaded() {

				if(interstitial != null && interstitial.isLoaded())
				{
					interstitial.show();
				}

			}});
		
		ImageView babyIV=findViewById(R.id.ImageView01);
		
		ImageView TenIV=findViewById(R.id.ImageView07);
		
		ImageView SixteenIV=findViewById(R.id.ImageView03);
		
		ImageView TweentyFiveIV=findViewById(R.id.ImageView05);
		
		ImageView ThirtyFiveIV=findViewById(R.id.imageView4);
		
		ImageView PrankIV=findViewById(R.id.ImageView04);
		
		ImageView LowPitchIV=findViewById(R.id.ImageView02);
		
		ImageView HighPitchIV=findViewById(R.id.ImageView06);
		
		
		// Each long-press listener shows a prompt and opens the naming dialog. Returning false
		// leaves the press unconsumed, so a click on the same view can still fire on release.
		babyIV.setOnLongClickListener(new View.OnLongClickListener() 
		{
		    
		    public boolean onLongClick(View v) 
		    {
		    	
		    	ShowToast("Save Baby Voice ?");
	        	
		    	RenameFileToSave();
		    	
		        return false;
		    }
		});


		TenIV.setOnLongClickListener(new View.OnLongClickListener() 
		{
		    
		    public boolean onLongClick(View v) 
		    {
		    	
		    	ShowToast("Save 10 years girl Voice ?");
	        	
		    	RenameFileToSave();
		    	
		        return false;
		    }
		});

		SixteenIV.setOnLongClickListener(new View.OnLongClickListener() 
		{
		    
		    public boolean onLongClick(View v) 
		    {
		    	
		    	ShowToast("Save 16 years girl Voice ?");
	        	
		    	RenameFileToSave();
		    	
		        return false;
		    }
		});
		
		TweentyFiveIV.setOnLongClickListener(new View.OnLongClickListener() 
		{
		    
		    public boolean onLongClick(View v) 
		    {
		    	
		    	ShowToast("Save 25 years girl Voice ?");
	        	
		    	RenameFileToSave();
		    	
		        return false;
		    }
		});
		
		ThirtyFiveIV.setOnLongClickListener(new View.OnLongClickListener() 
		{
		    
		    public boolean onLongClick(View v) 
		    {
		    	
		    	ShowToast("Save 35 years girl Voice ?");
	        	
		    	RenameFileToSave();
		    	
		        return false;
		    }
		});
		
		PrankIV.setOnLongClickListener(new View.OnLongClickListener() 
		{
		    
		    public boolean onLongClick(View v) 
		    {
		    	
		    	ShowToast("Save Prank years girl Voice ?");
	        	
		    	RenameFileToSave();
		    	
		        return false;
		    }
		});
		
		LowPitchIV.setOnLongClickListener(new View.OnLongClickListener() 
		{
		    
		    public boolean onLongClick(View v) 
		    {
		    	
		    	ShowToast("Save Low Pitch girl Voice ?");
	        	
		    	RenameFileToSave();
		    	
		        return false;
		    }
		});
		
		HighPitchIV.setOnLongClickListener(new View.OnLongClickListener() 
		{
		    
		    public boolean onLongClick(View v) 
		    {
		    	
		    	ShowToast("Save High Pitch girl Voice ?");
	        	
		    	RenameFileToSave();
		    	
		        return false;
		    }
		});
		
	}
	
	/**
	 * These are sample rates in hertz, used by PlayFile as the AudioTrack rate. The bytes play as
	 * if recorded at that rate, so a larger value plays faster and higher; for example, 18500 runs
	 * about 1.4 times the speed of 13155.
	 */
	int baby_freq = 18500;
	int ten_year_freq = 15800;
	int sixteen_year_freq = 14499;
	int tweenty_five_year_freq = 13999;
	int thirty_five_year_freq = 13155;
	int orginal_freq=110222;
	int prank_freq=8000;
	
	public void play_baby(View v)
	{
		PlayFile(baby_freq);
		
		typeTV.setText("Baby Voice");
	}
	
	public void play_10_year(View v)
	{
		PlayFile(ten_year_freq);
		
		typeTV.setText("10 Years Girl Voice");
	}
	
	public void play_16_year(View v)
	{
		PlayFile(sixteen_year_freq);
		
		typeTV.setText("16 Years Girl Voice");
	}
	
	public void play_25_year(View v)
	{
		PlayFile(tweenty_five_year_freq);
		
		typeTV.setText("25 Years Girl Voice");
	}
	
	public void play_35_year(View v)
	{
		PlayFile(thirty_five_year_freq);
		
		typeTV.setText("35 Years Girl Voice");
	}
	
	public void play_prank(View v)
	{
		PlayFile(prank_freq);
		
		typeTV.setText("Prank Voice");
	}
	
	public void play_low_pitch(View v)
	{
		ChangePitch("low");
		
		typeTV.setText("Low-Pitch Girl Voice");
	}
	
	public void play_high_pitch(View v)
	{
		ChangePitch("high");
		typeTV.setText("High-Pitch Girl Voice");
	}
	
	/**
	 * Plays the recording through a new SoundPool at rate 0.5 for "low" and 1.2 for any other
	 * type. The listener reads the pitch_rate field when loading completes rather than taking a
	 * copy, so the rate set below applies. A failed load shows a toast and leaves FileValue and
	 * pitch_rate unchanged.
	 */
	public void ChangePitch(String type)
	{
		int sound_id;
		
		RenameFileToSave();
		
		// A new SoundPool is made on every call; the previous one is released first.
		if (sp != null)
		{
			sp.release();
		}
		sp = new SoundPool(1,AudioManager.STREAM_MUSIC,0);
		
		// Loading is asynchronous, so the sample plays once it has loaded. The stream id is kept so
		// the stop calls can end it.
		sp.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
				if (status == 0)
				{
					stream_id = soundPool.play(sampleId,1,1,0,0,pitch_rate);
				}
			}
		});
				
		if (saved_file==true)
		{
			// Read the File from the Sdcard
			sound_id=sp.load(Environment.getExternalStorageDirectory().getPath()+"/AudioRecorder2/"+FileName+".wav",0);
		}
		else
		{
			// Read the File from the Sdcard
			sound_id=sp.load(Environment.getExternalStorageDirectory().getPath()+"/AudioRecorder/myvoice.wav",0);
		}
		
		// Any type other than "low", in any letter case, takes the high branch.
		if (type.equalsIgnoreCase("low"))
		{
			// SoundPool.load returns 0 on failure.
			if (sound_id != 0)
			{
				FileValue=10;

				// A rate of 0.5 plays at half speed, which lowers the pitch by an octave.
				pitch_rate = 0.5f;
			}
			else
			{
				ShowToast("Please Try Again.");
			}

		}
		else
		{
			if (sound_id != 0)
			{
				FileValue=20;

				// A rate of 1.2 raises the pitch.
				pitch_rate = 1.2f;
			}
			else
			{
				ShowToast("Please Try Again.");
			}
		}
	}
	
	/**
	 * Stops any current AudioTrack or SoundPool stream, then plays music on a fresh AudioTrack at
	 * freq_value. The file is read and the buffer size computed only on the first call. Later
	 * calls reuse both, so a recording changed on disk afterwards is not picked up here.
	 */
	public void PlayFile(int freq_value)
	{
		
		RenameFileToSave();
		
		// Stop any playback in progress

		if (at!=null)
		{
			at.stop();
			at.release();
		}
			
		if (stream_id != 0)
		{
			sp.stop(stream_id);
		}
		
		FileValue=freq_value;
		
		if(program_status==0){

			// The counter is raised before loading, so a failed read is not retried; later calls
			// play whatever music holds.
			program_status+=1;

			// Calculate the minimum buffer size, as we do not know it otherwise
			// NB: We calculate it for mono, 8000Hz, 16 Bit
			minBufferSize = AudioTrack.getMinBufferSize(8000,
					AudioFormat.CHANNEL_CONFIGURATION_MONO,
					AudioFormat.ENCODING_PCM_16BIT);

			// The recorded file is read once into memory

			File file = new File(
					Environment.getExternalStorageDirectory().getPath()+"/AudioRecorder/myvoice.wav");

			InputStream is = null;
			BufferedInputStream bis = null;
			DataInputStream dis = null;
			try {
				is = new FileInputStream(file);

				bis = new BufferedInputStream(is, 8000);
				dis = new DataInputStream(bis);

			} catch (FileNotFoundException e1) {
				ShowToast("fILE NOT FOUND:" + e1.getMessage());
			}

			int i = 0;

			// the byte array we will play
			music = new byte[(int) file.length()];
			// dis is null only when opening failed, and then music keeps its zero bytes. A missing
			// file has length 0, so music is empty and the track gets nothing.
			if (dis != null) {
				try {

					// Read the data from the dis into the byte array
					while (dis.available() > 0) {
						// Reads one byte at a time from the 8000-byte buffered stream; i ends as
						// the count of bytes read.
						music[i] = dis.readByte();
						
						i++;
					}
					

				} catch (IOException e) {
					ShowToast("I/O Exception:" + e.getMessage());
				}

				try {
					// close all streams
					dis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// Create an AudioTrack object
		at = new AudioTrack(AudioManager.STREAM_MUSIC, freq_value,
				AudioFormat.CHANNEL_CONFIGURATION_MONO,
				AudioFormat.ENCODING_PCM_16BIT, minBufferSize,
				AudioTrack.MODE_STREAM);

		// Start playback
		at.play();

		// Write the byte array to the track
		play_in_background(music);

	}
	
	public void ShowToast(String str)
	{
		Toast.makeText(getApplicationContext(),str,Toast.LENGTH_LONG).show();
	}
	
	/**
	 * Writes the whole array on a background task, since a write to a streaming track blocks until
	 * the data is queued. The task uses the field at as it stands when it runs.
	 */
	public void play_in_background(final byte[] music) 
	{

		AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {

			@Override
			protected String doInBackground(Void... params) {

				// write the byte array to the track
				at.write(music, 0, music.length);
				return null;

			}

			@Override
			protected void onPostExecute(final String token) {

			}

		};

		task.execute();

	}
	
	/**
	 * Shows a non-blocking dialog asking for a name, so any playback already started keeps
	 * running. Save with a non-empty name calls SaveFile, and an empty name shows a toast and
	 * opens a new dialog. Cancel only shows a toast.
	 */
	private void RenameFileToSave() 
	{

		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		alert.setMessage("Save File as:");

		// Set an EditText view to get user input
		final EditText input = new EditText(this);

		alert.setView(input);

		alert.setPositiveButton("Save", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

				try {

					FileName = input.getText().toString();

					if (FileName.length() > 0) {

						SaveFile();

					} else {

						ShowToast("Please write proper name:");

						RenameFileToSave();

					}

					dialog.dismiss();

				} catch (NumberFormatException e) {
					Toast.makeText(getApplicationContext(),
							"Error :" + e.getMessage(), Toast.LENGTH_LONG)
							.show();
				}

			}
		});

		alert.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

						ShowToast("File Discarded.");

						dialog.dismiss();

					}
				});

        alert.show();

	}
	
	/**
	 * Copies the raw recording, not the altered sound, to AudioRecorder2 under the typed name plus
	 * .wav; for example, "joke" becomes AudioRecorder2/joke.wav. A failed copy only prints the
	 * stack trace, so nothing is stored and saved_file keeps its value.
	 */
	public void SaveFile() 
	{

			String sourcePath = Environment.getExternalStorageDirectory()
					.getPath() + "/AudioRecorder/myvoice.wav";

			File source = new File(sourcePath);

			String destinationPath = Environment.getExternalStorageDirectory()
					.getPath()
					+ "/AudioRecorder2/"
					+ FileName
					+ ".wav";

			File destination = new File(destinationPath);
			
			try {
				FileUtils.copyFile(source, destination);
				
				// Only a copy that exists is marked saved and stored.
				saved_file = true;
				
				CallStoreDataClass();
			} catch (IOException e) {

				e.printStackTrace();
			}

	}
	
	/**
	 * Stores the name with FileValue as text in the database and passes the int to the singleton,
	 * then opens StorePhoneData with Id "storedata". For example, after the baby preset the row is
	 * (name, "18500").
	 */
	public void CallStoreDataClass()
	{
		db.AddFile(FileName, ""+FileValue);
		
		obj.StoreData(FileName,FileValue);
		
		Intent intnt=new Intent(getBaseContext(),
				StorePhoneData.class);
		
		Bundle bndl = new Bundle();
		bndl.putString("Id", "storedata");
		intnt.putExtras(bndl);
		
		startActivity(intnt);
		
	}
	
	/**
	 * Shows a playing notice whose Stop button stops the current AudioTrack; at must already be
	 * set, so PlayFile must have run.
	 */
	public void show_dialog()
	{
		alertDialog = new AlertDialog.Builder( ChangeVoiceActivity.this).create();
		alertDialog.setMessage("Your's record voice is playing");
		alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Stop",
		new DialogInterface.OnClickListener() {
		
		      public void onClick(DialogInterface dialog, int which) 
		      {
		    	  
		            at.stop();
		            
		            dialog.dismiss();
		      }
		});
		alertDialog.show();
	}

	/**
	 * A program_status above 0 means PlayFile has created an AudioTrack, so at is set. After
	 * stopping playback, this opens StorePhoneData with Id "savedvoicelist" and closes the screen.
	 */
	@Override
	public void onBackPressed()
	{
		
		// Stop any playback in progress

		if (program_status>0)
		{
			at.stop();
		}
			
		if (stream_id != 0)
		{
			sp.stop(stream_id);
		}
		
		Intent intnt=new Intent(getBaseContext(),
				StorePhoneData.class);
		
		Bundle bndl = new Bundle();
		bndl.putString("Id", "savedvoicelist");
		intnt.putExtras(bndl);
		
		startActivity(intnt);
		
        finish();
	}
	
	/**
	 * Stops playback as onBackPressed does, but only closes this screen and opens nothing.
	 */
	public void go_back(View v)
	{
		// Stop any playback in progress

		if (at!=null)
		{
			at.stop();
		}

		if (stream_id != 0)
		{
			sp.stop(stream_id);
		}
		
        finish();
	}
	
	/**
	 * Inflates a fresh simplerow for every row, ignoring the recycled view, and fills only
	 * rowTextView with the name at that position.
	 */
	public class CustomListAdapter extends ArrayAdapter<String>{

		private final Activity context;
		private final String[] itemname;
		private final  Integer[] imgid;

		public CustomListAdapter(Activity context, String[] itemname, Integer[] imgid) {
			super(context, R.layout.simplerow, itemname);

			this.context=context;

			this.itemname=itemname;

			this.imgid=imgid;
		}
		
		public View getView(int position,View view,ViewGroup parent) {

			LayoutInflater inflater=context.getLayoutInflater();

			View rowView=inflater.inflate(R.layout.simplerow, null,true);

			TextView txtTitle = rowView.findViewById(R.id.rowTextView);

			txtTitle.setText(itemname[position]);

	        return rowView;

	        }
		
		
	}
	
}
