package jp.co.imobile.sdkads.android;

/**
 * Stand-in for i-mobile's failure reasons, which are not to be had here: why ImobileSdkAd
 * could not show a spot.
 */
public enum FailNotificationReason {
	UNKNOWN_SPOT, STOPPED_SPOT
}
