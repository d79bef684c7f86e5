package net.nend.android;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

/**
 * Stand-in for nend's banner view, which is not to be had here: a solid blue 320x50 dp box.
 * loadAd answers on the main looper: received, or failed for an empty API key. A paused view
 * holds its answer until resume.
 */
public class NendAdView extends View {
	private final String apiKey;
	private NendAdListener listener;
	private boolean paused;
	private boolean loading;

	public NendAdView(Context context, int spotId, String apiKey, boolean adjust) {
		super(context);
		this.apiKey = apiKey;
	}

	public void setListener(NendAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		loading = true;
		answer();
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
		answer();
	}

	private void answer() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (paused || !loading || listener == null) {
					return;
				}
				loading = false;
				if (TextUtils.isEmpty(apiKey)) {
					listener.onFailedToReceiveAd(NendAdView.this);
				} else {
					listener.onReceiveAd(NendAdView.this);
				}
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(Math.round(320 * density), Math.round(50 * density));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(0xFF1565C0);
	}
}
