// Stand-in for the ads library's full-screen ad: no ad network is reachable here, so no ad is
// ever loaded, isLoaded() stays false and the listener never fires.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public void setAdListener(AdListener listener) {
	}

	public boolean isLoaded() {
		// Always false here; the library's turns true once an ad loads.
		return false;
	}

	public void show() {
	}
}
