/*
 * Splash screen that opens `StorePhoneData` right away with the extra `Id` set to
 * "savedvoicelist", then opens `MainActivity` after a five-second wait on a background thread.
 */
package com.almefen.changer.call.bogainc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

public class SplashActivity extends Activity {

	private long back_pressed;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		
		Intent intnt=new Intent(getBaseContext(),StorePhoneData.class);
		Bundle bndl= new Bundle();
		bndl.putString("Id", "savedvoicelist");
		intnt.putExtras(bndl);
		startActivity(intnt);
		
		Thread thread=new Thread(){
			public void run()
			{
				try {
					// An interrupted sleep is ignored, and the switch to `MainActivity` still
					// happens.
					sleep(5000);
				}
				catch(Exception ex){
					
				}
				Thread thread2=new Thread(){
					public void run()
					{
						  // Nothing opens once the user has left with back.
						  if(isFinishing()) return;
						  Intent i=new Intent(getApplicationContext(),MainActivity.class);
		                  // `CLEAR_TOP` and `finish` keep the splash screen off the back stack.
		                  i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                  startActivity(i);
		                  finish();
					}   
				};
				thread2.start();
		
			}
		};
		
		thread.start();
		
	}
	
	@Override
	public void onBackPressed() {
	    
		// Exit needs two presses within 2000 ms. For example, a press at t=0 shows the toast, and
		// a second press at t=1500 passes because 0+2000 > 1500.
		if (back_pressed + 2000 > System.currentTimeMillis()) 
			super.onBackPressed();
	    else 
	    	Toast.makeText(getBaseContext(), "Press one time again to exit!", Toast.LENGTH_SHORT).show();
	    
	    back_pressed = System.currentTimeMillis();
	}

}
