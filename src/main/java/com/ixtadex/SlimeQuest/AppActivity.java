/*
 * Hosts the Cocos2d-x game and drives BannerSub. onCreate stores the instance in me, keeps the
 * screen on, measures the display and calls BannerSub.initValue. On API 14 and later it then posts
 * a Runnable that calls BannerSub.run every 100 ms through handler. Lifecycle callbacks reach the
 * banner only as queued messages, and onDestroy tears down the current banner and stops the tick.
 */
package com.ixtadex.SlimeQuest;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		// me must be set before initValue, which builds its layout on this activity.
		me = this;
		
		// no screen off
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // banner
        int display_width = getDisplaySize(getWindowManager().getDefaultDisplay()).x;
        int display_height = getDisplaySize(getWindowManager().getDefaultDisplay()).y;
        BannerSub.initValue(display_width, display_height);
        // Below API 14 the tick is never posted, so BannerSub.run never runs and no banner is ever
        // created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)// 4.0
        {
        	// 定期実行を開始
        	handler.postDelayed(new Runnable() {
        	    @Override
        	    public void run() {
        	    	BannerSub.run();

        	    	// 次の実行をセット（100ミリ秒後に自分自身を呼び出す）
        	    	handler.postDelayed(this, 100);
        	    }
        	}, 100);
        }
   }
	
	@Override
	protected void onResume() {
		super.onResume();
		// Applied on the next tick, not here. Resume is queued after super.onResume and pause
		// before super.onPause.
		BannerSub.setMsg(BannerSub.MESSAGE_RESUME);
	}

	@Override
	protected void onPause() {
		BannerSub.setMsg(BannerSub.MESSAGE_PAUSE);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		BannerSub.destroy();
		// Stops the tick, so a recreated activity's tick is the only one.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	// ----------------------------------------
	// display getSize
	// ----------------------------------------

	private Point getDisplaySize(Display d) {
		// バージョンによって処理を分岐
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			// バージョンが13以上であればこちらの処理を使用
			return getDisplaySizeGE13(d);
		} else {
			// バージョンが13未満であればこちらの処理を使用 deprecation warning が発生する
			return getDisplaySizeLT13(d);
		}
	}

	// バージョンが13以上用。新しいメソッドを使う
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	private Point getDisplaySizeGE13(Display d) {
		Point p = new Point(0, 0);
		d.getSize(p);
		return p;
	}

	// バージョンが13未満用。リフレクションを使って getWidth / getHeight を呼び出す
	private Point getDisplaySizeLT13(Display d) {
		Point point = null;
		try {
			Method getWidth = Display.class.getMethod("getWidth");
			Method getHeight = Display.class.getMethod("getHeight");
			point = new Point(((Integer) getWidth.invoke(d, (Object[]) null)).intValue(),
					((Integer) getHeight.invoke(d, (Object[]) null)).intValue());
		} catch (NoSuchMethodException e1) {
			// Each failure yields its own negative pair, -1 through -4, which initValue then
			// receives as the screen size.
			point = new Point(-1, -1);
		} catch (IllegalArgumentException e2) {
			point = new Point(-2, -2);
		} catch (IllegalAccessException e3) {
			point = new Point(-3, -3);
		} catch (InvocationTargetException e4) {
			point = new Point(-4, -4);
		}
		return point;
	}

	// ----------------------------------------
	// field
	// ----------------------------------------
	public static AppActivity me;
	/**
	 * Needs onCreate to have set me; ACTION_VIEW lets the system choose an app to open the URL.
	 */
	public static void openURL(String url){
		//１．Intent型の変数または型を生成
		Intent i = new Intent(Intent.ACTION_VIEW);
		//２．URIを生成してsetData
		i.setData(Uri.parse(url));
		//３．Intent実行
		me.startActivity(i);
	}
	/**
	 * Created during construction, so it posts to the looper of the thread that constructs the
	 * activity.
	 */
	Handler handler = new Handler();
}
