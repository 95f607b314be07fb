package ralvavio.hsmobile.commons;

/**
 * Receives every key that is released while a screen of the game is shown.
 */
public interface KeyUpListener {
	public void onKeyUp(int keyCode);
}
