/*
 * How MyScreen shows a screen: FadeIn fades its group in over half a second.
 */
package ralvavio.hsmobile.commons;

public enum ScreenAnimationType {
	FadeIn
}
