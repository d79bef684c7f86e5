/*
 * Robolectric tests that start AppActivity and play its banner rotation through BannerSub's static
 * fields and methods, advancing the main looper's clock in 100 ms steps so each step is one tick.
 * setBanner must come before any banner appears. Each tick may create the next network's view in
 * BannerSub.mainLayout, and the ad views' load answers run on that same looper. Helpers check that
 * the overlay holds exactly one banner and can drop a pending answer to force a timeout.
 */
package com.ixtadex.SlimeQuest;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Belvevo.BelvevoADBanner;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;

import google.GADBanner;

import imobile.ImobileADBanner;

import java.time.Duration;

import nend.NendADBanner;

import net.belvevo.view.AdBanner;
import net.nend.android.NendAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Starts AppActivity as Android would and plays the game's native side through the public
 * statics; the main looper's clock drives the 100 ms tick.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	/**
	 * Rebuilt before every test by start(), so each test gets a freshly set-up activity.
	 */
	private ActivityController<AppActivity> controller;

	@Before
	public void start() {
		// setup() brings the activity to resumed, which the tests need for the tick to be running.
		controller = Robolectric.buildActivity(AppActivity.class).setup();
	}

	private static void ticks(int n) {
		// idleFor moves the clock by n times 100 ms and runs everything due, so ticks(3) is 300 ms
		// and also delivers any answers the ad views posted meanwhile.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100L * n));
	}

	/** The banner in the overlay, which must be the only one. */
	private static View banner() {
		// Expecting exactly one child also catches an old banner left behind when the next one is
		// created.
		assertEquals(1, BannerSub.mainLayout.getChildCount());
		return BannerSub.mainLayout.getChildAt(0);
	}

	/** The network's answer to the load that the last tick started never reaches BannerSub. */
	private static void loseAnswer() {
		// Relies on getMsg removing each message it returns; the empty body just repeats until the
		// queue reports MESSAGE_NONE.
		while (BannerSub.getMsg() != BannerSub.MESSAGE_NONE) {
		}
	}

	@Test
	public void startKeepsScreenOnAddsOverlayAndTicks() {
		AppActivity activity = controller.get();
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		// The overlay is attached straight to the activity's content view.
		assertSame(activity.findViewById(android.R.id.content), BannerSub.mainLayout.getParent());
		BannerSub.setBanner(3);
		ticks(1);
		assertTrue(banner() instanceof AdView);
	}

	@Test
	public void rotatesThroughTheFourNetworksShowingEachFor300Ticks() {
		BannerSub.setBanner(3);
		// Starting from 3 gives AdMob, then i-mobile, Belvevo and nend; the fifth entry checks
		// that it wraps back to AdMob.
		Class<?>[] order = { GADBanner.class, ImobileADBanner.class, BelvevoADBanner.class, NendADBanner.class, GADBanner.class };
		ticks(1);
		for (int i = 0; i < order.length; i++) {
			View created = banner();
			assertTrue(order[i].isInstance(BannerSub.commonInterface));
			ticks(1);
			assertTrue(BannerSub.getLoadedAd());
			// Shown from the next tick on, for 300 ticks; the tick after creates the next network.
			ticks(301);
			// The same view after 301 ticks shows that no new network was created while it was on
			// screen.
			assertSame(created, banner());
			ticks(1);
		}
	}

	@Test
	public void nothingIsCreatedBeforeSetBanner() {
		ticks(50);
		assertEquals(0, BannerSub.mainLayout.getChildCount());
		// -2 is what getBanner reports before any setBanner.
		assertEquals(-2, BannerSub.getBanner());
	}

	@Test
	public void queriesTellTheNextNetworkAndTheLastAnswer() {
		BannerSub.setBanner(7);
		// -1 after setBanner until the first tick creates something; 7 starts with AdMob, as 3
		// does.
		assertEquals(-1, BannerSub.getBanner());
		ticks(1);
		assertTrue(banner() instanceof AdView);
		// 0 is the network that comes after AdMob, i-mobile, as setBanner(0) shows elsewhere.
		assertEquals(0, BannerSub.getBanner());
		assertFalse(BannerSub.getLoadedAd());
		ticks(1);
		assertTrue(BannerSub.getLoadedAd());
		assertFalse(BannerSub.getLoadedAdError());
	}

	@Test
	public void loadErrorMovesOnToTheNextNetwork() {
		BannerSub.setBanner(2);
		ticks(1);
		NendAdView nend = (NendAdView) banner();
		loseAnswer();
		((NendADBanner) BannerSub.commonInterface).onFailedToReceiveAd(nend);
		ticks(1);
		assertTrue(BannerSub.getLoadedAdError());
		assertFalse(BannerSub.getLoadedAd());
		ticks(1);
		assertTrue(banner() instanceof AdView);
	}

	@Test
	public void loadWithNoAnswerFor100TicksMovesOnToTheNextNetwork() {
		BannerSub.setBanner(1);
		ticks(1);
		View belvevo = banner();
		loseAnswer();
		// The creating tick plus 101 more keep Belvevo in place; the next tick gives up and moves
		// on to nend.
		ticks(101);
		assertSame(belvevo, banner());
		ticks(1);
		assertTrue(banner() instanceof NendAdView);
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void admobPaddingPutsTheBannerAtTheBottomOfTheLetterboxInPortrait() {
		// 720x1280: the 320x480 area scales by 2.25 to 720x1080 from y 100; AdMob's banner is 100 px tall.
		BannerSub.setBanner(3);
		ticks(1);
		// The area ends at y 100 + 1080 = 1180, and 1180 - 100 px of banner = 1080.
		assertEquals(1080, BannerSub.mainLayout.getPaddingTop());
	}

	@Test
	@Config(qualifiers = "w640dp-h360dp-xhdpi")
	public void paddingSwapsTheSizesInLandscape() {
		// 1280x720 is taken as 720x1280; the other networks' banner is ceil(50 * 2.25) = 113 px tall.
		BannerSub.setBanner(0);
		ticks(1);
		// Same 1180 bottom, so 1180 - 113 = 1067.
		assertEquals(1180 - 113, BannerSub.mainLayout.getPaddingTop());
	}

	@Test
	public void hideAndShowHaltAndResumeTheRotation() {
		BannerSub.setBanner(0);
		ticks(1);
		View imobile = banner();
		BannerSub.hideAd();
		ticks(1);
		assertEquals(View.GONE, BannerSub.mainLayout.getVisibility());
		// While hidden, 500 ticks create nothing new.
		ticks(500);
		assertSame(imobile, banner());
		BannerSub.showAd();
		ticks(1);
		assertEquals(View.VISIBLE, BannerSub.mainLayout.getVisibility());
		// After showAd, i-mobile gets a full 300-tick showing again, and the tick after that
		// creates Belvevo.
		ticks(301);
		assertSame(imobile, banner());
		ticks(1);
		assertTrue(banner() instanceof AdBanner);
	}

	@Test
	public void pauseAndResumeHaltAndResumeTheRotation() {
		BannerSub.setBanner(2);
		// Two ticks so that nend has both been created and loaded before the pause.
		ticks(2);
		View nend = banner();
		controller.pause();
		ticks(1);
		assertEquals(View.GONE, BannerSub.mainLayout.getVisibility());
		ticks(500);
		assertSame(nend, banner());
		controller.resume();
		ticks(1);
		assertEquals(View.VISIBLE, BannerSub.mainLayout.getVisibility());
		ticks(300);
		assertSame(nend, banner());
		ticks(1);
		assertTrue(banner() instanceof AdView);
	}

	@Test
	public void destroyDestroysTheCurrentBannerAndStopsTheTick() {
		BannerSub.setBanner(2);
		ticks(1);
		controller.pause().stop().destroy();
		// NendADBanner.destroy disables its view and leaves it in the overlay.
		assertFalse(banner().isEnabled());
		// Recreated in the same process, only the new activity's tick drives BannerSub.
		Robolectric.buildActivity(AppActivity.class).setup();
		BannerSub.setBanner(0);
		ticks(2);
		View imobile = banner();
		ticks(300);
		assertSame(imobile, banner());
	}

	@Test
	public void openUrlStartsAViewIntent() {
		AppActivity.openURL("https://example.com/page");
		Intent started = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("https://example.com/page"), started.getData());
	}

	@Test
	public void messageQueueKeepsOrderPastIts256Slots() {
		// Three rounds of 200 push 600 messages through 256 slots, so the indices wrap, yet each
		// message comes back in order and every round ends empty.
		BannerSub.initMsg();
		for (int round = 0; round < 3; round++) {
			for (int i = 0; i < 200; i++) {
				BannerSub.setMsg(i);
			}
			for (int i = 0; i < 200; i++) {
				assertEquals(i, BannerSub.getMsg());
			}
			assertEquals(BannerSub.MESSAGE_NONE, BannerSub.getMsg());
		}
	}
}
