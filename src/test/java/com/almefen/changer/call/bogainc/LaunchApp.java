/*
 * Follows the chain of activity starts from the launcher entry: each started intent is built and
 * set up, then waitForStartedActivity polls the application for the next one until none arrives
 * within seven seconds. Activities that are finishing after setup, such as ones that only update
 * data, never become top; the last one still open is named and its visible texts printed.
 */
package com.almefen.changer.call.bogainc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: Robolectric is the Android host here. Run with `mvn -q test -Dtest=LaunchApp`.
 * Finds the launcher activity through the PackageManager, starts it, starts each activity the app
 * asks for, and prints the texts of the screen that ends on top.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
		// The first match is taken; with no launcher activity, get(0) throws.
		launcher.setClassName(launcher.getPackage(), found.get(0).activityInfo.name);

		Activity top = null;
		Intent next = launcher;
		while (next != null) {
			// Intents without an explicit component are logged and not started.
			if (next.getComponent() == null) {
				System.out.println("asked for (not an activity of the app): " + next);
			} else {
				Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
				Activity started = Robolectric.buildActivity(type, next).setup().get();
				System.out.println("started " + type.getSimpleName() + " " + next.getExtras());
				if (!started.isFinishing())
					top = started;
			}
			// Seven seconds outlasts the five second splash delay that SplashActivityTest
			// measures.
			next = waitForStartedActivity(7000);
		}
		System.out.println("on screen: " + top.getClass().getSimpleName());
		printTexts(top.getWindow().getDecorView());
	}

	private static Intent waitForStartedActivity(long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			// Each pass runs due main looper tasks before checking, so delayed starts posted there
			// can fire.
			ShadowLooper.idleMainLooper();
			Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (intent != null)
				return intent;
			Thread.sleep(100);
		}
		return null;
	}

	private static void printTexts(View view) {
		// isShown skips views hidden themselves or under a hidden parent; children are visited
		// depth-first.
		if (view instanceof TextView && view.isShown())
			System.out.println("  text: " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printTexts(((ViewGroup) view).getChildAt(i));
	}
}
