/*
 * Robolectric tests of AndroidLauncher after a full setup, which covers create, start and resume.
 * They check that the layout holds the game's surface view and then the banner, and that the
 * Leaderboard calls reach Play Games, the store and the secure settings. They also check that the
 * banner hides and shows on request, that interstitials are limited, and that lifecycle callbacks
 * reach the banner. Several tests swap in Mockito mocks and idle the main looper, so that work
 * posted to it has run before they assert.
 */
package com.zenvirix.rongvang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.PlayGames;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
	ActivityController<AndroidLauncher> controller;
	AndroidLauncher launcher;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		launcher = controller.get();
	}

	@Test
	public void theActivityHoldsTheGameViewAndShowsTheBannerOnceLoaded() {
		RelativeLayout layout = (RelativeLayout) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(2, layout.getChildCount());
		assertTrue(layout.getChildAt(0) instanceof android.view.SurfaceView);
		AdView banner = launcher.adsManager.mAdView;
		assertSame(banner, layout.getChildAt(1));
		// The banner is hidden first, so the test sees that loading, and not setup, makes it
		// visible. The change appears only after the looper runs.
		banner.setVisibility(View.GONE);
		banner.loadAd(new AdRequest.Builder().build());
		assertEquals(View.GONE, banner.getVisibility());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertTrue(launcher.adsManager.mInterstitial.isLoaded());
	}

	@Test
	public void theLeaderboardCallsReachPlayGamesAndTheStore() {
		launcher.F_SubmitScore(2000000);
		// The Play Games clients used here record what they receive: scores under each leaderboard
		// id and a set of unlocked ids.
		assertEquals(Long.valueOf(2000000), PlayGames.getLeaderboardsClient(launcher).scores.get(AndroidLauncher.LEADERBOARD_ID).get(0));
		launcher.F_UnlockAchievement(3);
		assertTrue(PlayGames.getAchievementsClient(launcher).unlocked.contains(AndroidLauncher.ACHIEVEMENT_ID + 3));
		launcher.F_ShowLeaderBoard();
		assertEquals(LeaderboardsClient.ACTION_SHOW_LEADERBOARD, shadowOf(launcher).getNextStartedActivity().getAction());
		// The argument is ignored, and the intent data must be the fixed store URI.
		launcher.F_OpenMoreAppStore("");
		Intent store = shadowOf(launcher).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(AndroidLauncher.MORE_APPS_URI, store.getDataString());
		// Writing ANDROID_ID into the settings lets the test check that F_GetDeviceID reads it
		// back unchanged.
		Settings.Secure.putString(launcher.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		assertEquals("a1b2c3", launcher.F_GetDeviceID());
	}

	@Test
	public void theBannerHidesAndShowsOnRequest() {
		shadowOf(Looper.getMainLooper()).idle();
		launcher.adsManager.hideBanner();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, launcher.adsManager.mAdView.getVisibility());
		launcher.adsManager.showBanner();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, launcher.adsManager.mAdView.getVisibility());
	}

	@Test
	public void theInterstitialShowsAtMostOnceInFiveMinutes() {
		InterstitialAd interstitial = mock(InterstitialAd.class);
		when(interstitial.isLoaded()).thenReturn(true);
		launcher.adsManager.mInterstitial = interstitial;
		// Two calls in a row with a mocked, already loaded ad must show it only once.
		launcher.adsManager.showInterstitial();
		launcher.adsManager.showInterstitial();
		shadowOf(Looper.getMainLooper()).idle();
		verify(interstitial, times(1)).show();
	}

	@Test
	public void pauseResumeAndDestroyReachTheBanner() {
		AdView banner = mock(AdView.class);
		// The mock replaces the real banner, so the lifecycle calls can be verified on it.
		launcher.adsManager.mAdView = banner;
		controller.pause();
		verify(banner).pause();
		controller.resume();
		verify(banner).resume();
		// The activity must pass through pause and stop before destroy, in lifecycle order.
		controller.pause().stop().destroy();
		verify(banner).destroy();
	}
}
