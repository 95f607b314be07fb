/*
 * Stand-in for Play Games' leaderboards: it keeps the scores it is given, by leaderboard, and
 * hands back an intent for the leaderboard's page. No service stands behind it.
 */
package com.google.android.gms.games;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LeaderboardsClient {
	public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";

	public final Map<String, List<Long>> scores = new HashMap<String, List<Long>>();

	public void submitScore(String leaderboardId, long score) {
		if (!scores.containsKey(leaderboardId)) {
			scores.put(leaderboardId, new ArrayList<Long>());
		}
		scores.get(leaderboardId).add(score);
	}

	public Intent getLeaderboardIntent(String leaderboardId) {
		return new Intent(ACTION_SHOW_LEADERBOARD).putExtra("leaderboardId", leaderboardId);
	}
}
