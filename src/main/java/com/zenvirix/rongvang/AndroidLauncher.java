/*
 * Starts the game on Android. onCreate reads the display size, puts MyGdxGame's view and the
 * ADSManagerAndroid banner into one RelativeLayout, and sets that layout as the content. The ad
 * manager is created in onCreate, and the later pause, resume and destroy callbacks reach it, so
 * it must exist before them. The Leaderboard calls made by the game go to Play Games clients for
 * scores, achievements and the leaderboard screen, to a store intent, and to the secure ANDROID_ID
 * setting for the device id.
 */
package com.zenvirix.rongvang;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.games.PlayGames;

import ralvavio.hsmobile.commons.Leaderboard;
import ralvavio.hsmobile.commons.MyOSType;

/**
 * Android start: the game's view with the ad banner over it in one layout, and the Leaderboard
 * through the store app and Play Games.
 */
public class AndroidLauncher extends AndroidApplication implements Leaderboard {
	static final String BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
	static final String INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";
	static final String LEADERBOARD_ID = "leaderboard_prize";
	/**
	 * Achievement ids are this prefix followed by the level number, so F_UnlockAchievement(3)
	 * unlocks achievement_level_3.
	 */
	static final String ACHIEVEMENT_ID = "achievement_level_";
	static final String MORE_APPS_URI = "market://dev?id=Ralvavio";

	ADSManagerAndroid adsManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		RelativeLayout layout = new RelativeLayout(this);
		// The scales are measured against 640x960. A 1080x1920 display gives 1.6875 and 2, and
		// MyGame's mScale takes the smaller of the two.
		layout.addView(initializeForView(new MyGdxGame(MyOSType.ANDROID, dm.widthPixels, dm.heightPixels,
				dm.widthPixels / 640f, dm.heightPixels / 960f, this), new AndroidApplicationConfiguration()));
		adsManager = new ADSManagerAndroid(true, false, INTERSTITIAL_ID, true, BANNER_ID,
				ADSManagerAndroid.BannerType.Bottom, true, dm.widthPixels, dm.heightPixels, 0, 0, 0, 0, this);
		// The game view is added before InitAD, so the banner becomes the layout's second child
		// and is drawn over the game.
		adsManager.InitAD(layout);
		adsManager.InitInterstitial();
		setContentView(layout);
	}

	@Override
	protected void onPause() {
		super.onPause();
		adsManager.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adsManager.onResume();
	}

	@Override
	protected void onDestroy() {
		// The ad manager is told before super.onDestroy tears the activity down.
		adsManager.onDestroy();
		super.onDestroy();
	}

	@Override
	public void F_OpenMoreAppStore(String strAppId) {
		// strAppId is ignored, so every call opens the same store URI.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_APPS_URI)));
	}

	@Override
	public void F_ShowLeaderBoard() {
		startActivity(PlayGames.getLeaderboardsClient(this).getLeaderboardIntent(LEADERBOARD_ID));
	}

	@Override
	public String F_GetDeviceID() {
		return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	@Override
	public void F_UnlockAchievement(int level) {
		PlayGames.getAchievementsClient(this).unlock(ACHIEVEMENT_ID + level);
	}

	@Override
	public void F_SubmitScore(int score) {
		PlayGames.getLeaderboardsClient(this).submitScore(LEADERBOARD_ID, score);
	}
}
