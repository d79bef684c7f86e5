package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for AdMob's banner view, which is not to be had here: a solid green box of its ad
 * size. loadAd answers on the main looper: loaded, or an invalid request when the size or the
 * unit ID was not set first.
 */
public class AdView extends View {
	/** The code AdMob gives a request it rejects. */
	static final int ERROR_CODE_INVALID_REQUEST = 1;

	private AdSize adSize;
	private String adUnitId;
	private AdListener adListener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
		requestLayout();
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		final boolean valid = adSize != null && adUnitId != null;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// A destroyed view has no listener and answers nothing.
				if (adListener == null) {
					return;
				}
				if (valid) {
					adListener.onAdLoaded();
				} else {
					adListener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
				}
			}
		});
	}

	// The stand-in loads once, when asked, and never refreshes, so there is nothing to pause.
	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
		adListener = null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (adSize == null) {
			setMeasuredDimension(0, 0);
		} else {
			setMeasuredDimension(adSize.getWidthInPixels(getContext()), adSize.getHeightInPixels(getContext()));
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(0xFF2E7D32);
	}
}
