package jp.co.imobile.sdkads.android;

/**
 * Stand-in for i-mobile's listener, which is not to be had here: ImobileSdkAd calls it with the
 * answer to showAd.
 */
public abstract class ImobileSdkAdListener {
	public abstract void onAdReadyCompleted();

	public abstract void onAdShowCompleted();

	public abstract void onAdCliclkCompleted();

	public abstract void onAdCloseCompleted();

	public abstract void onFailed(FailNotificationReason reason);
}
