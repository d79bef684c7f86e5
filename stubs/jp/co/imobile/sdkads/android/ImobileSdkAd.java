package jp.co.imobile.sdkads.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the i-mobile SDK, which is not to be had here. Spots are registered, started and
 * stopped; showing a registered, started spot puts a solid orange 320x50 dp box into the given
 * layout and answers onAdShowCompleted on the main looper, an unknown or stopped spot onFailed.
 */
public class ImobileSdkAd {
	private static final Set<String> registeredSpots = new HashSet<String>();
	private static final Set<String> startedSpots = new HashSet<String>();
	private static final Map<String, ImobileSdkAdListener> listeners = new HashMap<String, ImobileSdkAdListener>();

	public static void registerSpotInline(Activity activity, String publisherId, String mediaId, String spotId) {
		registeredSpots.add(spotId);
	}

	public static void setImobileSdkAdListener(String spotId, ImobileSdkAdListener listener) {
		listeners.put(spotId, listener);
	}

	public static void start(String spotId) {
		if (registeredSpots.contains(spotId)) {
			startedSpots.add(spotId);
		}
	}

	public static void startAll() {
		startedSpots.addAll(registeredSpots);
	}

	public static void stopAll() {
		startedSpots.clear();
	}

	/** Forgets every spot and listener, as when the activity that registered them ends. */
	public static void activityDestory() {
		registeredSpots.clear();
		startedSpots.clear();
		listeners.clear();
	}

	public static void showAd(Activity activity, String spotId, ViewGroup layout, boolean adjust) {
		final ImobileSdkAdListener listener = listeners.get(spotId);
		final FailNotificationReason reason;
		if (startedSpots.contains(spotId)) {
			layout.addView(new Banner(activity));
			reason = null;
		} else {
			reason = registeredSpots.contains(spotId) ? FailNotificationReason.STOPPED_SPOT : FailNotificationReason.UNKNOWN_SPOT;
		}
		if (listener == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (reason == null) {
					listener.onAdShowCompleted();
				} else {
					listener.onFailed(reason);
				}
			}
		});
	}

	private static class Banner extends View {
		Banner(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			float density = getResources().getDisplayMetrics().density;
			setMeasuredDimension(Math.round(320 * density), Math.round(50 * density));
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.drawColor(0xFFEF6C00);
		}
	}
}
