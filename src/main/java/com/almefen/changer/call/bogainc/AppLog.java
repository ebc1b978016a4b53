package com.almefen.changer.call.bogainc;

import android.util.Log;

/**
 * This class writes application log messages.
 */
public class AppLog {
	/**
	 * Application tag which is used in Application specific logs
	 */
	private static final String APP_TAG = "AudioRecorder";
	/**
	 * logString method logs a message at info level
	 *
	 * @param message text needs to log
	 *
	 * @return the value returned by Log.i
	 */
	public static int logString(String message){
		// Log.i returns the number of bytes written.
		return Log.i(APP_TAG, message);
	}
}
