/*
 * The kinds of MyScreen; MyGame keeps the current one in mCurrentScreen.
 */
package ralvavio.hsmobile.commons;

public enum ScreenType {
	Menu, Level, Play, MoreApp, Help, Ranking
}
