/*
 * Stand-in for Play Games' achievements: it keeps the ids it is asked to unlock. No service
 * stands behind it.
 */
package com.google.android.gms.games;

import java.util.LinkedHashSet;
import java.util.Set;

public final class AchievementsClient {
	public final Set<String> unlocked = new LinkedHashSet<String>();

	public void unlock(String achievementId) {
		unlocked.add(achievementId);
	}
}
