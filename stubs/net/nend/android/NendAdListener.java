package net.nend.android;

/**
 * Stand-in for nend's listener, which is not to be had here: NendAdView calls it with the answer
 * to loadAd.
 */
public interface NendAdListener {
	void onReceiveAd(NendAdView nendAdView);

	void onFailedToReceiveAd(NendAdView nendAdView);

	void onClick(NendAdView nendAdView);

	void onDismissScreen(NendAdView nendAdView);
}
