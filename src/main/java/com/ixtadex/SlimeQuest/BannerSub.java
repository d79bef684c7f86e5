/*
 * Rotates one banner ad through four network adapters, driven by AppActivity's 100 ms tick calling
 * run(). Outside code and ad callbacks only enqueue integer messages. run() drains them, updates
 * the show, pause and load flags, then steps a state machine: state 0 creates the next adapter,
 * state 1 waits for its load result, and state 2 keeps a loaded ad up before rotating again.
 * Adapters are reached through commonInterface, and views live in the single LinearLayout built by
 * initValue, which must run first.
 */
package com.ixtadex.SlimeQuest;

import Belvevo.BelvevoADBanner;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;

import google.GADBanner;

import imobile.ImobileADBanner;

import java.util.concurrent.locks.ReentrantLock;

import nend.NendADBanner;

public class BannerSub {

	//メッセージ
	public static final int MESSAGE_DIDRECEIVEAD = 0;//バナーを取得成功
	public static final int MESSAGE_DIDRECEIVEERROR = 1;//バナーを取得失敗
	public static final int MESSAGE_HIDEAD = 2;//バナーを隠す
	public static final int MESSAGE_SHOWAD = 3;//バナーを表示
	public static final int MESSAGE_RESUME = 4;//resume
	public static final int MESSAGE_PAUSE = 5;//pause
	public static final int MESSAGE_NONE = -1;

	public static void initValue(float display_w, float display_h) {		
		initMsg();
		
		//変数を初期化する
		_banner = -2;
		state = -1;
		state_change = 0;
		show = true;
		pause = false;
		adLoaded = false;
		adLoadError = false;
		
		googleADBanner = null;
		imobileADBanner = null;
		belvevoADBanner = null;
		nendADBanner = null;

		virtual_w = 320;
		virtual_h = 480;

		screen_w = display_w;
		screen_h = display_h;
		
		//横幅＞縦幅になったら反転
		if (screen_w > screen_h) {
			float temp = screen_h;
			screen_h = screen_w;
			screen_w = temp;
		}

		rw = screen_w / virtual_w;
		rh = screen_h / virtual_h;
		r = rw;
		if (rw > rh) {
			r = rh;
		}

		// Example: a 1280x720 display is swapped to 720x1280, giving rw 2.25, rh about 2.67 and r
		// 2.25. The banner is then 720x113 at x 0 and y = (1280-1080)/2 + 1080 - 113 = 1067, so
		// its bottom meets the bottom of the centred 320x480 area scaled by r.
		banner_w = (float)Math.ceil(320 * rw);
		banner_h = (float) Math.ceil(50 * rw);
		banner_x = (screen_w - banner_w) / 2;
		banner_y = (screen_h - r * virtual_h) / 2 + r * virtual_h - banner_h;

		//レイアウト生成
		mainLayout = new LinearLayout(AppActivity.me);
		mainLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		mainParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		AppActivity.me.addContentView(mainLayout, mainParams);

		commonInterface = null;
	}

	public static void run(){
		//メッセージ取得
		while (true) {
			final int msg = getMsg();

			if (msg == MESSAGE_NONE) {
				break;
			}

			switch (msg) {
			case MESSAGE_DIDRECEIVEAD://バナーを取得成功
				adLoaded = true;
				adLoadError = false;
				break;
			case MESSAGE_DIDRECEIVEERROR://バナーを取得失敗
				adLoaded = false;
				adLoadError = true;
				break;

			case MESSAGE_HIDEAD://バナーを隠す
				show = false;
				if (commonInterface != null) {
					commonInterface.hide();
				}
				dispBanner();
				break;

			case MESSAGE_SHOWAD://バナーを表示
				show = true;
				if (commonInterface != null) {
					commonInterface.show();
				}
				dispBanner();
				break;

			case MESSAGE_RESUME:
				pause = false;
				if (commonInterface != null) {
					commonInterface.resume();
				}
				dispBanner();
				break;

			case MESSAGE_PAUSE:
				pause = true;
				if (commonInterface != null) {
					commonInterface.pause();
				}
				dispBanner();
				break;
			default:
				break;
			}
		}

		// While hidden or paused, neither the counter nor the state advances, so timeouts count
		// only visible ticks.
		if (show && !pause) {
			//ステート計算
			switch (state_change) {
			// -1 means no pending change, so the counter grows; any other value is entered on this
			// tick with the counter reset to 0.
			case -1:
				counter++;
				break;
			default:
				counter = 0;
				state = state_change;
				state_change = -1;
				break;
			}

			switch (state) {
			case 0:
				run_s0();
				break;
			case 1:
				run_s1();
				break;
			case 2:
				run_s2();
				break;
			}
		}
	}

	public static void run_s0() {
		//広告作成
		if (_banner != -2) {
			createAD();
		}
	}
	public static void run_s1() {
		//広告ロード
		if (counter == 100) {
			state_change = 0;
		}
		else {
			//広告読み込み完了
			if (adLoaded) {
				state_change = 2;
			}
			//広告読み込みエラー
			else if (adLoadError) {
				state_change = 0;
			}
		}
	}
	public static void run_s2() {
		//広告表示
		if (counter == 300){
			state_change = 0;
		}
	}
	public static void createAD() {
		//広告初期化
		adLoaded = false;
		adLoadError = false;
		
		//解放
		if (googleADBanner != null) {
			mainLayout.removeAllViews();
			googleADBanner.destroy();
			googleADBanner = null;
			commonInterface = null;
		}
		if (imobileADBanner != null) {
			mainLayout.removeAllViews();
			imobileADBanner.destroy();
			imobileADBanner = null;
			commonInterface = null;
		}
		if (belvevoADBanner != null) {
			mainLayout.removeAllViews();
			belvevoADBanner.destroy();
			belvevoADBanner = null;
			commonInterface = null;
		}
		if (nendADBanner != null) {
			mainLayout.removeAllViews();
			nendADBanner.destroy();
			nendADBanner = null;
			commonInterface = null;
		}
		//作成
		switch (_banner) {
		case -1:
		case 3: //Google
		{
			// Top padding places the banner so its bottom meets the bottom of the scaled virtual
			// area, as in initValue; only this case takes the height from AdSize.BANNER in pixels.
			int banner_height = AdSize.BANNER.getHeightInPixels(AppActivity.me);
			float banner_y = (screen_h - r * virtual_h) / 2 + r * virtual_h - banner_height;
			mainLayout.setPadding(0,(int)banner_y,0,0);
			googleADBanner = new GADBanner();
			_banner = 0;
			commonInterface = googleADBanner;
		}
		break;
		case 0: //imobile
		{
			int banner_height = (int) Math.ceil(50 * rw);
			float banner_y = (screen_h - r * virtual_h) / 2 + r * virtual_h - banner_height;
			mainLayout.setPadding(0,(int)banner_y,0,0);
			imobileADBanner = new ImobileADBanner();
			imobileADBanner.create();
			_banner = 1;
			commonInterface = imobileADBanner;
		}
		break;
		case 1: //belvevo
		{
			int banner_height = (int) Math.ceil(50 * rw);
			float banner_y = (screen_h - r * virtual_h) / 2 + r * virtual_h - banner_height;
			mainLayout.setPadding(0,(int)banner_y,0,0);
			belvevoADBanner = new BelvevoADBanner();
			_banner = 2;
			commonInterface = belvevoADBanner;
		}
		break;
		case 2: //nend
		{
			int banner_height = (int) Math.ceil(50 * rw);
			float banner_y = (screen_h - r * virtual_h) / 2 + r * virtual_h - banner_height;
			mainLayout.setPadding(0,(int)banner_y,0,0);
			nendADBanner = new NendADBanner();
			_banner = 3;
			commonInterface = nendADBanner;
		}
		break;
		}
		// The next visible tick enters state 1 with the counter at 0, which starts the load
		// timeout.
		state_change = 1;
	}
	public static void dispBanner() {
		if (show && !pause) {
			if (mainLayout != null) {
				mainLayout.setVisibility(View.VISIBLE);
			}
		}
		else {
			if (mainLayout != null) {
				mainLayout.setVisibility(View.GONE);
			}
		}
	}

	// ----------------------------------------
	// field
	// ----------------------------------------
	public static LinearLayout mainLayout;
	static LinearLayout.LayoutParams mainParams;

	static float screen_w;//画面サイズ
	static float screen_h;//画面サイズ
	static float banner_w;//バナーサイズ
	static float banner_h;//バナーサイズ
	static float banner_x;//バナーの表示位置
	static float banner_y;//バナーの表示位置
	static float r;
	static float rw;
	static float rh;
	static float virtual_w;//仮想画面サイズ
	static float virtual_h;//仮想画面サイズ

	static int _banner;//バナー種類
	static CommonInterface commonInterface;

	static GADBanner googleADBanner;
	static ImobileADBanner imobileADBanner;
	static BelvevoADBanner belvevoADBanner;
	static NendADBanner nendADBanner;

	static int counter;//カウンター
	static int state;//ステート
	static int state_change;//ステート変更
	static boolean show;
	static boolean pause;

	static boolean adLoaded;//広告読み込み完了
	static boolean adLoadError;//広告読み込みエラー

	// ----------------------------------------
	// メッセージ
	// ----------------------------------------
	public static void initMsg() {
		// A ring of 256 ints. Both indexes start at -1 and only increase, and a slot is the index
		// modulo 256. getMsg returns MESSAGE_NONE once the read index catches up. More than 256
		// unread messages reuse the oldest slots.
		lock = new ReentrantLock(true);
		msgQue = new int[256];
		msgIndex = -1;
		operatedMsgIndex = -1;
	}
	public static void setMsg(final int msg) {
		lock.lock();
		try {
			msgIndex++;
			msgQue[msgIndex % 256] = msg;
		} finally {
			lock.unlock();
		}
	}
	public static int getMsg() {
		if (msgIndex <= operatedMsgIndex) {
			return MESSAGE_NONE;
		} else {
			lock.lock();
			try {
				operatedMsgIndex++;
				return msgQue[operatedMsgIndex % 256];
			} finally {
				lock.unlock();
			}
		}
	}
	private static ReentrantLock lock;
	private static int[] msgQue;
	private static int msgIndex;//最後にセットしたIndex
	private static int operatedMsgIndex;//最後に取得したIndex

	// ----------------------------------------
	// 外部用
	// ----------------------------------------
	public static void adViewDidReceiveAd() {
		setMsg(MESSAGE_DIDRECEIVEAD);
	}
	public static void adViewDidReceiveError() {
		setMsg(MESSAGE_DIDRECEIVEERROR);
	}
	public static boolean getLoadedAd() {
		return adLoaded;
	}
	public static boolean getLoadedAdError() {
		return adLoadError;
	}

	//バナーの種類を取得する
	public static int getBanner() {
		return _banner;
	}
	//バナーの種類を設定する
	public static void setBanner(final int banner) {
		// setBanner(0) makes createAD start with ImobileADBanner. Values outside 0..3 become -1,
		// which starts with GADBanner just as 3 does.
		_banner = (banner < 0 || 3 < banner) ? -1 : banner;
	}

	//バナーを隠す
	public static void hideAd() {
		setMsg(MESSAGE_HIDEAD);
	}

	//バナーを表示
	public static void showAd() {
		setMsg(MESSAGE_SHOWAD);
	}
	
	/**
	 * Destroys only the current adapter through commonInterface; state, flags and the layout are
	 * left unchanged.
	 */
	public static void destroy() {
		if(commonInterface != null){
			commonInterface.destroy();
			commonInterface = null;
		}
	}
}
