package ralvavio.hsmobile.commons;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The player's options, kept in libGDX Preferences so that they last between runs.
 */
public class MyGameOption {
	Preferences preferences;

	public MyGameOption(String name) {
		preferences = Gdx.app.getPreferences(name);
	}

	public boolean getSound() {
		return preferences.getBoolean("sound", true);
	}

	public void setSound(boolean sound) {
		preferences.putBoolean("sound", sound).flush();
	}

	public boolean getMusic() {
		return preferences.getBoolean("music", true);
	}

	public void setMusic(boolean music) {
		preferences.putBoolean("music", music).flush();
	}

	public String getUserName() {
		return preferences.getString("username", "");
	}

	public void setUserName(String userName) {
		preferences.putString("username", userName).flush();
	}

	public int getBestLevel() {
		return preferences.getInteger("bestlevel", 0);
	}

	/**
	 * Keeps the level only when it beats the stored best.
	 */
	public void setBestLevel(int level) {
		if (level > getBestLevel()) {
			preferences.putInteger("bestlevel", level).flush();
		}
	}
}
