package com.zenvirix.rongvang.desktop;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.badlogic.gdx.Gdx;

import ralvavio.hsmobile.commons.Leaderboard;

/**
 * The desktop's part of the Leaderboard: the store page in the browser and an id of this
 * computer's user. The leaderboard, achievements and scores are only reached on Android and iOS.
 */
public class DesktopLeaderboard implements Leaderboard {
	static final String MORE_APPS_URL = "https://play.google.com/store/apps/developer?id=Ralvavio";

	@Override
	public void F_OpenMoreAppStore(String strAppId) {
		Gdx.net.openURI(MORE_APPS_URL);
	}

	@Override
	public void F_ShowLeaderBoard() {
	}

	@Override
	public String F_GetDeviceID() {
		String user = System.getProperty("user.name") + "@" + System.getProperty("user.home");
		return UUID.nameUUIDFromBytes(user.getBytes(StandardCharsets.UTF_8)).toString();
	}

	@Override
	public void F_UnlockAchievement(int level) {
	}

	@Override
	public void F_SubmitScore(int score) {
	}
}
