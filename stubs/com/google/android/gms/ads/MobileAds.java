// Stand-in for the ads library's start-up call: there is no ad service to start here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

	/**
	 * Does nothing here; the library's starts the ads SDK.
	 */
	public static void initialize(Context context, String appId) {
	}
}
