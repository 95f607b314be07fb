/*
 * The game's states; isPlay is the only one.
 */
package ralvavio.hsmobile.commons;

public enum GameState {
	isPlay
}
