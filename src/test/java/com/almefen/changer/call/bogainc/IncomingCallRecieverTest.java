/*
 * Checks that the phone state receiver ignores ringing and idle but, once a call goes off hook,
 * switches audio to in-call mode with the speaker on, shows a toast and opens SavedVoiceList from
 * the application context.
 */
package com.almefen.changer.call.bogainc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IncomingCallRecieverTest {

	@Test
	public void offHookTurnsSpeakerOnAndOpensSavedVoices() {
		Application app = RuntimeEnvironment.getApplication();
		AudioManager audio = app.getSystemService(AudioManager.class);
		ShadowTelephonyManager phone = shadowOf(app.getSystemService(TelephonyManager.class));

		// The first broadcast goes through the application's broadcast delivery; idling the looper
		// lets the receiver run.
		app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
		ShadowLooper.idleMainLooper();
		// Android hands each later broadcast to a new receiver.
		new IncomingCallReciever().onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));

		// Ringing followed by idle must leave audio mode, speaker and started activities
		// untouched.
		phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
		ShadowLooper.idleMainLooper();
		assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
		assertFalse(audio.isSpeakerphoneOn());
		assertNull(shadowOf(app).getNextStartedActivity());

		phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		ShadowLooper.idleMainLooper();
		assertEquals(AudioManager.MODE_IN_CALL, audio.getMode());
		assertTrue(audio.isSpeakerphoneOn());
		assertEquals("PLEASE TURN ON SPEAKER", ShadowToast.getTextOfLatestToast());
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(SavedVoiceList.class.getName(), opened.getComponent().getClassName());
		// FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-activity context such
		// as the application.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags());
		// Two receivers have handled a broadcast, yet exactly one activity start is expected.
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
