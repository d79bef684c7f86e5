/*
 * Wraps an AdMob banner behind CommonInterface. The constructor creates an AdView, adds it to
 * BannerSub.mainLayout, sets its size and unit id from UnitId, registers itself as listener and
 * starts a load. The outcome reaches BannerSub through onAdLoaded or onAdFailedToLoad. The
 * lifecycle methods toggle the view's enabled flag, and pause and resume also pause or resume the
 * view itself.
 */
package google;

import android.graphics.Color;

import com.ixtadex.SlimeQuest.AppActivity;
import com.ixtadex.SlimeQuest.BannerSub;
import com.ixtadex.SlimeQuest.CommonInterface;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class GADBanner extends AdListener implements CommonInterface{
	
	
	AdView adView;
	AdRequest adRequest;
    public GADBanner(){
    	//adViewの設定
    	adView = new AdView(AppActivity.me.getApplicationContext());
		BannerSub.mainLayout.addView(adView);//アドバナーを設定
		adView.setAdSize(AdSize.BANNER);//サイズ設定
		adView.setAdUnitId(UnitId.unitId);//ADMobサイトで取得したID
		adView.setAdListener(this);//AdLisnterをセット
		
        adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);//AdRequestをセット
        
        adView.setBackgroundColor(Color.BLACK);
        adView.setBackgroundColor(Color.TRANSPARENT);//背景を透過
    };
	
	@Override
	public void show() {
		adView.setEnabled(true);
	}
	
	@Override
	public void hide() {
		adView.setEnabled(false);
	}
	
	@Override
	public void pause() {
		adView.setEnabled(false);
		adView.pause();
	}
	
	@Override	
	public void resume() {
		adView.setEnabled(true);
		adView.resume();
	}

	@Override	
	public void destroy() {
		adView.destroy();
		// With the view nulled, destroy must be the last call on this object.
		adView = null;
		adRequest = null;
	}

	public void onAdLoaded(){
      BannerSub.adViewDidReceiveAd();
    };
    public void onAdFailedToLoad(int errorcode){
        BannerSub.adViewDidReceiveError();
    };

}
