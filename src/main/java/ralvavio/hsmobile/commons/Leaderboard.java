package ralvavio.hsmobile.commons;

/**
 * What the game asks of the platform it runs on: the store, the leaderboard, the achievements and
 * an id for this device.
 */
public interface Leaderboard {
	public void F_OpenMoreAppStore(String strAppId);

	public void F_ShowLeaderBoard();

	public String F_GetDeviceID();

	public void F_UnlockAchievement(int level);

	public void F_SubmitScore(int score);
}
