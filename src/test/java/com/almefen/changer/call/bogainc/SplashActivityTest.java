/*
 * Checks SplashActivity's start-up: it starts StorePhoneData at once to load the saved voice list,
 * opens MainActivity with only FLAG_ACTIVITY_CLEAR_TOP after at least five seconds of real time,
 * and needs two back presses to exit.
 */
package com.almefen.changer.call.bogainc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void loadsListThenOpensMainAfterFiveSecondsAndExitsOnDoubleBack() throws Exception {
		long start = System.currentTimeMillis();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

		Intent store = shadowOf(splash).getNextStartedActivity();
		assertEquals(StorePhoneData.class.getName(), store.getComponent().getClassName());
		assertEquals("savedvoicelist", store.getStringExtra("Id"));
		// Nothing else starts right away; MainActivity comes only after the delay.
		assertNull(shadowOf(splash).getNextStartedActivity());

		// A single press only toasts.
		splash.onBackPressed();
		assertEquals("Press one time again to exit!", ShadowToast.getTextOfLatestToast());
		assertFalse(splash.isFinishing());

		Intent main = null;
		// Polls wall-clock time for up to 8 seconds, idling the looper so the delayed start can
		// run.
		while (main == null && System.currentTimeMillis() - start < 8000) {
			Thread.sleep(100);
			ShadowLooper.idleMainLooper();
			main = shadowOf(splash).getNextStartedActivity();
		}
		assertTrue(System.currentTimeMillis() - start >= 5000);
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags());

		// A fresh splash shows that two presses in a row finish it.
		SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
		again.onBackPressed();
		again.onBackPressed();
		assertTrue(again.isFinishing());
	}
}
