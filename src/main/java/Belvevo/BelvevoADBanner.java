/*
 * Adapts an AdBanner view to CommonInterface so that BannerSub can drive it. Creating it adds the
 * view to BannerSub.mainLayout and starts a load. Load results are sent back as BannerSub
 * messages, and show/hide and resume/pause toggle the view's enabled state.
 */
package Belvevo;

import com.ixtadex.SlimeQuest.AppActivity;
import com.ixtadex.SlimeQuest.BannerSub;
import com.ixtadex.SlimeQuest.CommonInterface;

import net.belvevo.listener.AdBannerListener;
import net.belvevo.view.AdBanner;

public class BelvevoADBanner extends AdBannerListener implements CommonInterface {

	/**
	 * Built from AppActivity.me, so an instance must only be created after the activity's onCreate
	 * has run.
	 */
	AdBanner adBanner = new AdBanner(AppActivity.me, FrameId.frameId, this, true);

	public BelvevoADBanner() {
    	BannerSub.mainLayout.addView(adBanner);
		adBanner.load();
	}
	
	//----------------------------------
	//AdBannerListener
	//----------------------------------

    /** 
     * Loadが成功した際に呼び出される
     * @param banner
     */
    @Override
    public void onReceiveAd(AdBanner banner) {
    	// Only queues a message; adLoaded changes on the next BannerSub.run tick.
    	BannerSub.adViewDidReceiveAd();
    }

    /** 
     * Loadが失敗した際に呼び出される
     * @param banner
     * @param e 
     */
    @Override
    public void onFailure(AdBanner banner, Exception e) {
    	BannerSub.adViewDidReceiveError();
    }

    /** 
     * バナーをタップ時に呼び出される
     * @param banner
     */
    @Override
    public void onTapAd(AdBanner banner) {
    }

    /** 
     * ユーザーがバナーのリンク先画面より
     * アプリケーションに復帰した際に呼び出される
     * @param banner
     */
    @Override
    public void onBackApplication(AdBanner banner) {
    }

	@Override
	public void show() {
		adBanner.setEnabled(true);
	}

	@Override
	public void hide() {
		adBanner.setEnabled(false);
	}

	@Override
	public void pause() {
		adBanner.setEnabled(false);
	}

	@Override
	public void resume() {
		adBanner.setEnabled(true);
	}
	
	@Override
	public void destroy() {
		adBanner.destroy();
		adBanner = null;
	}
}
