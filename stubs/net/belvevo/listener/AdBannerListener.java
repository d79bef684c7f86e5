package net.belvevo.listener;

import net.belvevo.view.AdBanner;

/**
 * Stand-in for Belvevo's banner listener, which is not to be had here: AdBanner calls it with
 * the answer to load.
 */
public abstract class AdBannerListener {
	public abstract void onReceiveAd(AdBanner banner);

	public abstract void onFailure(AdBanner banner, Exception e);

	public abstract void onTapAd(AdBanner banner);

	public abstract void onBackApplication(AdBanner banner);
}
