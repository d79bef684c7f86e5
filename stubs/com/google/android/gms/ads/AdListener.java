package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's listener, which is not to be had here: AdView calls it with the answer
 * to loadAd.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
