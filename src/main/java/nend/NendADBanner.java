/*
 * Wraps a nend banner behind CommonInterface. The constructor creates the view from the
 * SpotIdApiKey credentials, registers this as listener, adds the view to BannerSub.mainLayout and
 * starts loading. Receipt or failure is forwarded to BannerSub. Show and resume resume the view,
 * while hide and pause pause it.
 */
package nend;

import com.ixtadex.SlimeQuest.AppActivity;
import com.ixtadex.SlimeQuest.BannerSub;
import com.ixtadex.SlimeQuest.CommonInterface;

import net.nend.android.NendAdListener;
import net.nend.android.NendAdView;

public class NendADBanner implements NendAdListener,CommonInterface{

	NendAdView adView;
	
	
	public NendADBanner(){
		adView = new NendAdView(AppActivity.me, SpotIdApiKey.spotId, SpotIdApiKey.apiKey, true);
		adView.setListener(this); // 広告受信に関するリスナ―を登録
		BannerSub.mainLayout.addView(adView);
	     adView.loadAd(); // 広告受信開始
	}

	@Override
	public void onFailedToReceiveAd(NendAdView nendAdView) {
		BannerSub.adViewDidReceiveError();
	}

	@Override
	public void onReceiveAd(NendAdView nendAdView) {
		BannerSub.adViewDidReceiveAd();
	}

	@Override
	public void onClick(NendAdView nendAdView) {
	}

	@Override
	public void onDismissScreen(NendAdView nendAdView) {
	}
	
	@Override
	public void show() {
		adView.resume();
	}

	@Override
	public void hide() {
		adView.pause();
	}

	@Override
	public void pause() {
		adView.pause();
	}

	@Override
	public void resume() {
		adView.resume();
	}

	@Override
	public void destroy() {
		adView.setEnabled(false);
		adView.pause();
		// After this the field is null, so no other method may be called.
		adView = null;
	}

}
