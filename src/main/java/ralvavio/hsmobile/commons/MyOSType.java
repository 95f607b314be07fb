/*
 * The platforms a launcher can start the game on, passed into MyGame.
 */
package ralvavio.hsmobile.commons;

public enum MyOSType {
	ANDROID, IOS, DESKTOP
}
