package com.almefen.changer.call.bogainc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.Toast;

public class IncomingCallReciever extends BroadcastReceiver {

	
	 private Context mContext;
	 private Intent mIntent;
	 // Android makes a new receiver for each broadcast, so this is kept for all of them.
	 private static boolean listening;
	 
    @Override
    public void onReceive(Context context, Intent intent) {
        
        // These are kept for the listener, which runs after onReceive returns.
        mContext = context;
        mIntent = intent;
               
        // Regist for the Phone Call Listener
        TelephonyManager telManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        
        int events = PhoneStateListener.LISTEN_CALL_STATE;
        
        // The first broadcast registers a listener; it then follows every later call state.
        if (!listening)
        {
            telManager.listen(phoneStateListener, events);
            listening = true;
        }
        
    }

    private final PhoneStateListener phoneStateListener =new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
           
            switch(state){
                //when Off hook i.e in call
                case TelephonyManager.CALL_STATE_OFFHOOK:
                  
                    // Get Active number
                	mIntent.getStringExtra("android.intent.extra.PHONE_NUMBER");
                    
                    // Turn on the speaker
                    turn_on_speaker();
                    
                    break;
                default:
                    break;
                }
            // The speaker is turned on for every off-hook state, whether the call is incoming or
            // outgoing.
            super.onCallStateChanged(state, incomingNumber);
        }
    };
    
    public void turn_on_speaker()
    {
    	// Get AudioManager
    	AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
    	
		audioManager.setMode(AudioManager.MODE_IN_CALL);
		audioManager.setSpeakerphoneOn(true);
		
		open_app_screen();
    }
    
	public void open_app_screen()
	{
		showtoast("PLEASE TURN ON SPEAKER");
		
		Intent i = new Intent(mContext,SavedVoiceList.class);
		// NEW_TASK is required to start an activity from a receiver context, which is not an
		// Activity.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		mContext.startActivity(i);
	}
	
	
	public void showtoast(String str)
	{
		Toast.makeText(mContext,""+str,Toast.LENGTH_LONG).show();
	}
}
