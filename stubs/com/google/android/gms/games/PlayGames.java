/*
 * Stand-in for Play Games, a sign-in service that is not rebuilt here: it hands out the two
 * clients that AndroidLauncher uses, one of each for the whole process.
 */
package com.google.android.gms.games;

import android.app.Activity;

public final class PlayGames {
	static final LeaderboardsClient LEADERBOARDS = new LeaderboardsClient();
	static final AchievementsClient ACHIEVEMENTS = new AchievementsClient();

	public static LeaderboardsClient getLeaderboardsClient(Activity activity) {
		return LEADERBOARDS;
	}

	public static AchievementsClient getAchievementsClient(Activity activity) {
		return ACHIEVEMENTS;
	}
}
