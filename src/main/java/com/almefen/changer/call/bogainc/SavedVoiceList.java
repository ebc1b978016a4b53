/*
 * Lists saved recordings from a database helper and lets the user play, share or delete each one.
 * Names and stored values come in as two parallel lists and are copied into the `FileName` and
 * `FileValues` arrays, which are indexed by list position. Each name maps to
 * `AudioRecorder2/<name>.wav` under external storage. A value of 10 or 20 plays the file through a
 * `SoundPool` at a changed rate. Any other value is used as the sample rate of an `AudioTrack`
 * that streams the raw file bytes. The click, delete and back handlers stop whichever player is
 * active before going on.
 */
package com.almefen.changer.call.bogainc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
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

public class SavedVoiceList extends Activity {
	
	/**
	 * Shared holder; deleting a file records that file's value here through `SetDeleting_value`.
	 */
	SingletonClass obj=SingletonClass.getInstance();
	/**
	 * Parallel to `FileValues`: index i in both arrays is row i of the list. They are rebuilt from
	 * the lists after every removal.
	 */
	String [] FileName;
	int [] FileValues;
	
	ListView listvw;
	private ArrayAdapter<String> listAdapter;
	
	private AudioTrack at;
	private SoundPool sp;
	/**
	 * Zero means no `SoundPool` stream has started, so `sp.stop` is only called once a stream
	 * exists.
	 */
	private int stream_id=0;
	private float pitch_rate;
	private int minBufferSize;
	/**
	 * Counts `PlayFile` calls. A value above zero guarantees `at` was created, which is why stop
	 * calls are guarded by it.
	 */
	private int program_status=0;
	private boolean pop=true;
	private boolean saved_file;
	
	private InterstitialAd interstitial;
	
	MySQLiteHelper db= new MySQLiteHelper(this);
	ArrayList<String> myFilesName=new ArrayList<String>();
	ArrayList<String> myFilesValue=new ArrayList<String>();
	
	protected ImageView play;
	protected ImageView delete;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.saved_voice_list);
		
		TextView t=findViewById(R.id.TextView01);
		Typeface typeface=Typeface.createFromAsset(getAssets(), "quick_bold_style.otf");
		t.setTypeface(typeface);
		
		MobileAds.initialize(this, getString(R.string.app_id));
	    AdView adView=findViewById(R.id.adView);
	    AdRequest adRequest= new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	    
	    interstitial= new InterstitialAd(this);
	    interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
	    adRequest= new AdRequest.Builder().build();
	    interstitial.loadAd(adRequest);
	    
	    interstitial.setAdListener(new AdListener(){

			@Override
			public void onAdClosed() {
			}
			
			@Override
			public void onAdLoaded() {
				if (interstitial != null && interstitial.isLoaded()) {
		            interstitial.show();
		        }
			}
	    	
	    });
				
		listvw=findViewById(R.id.listView1);	
		listvw.setDivider(null);
		listvw.setDividerHeight(0);
	
		// If there are no records, the arrays stay null, no adapter is set and only a toast is
		// shown.
		myFilesName=db.GetFileNames();
		myFilesValue=db.GetFileValues();
		
		if(myFilesName.size()>0)
		{
			FileValues = new int[myFilesValue.size()];
			FileName= new String[myFilesName.size()];
			
			for(int i=0;i<myFilesName.size();i++)
			{
				FileName[i]=""+myFilesName.get(i);
				// The stored value arrives as text and is parsed to int. A non-numeric value would
				// throw here.
				FileValues[i]=Integer.parseInt(""+myFilesValue.get(i));
			}
			
			Adapter_Show_Saved_Voice_list_Adapter adapter=new Adapter_Show_Saved_Voice_list_Adapter(this, 0, myFilesName);
			listAdapter=adapter;
			listvw.setAdapter(adapter);
		}
		else
			ShowToast("Sorry, There is no record voice found");
		
		listvw.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int pos,long id) {
				
				play=view.findViewById(R.id.ImageView01);
				delete=view.findViewById(R.id.imageView1);
				
				// A row whose file is gone from storage is dropped from the database and the list
				// instead of being played.
				File file= new File(Environment.getExternalStorageDirectory()+"/AudioRecorder2/"+FileName[pos]+".wav");
				if(file.exists())
				{
					Share_Voice(file);
					play.setBackgroundResource(R.drawable.stop_button);
					
					if(program_status>0)
					{
						at.stop();
					}
					// Both players are stopped first, so only one recording sounds at a time.
					if(stream_id!=0)sp.stop(stream_id);
					// values 10 and 20 are played through SoundPool with a changed rate
					if(FileValues[pos]==10 || FileValues[pos]==20 ){
					     ChangePitch(FileValues[pos],FileName[pos]);
					}
					else
						PlayFile(FileValues[pos],FileName[pos]);
					
				}
				else
				{
					// After the removal, the arrays are rebuilt so positions match the shortened
					// lists.
					db.DeleteFile(FileName[pos]);
					myFilesName.remove(pos);
					myFilesValue.remove(pos);
					
					FileName = new String[myFilesName.size()];
					FileValues = new int[myFilesValue.size()];
					
					for(int i=0;i<myFilesName.size();i++)
					{
						FileName[i]=""+myFilesName.get(i);
						FileValues[i]=Integer.parseInt(""+myFilesValue.get(i));
					}
					
					listAdapter.notifyDataSetChanged();
				}
				
			
			// The play and delete listeners are attached to the tapped row's views on each tap, so
			// they only work on rows that have been tapped.
			play.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					
					if(at!=null)at.stop();
					if(stream_id!=0)sp.stop(stream_id);
					
					play.setBackgroundResource(R.drawable.play_button);
					
				}
			});
			
			delete.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					
					if(program_status>0)
					{
						at.stop();
					}
					if(stream_id!=0)sp.stop(stream_id);
					
					play.setBackgroundResource(R.drawable.play_button);
					
					DeletePermission(pos);
					
				}
			});
				
			}
		}); 
		
		CreateDirectories();
		
		listvw.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View v, int pos, long id) {
				
				// A long press only shares the file. Returning false lets the click handling go on
				// as well.
				File file= new File(Environment.getExternalStorageDirectory()+"/AudioRecorder2/"+FileName[pos]+".wav");
				ShowToast("Sharing File");
				Share_Voice(file);
				return false;
			}
		});
        
	}
	
	/**
	 * Sends the file as a stream URI in an `ACTION_SEND` intent, letting the user choose the
	 * receiving app.
	 */
	public void Share_Voice(File f)
	{
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("audio/mp3*");
		share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
		startActivity(Intent.createChooser(share, "Share Sound File"));
	}
	/**
	 * Makes sure the `AudioRecorder2` folder exists, creating any missing parent folders too.
	 */
	public void CreateDirectories()
	{
		String dir_path=Environment.getExternalStorageDirectory().getPath()+"/AudioRecorder2/";
		String media_dir_path=Environment.getExternalStorageDirectory().getPath()+"/AudioRecorder2/";
		
		File dir= new File(""+dir_path);
		File media_dir= new File(""+media_dir_path);
		
		if(!dir.exists())
			dir.mkdirs();
		if(!media_dir.exists())
			media_dir.mkdirs();
	}
	
	/**
	 * Asks for confirmation first. Only "Yes" deletes the file, the database row and the list
	 * entries, then reopens this screen so the list reloads.
	 */
	public void DeletePermission(final int pos)
	{
	  AlertDialog alertDialog = new AlertDialog.Builder(SavedVoiceList.this).create();
	  alertDialog.setTitle("Delete the file");
	  alertDialog.setMessage("Are you sure to delete it?");

	  alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
	      public void onClick(DialogInterface dialog, int which) {
	    	  
	    	  File output_file= new File(Environment.getExternalStorageDirectory()+"/AudioRecorder2/"+FileName[pos]+".wav");
	    	  output_file.delete();
	        
	    	  obj.SetDeleting_value(FileValues[pos]);
	    	  db.DeleteFile(FileName[pos]);
				
				myFilesName.remove(pos);
				myFilesValue.remove(pos);
			
				ShowToast("File deleted successfyly.");
			
				if(program_status>0)
				{
					at.stop();
				}
				if(stream_id!=0)sp.stop(stream_id);
				
				FileName = new String[myFilesName.size()];
		 		FileValues = new int[myFilesValue.size()];
					
		 		for(int i=0;i<myFilesName.size();i++)
		 		{
		 			FileName[i]=""+myFilesName.get(i);
		 			FileValues[i]=Integer.parseInt(""+myFilesValue.get(i));
		 		}
		 	 
		 		// Starting a new instance rebuilds the list from the database rather than patching
		 		// the adapter.
		 		Intent i = new Intent(getApplicationContext(),SavedVoiceList.class);
				 i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				 i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				 startActivity(i);
	            dialog.dismiss(); 
	            
	          
	      }
	  });

	  alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
	      public void onClick(DialogInterface dialog, int which) {
	          dialog.dismiss();
	      }
	  });

	  alertDialog.show();
	 
	}
	@Override
	public void onBackPressed() {
		
		if(program_status>0){

			at.stop();
		}
		if(stream_id!=0)sp.stop(stream_id);
		
		finish();
	}
	 /**
	  * Plays the file through a new single-stream `SoundPool`, releasing any previous one first.
	  * Value 10 gives rate 0.5, about half speed and lower pitch. Value 20 gives rate 1.2, faster
	  * and higher.
	  */
	 public void ChangePitch(int value,String name)
     {     
		 if(sp!=null)sp.release();
		 sp=new SoundPool(1,AudioManager.STREAM_MUSIC,0);
		 // the sample plays once it has loaded, and its stream id is kept so stop can end it
		 sp.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener(){
			 @Override
			 public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
				 // Status 0 means the load succeeded. The stream id is stored so the stop handlers
				 // can end it.
				 if(status==0)stream_id=soundPool.play(sampleId, 1, 1, 0, 0, pitch_rate);
			 }
		 });
         // `load` returns 0 on failure, which the branches below turn into a "try again" toast.
         int sound_id=sp.load(Environment.getExternalStorageDirectory().getPath()+"/AudioRecorder2/"+name+".wav", 0);
        
         if(value==10)	{
        	       if(sound_id!=0)
          		    	pitch_rate=0.5f; 
                 else
              	   	ShowToast("Please Try Again.");
         }
         else
         {
              if(sound_id!=0)
               	 pitch_rate=1.2f; 
              else
            		ShowToast("Please Try Again.");
         } 
     }
	byte music[];
    /**
     * Reads the whole file into memory and streams it through a new mono 16-bit `AudioTrack` at
     * `freq_value` Hz. For example, a value of 16000 plays at 16000 Hz, and a different value
     * plays the same bytes faster or slower.
     */
    public void PlayFile(int freq_value,String name)
    {
    	program_status++;
    	// The minimum buffer is computed for 8000 Hz, whatever rate the track is created with
    	// below.
    	minBufferSize= AudioTrack.getMinBufferSize(8000,AudioFormat.CHANNEL_CONFIGURATION_MONO,AudioFormat.ENCODING_PCM_16BIT );
    
		DataInputStream dis = null;
	    File file=new File(Environment.getExternalStorageDirectory()+"/AudioRecorder2/"+name+".wav");
  	    int i=0;
    
	    try {
			InputStream is =new FileInputStream(file);
			BufferedInputStream bis=new BufferedInputStream(is,8000);
			dis=new DataInputStream(bis);
		} catch (FileNotFoundException e1) {
			ShowToast("fILE NOT FOUND:"+e1.getMessage());
		}
	    
	    // The buffer is sized to the file length, and the loop fills it one byte at a time until
	    // the stream reports nothing available.
	    music=new byte[(int)file.length()];
		
  	    try {
			while(dis.available()>0)
			{
				music[i]=dis.readByte();
				i++;
			}
		} catch (IOException e) {
			ShowToast("I/O Exception:"+e.getMessage());
		}
		try {
			dis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	   
	    // Releases the previous track so only one `AudioTrack` is held at a time.
	    if(at!=null)at.release();
	    at=new AudioTrack(AudioManager.STREAM_MUSIC,freq_value,AudioFormat.CHANNEL_CONFIGURATION_MONO,AudioFormat.ENCODING_PCM_16BIT, minBufferSize, AudioTrack.MODE_STREAM);    
	    at.play();
	    
	    play_in_background(music);
    }
     /**
      * Writes the buffer on a background task so the UI thread is not blocked. In stream mode,
      * `write` blocks until all bytes are queued.
      */
     public void play_in_background(final byte[] music)
     {  
    	 AsyncTask<Void, Void, String> task=new AsyncTask<Void, Void, String>(){

    		 @Override
    		 protected String doInBackground(Void... params) {
    			 
    			 play.setBackgroundResource(R.drawable.stop_button);
     			 at.write(music, 0, music.length); 

 				return null;
    		  }

    		 @Override
    		 protected void onPostExecute(String t)
    		 {
    			 // Runs once `write` has returned, switching the row icon back to play.
    			 play.setBackgroundResource(R.drawable.play_button); 
    		 }
    		 
    	 };

    	 task.execute();
     }
     public void go_back(View v)
     {
		finish();
     }
    
	public void ShowToast(String message)
	{
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
	}
	
/**
 * Row adapter that inflates `simplerow2` for every call without reusing `view`, and sets only the
 * title text.
 */
public class CustomListAdapter extends ArrayAdapter<String> {
 
private final Activity context;
private final String[] itemname;
private final Integer[] imgid;
 
public CustomListAdapter(Activity context, String[] itemname, Integer[] imgid) {
	
super(context, R.layout.simplerow2, itemname);
 
	this.context=context;
	this.itemname=itemname;
	this.imgid=imgid;
}
 
@Override
@SuppressLint("ViewHolder")
public View getView(int position,View view,ViewGroup parent) {
	
LayoutInflater inflater=context.getLayoutInflater();
View rowView=inflater.inflate(R.layout.simplerow2, null,true);
 
TextView txtTitle = rowView.findViewById(R.id.rowTextView);
ImageView view1 = rowView.findViewById(R.id.imageView1);

txtTitle.setText(itemname[position]);
 


return rowView;
};
}
}
