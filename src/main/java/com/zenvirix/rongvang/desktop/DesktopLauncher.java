/*
 * Runs the game in a 640x960 desktop window, with scales of 1 and DesktopLeaderboard as the
 * platform. The application is subclassed only to hand the backend a DesktopInput. That input maps
 * Escape to the Back key the game catches, and it answers text requests with a Swing dialog.
 */
package com.zenvirix.rongvang.desktop;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Input.OnscreenKeyboardType;
import com.badlogic.gdx.Input.TextInputListener;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.zenvirix.rongvang.MyGdxGame;

import org.lwjgl.glfw.GLFW;

import ralvavio.hsmobile.commons.MyOSType;

/**
 * Starts the game in a 640x960 window, at the design size and scale 1.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Rong Vang");
		config.setWindowedMode(640, 960);
		new Lwjgl3Application(new MyGdxGame(MyOSType.DESKTOP, 640, 960, 1, 1, new DesktopLeaderboard()), config) {
			@Override
			public Lwjgl3Input createInput(Lwjgl3Window window) {
				return new DesktopInput(window);
			}
		};
	}

	/**
	 * The backend's input, with a text dialog for getTextInput and Escape as the Back key.
	 */
	static class DesktopInput extends DefaultLwjgl3Input {
		DesktopInput(Lwjgl3Window window) {
			super(window);
		}

		@Override
		public int getGdxKeyCode(int lwjglKeyCode) {
			// Escape is reported as Keys.BACK, so the game's Back handling also works from a
			// keyboard.
			return lwjglKeyCode == GLFW.GLFW_KEY_ESCAPE ? Keys.BACK : super.getGdxKeyCode(lwjglKeyCode);
		}

		@Override
		public void getTextInput(final TextInputListener listener, final String title, final String text,
				final String hint, OnscreenKeyboardType type) {
			// The modal dialog runs on the Swing thread, so the game loop keeps going.
			// postRunnable then hands the result back to the game thread, where the listener runs
			// between frames.
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					final String answer = (String) JOptionPane.showInputDialog(null, title, title,
							JOptionPane.PLAIN_MESSAGE, null, null, text);
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							// A closed or cancelled dialog returns null and becomes canceled(). An
							// empty entry still goes to input.
							if (answer == null) {
								listener.canceled();
							} else {
								listener.input(answer);
							}
						}
					});
				}
			});
		}
	}
}
