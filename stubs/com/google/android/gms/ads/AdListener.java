// Stand-in for the ads library's listener: no ad ever loads here, so nothing calls it.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}

	public void onAdLoaded() {
	}
}
