/*
 * Wraps an i-mobile inline banner behind CommonInterface, and create must be called before
 * anything else. It registers the spot with the ids from SpotParams, binds this listener to that
 * spot, starts fetching and shows the ad inside BannerSub.mainLayout. The SDK then reports through
 * onAdShowCompleted or onFailed, which forward to BannerSub. Show and resume start every spot,
 * while hide and pause stop every spot.
 */
package imobile;

import com.ixtadex.SlimeQuest.AppActivity;
import com.ixtadex.SlimeQuest.BannerSub;
import com.ixtadex.SlimeQuest.CommonInterface;

import jp.co.imobile.sdkads.android.FailNotificationReason;
import jp.co.imobile.sdkads.android.ImobileSdkAd;
import jp.co.imobile.sdkads.android.ImobileSdkAdListener;

public class ImobileADBanner extends ImobileSdkAdListener implements CommonInterface{
	ImobileSdkAdListener imobileSdkAdListener;
	
	public void create(){
		// i-mobileの広告スポットの登録
		ImobileSdkAd.registerSpotInline(AppActivity.me,
				SpotParams.PUBLISHER_ID,
				SpotParams.MEDIA_ID, 
				SpotParams.BANNER_SPOT_ID);

		// Listener設定
		ImobileSdkAd.setImobileSdkAdListener(SpotParams.BANNER_SPOT_ID, this);

		// 広告の取得開始
		ImobileSdkAd.start(SpotParams.BANNER_SPOT_ID);
		// viewの追加
        ImobileSdkAd.showAd(AppActivity.me, SpotParams.BANNER_SPOT_ID, BannerSub.mainLayout, true);

	}
	
	@Override
	public void onAdReadyCompleted() {            
	}
	/**
	 * BannerSub is told of success only once an ad has been shown, not when it is merely ready.
	 */
	@Override
	public void onAdShowCompleted() {
        BannerSub.adViewDidReceiveAd();
	}
	@Override
	public void onAdCliclkCompleted() {
	}
	@Override
	public void onAdCloseCompleted() {
	}	
	@Override
	public void onFailed(FailNotificationReason reason) {
        BannerSub.adViewDidReceiveError();
	}
	
	@Override
	public void show() {
		ImobileSdkAd.startAll();
	}
	
	@Override
	public void hide() {
		ImobileSdkAd.stopAll();
	}
	
	@Override
	public void pause() {
		ImobileSdkAd.stopAll();
	}
	
	@Override	
	public void resume() {
		ImobileSdkAd.startAll();
	}

	@Override
	public void destroy() {
		ImobileSdkAd.activityDestory();
		imobileSdkAdListener = null;
	}
}
