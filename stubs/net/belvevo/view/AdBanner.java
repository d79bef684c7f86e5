package net.belvevo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import net.belvevo.listener.AdBannerListener;

/**
 * Stand-in for Belvevo's banner view, which is not to be had here: a solid purple 320x50 dp box.
 * load answers on the main looper: received, or a failure for an empty frame ID.
 */
public class AdBanner extends View {
	private final String frameId;
	private AdBannerListener listener;

	public AdBanner(Context context, String frameId, AdBannerListener listener, boolean adjust) {
		super(context);
		this.frameId = frameId;
		this.listener = listener;
	}

	public void load() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// A destroyed banner has no listener and answers nothing.
				if (listener == null) {
					return;
				}
				if (TextUtils.isEmpty(frameId)) {
					listener.onFailure(AdBanner.this, new IllegalArgumentException("empty frame ID"));
				} else {
					listener.onReceiveAd(AdBanner.this);
				}
			}
		});
	}

	public void destroy() {
		listener = null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(Math.round(320 * density), Math.round(50 * density));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(0xFF6A1B9A);
	}
}
