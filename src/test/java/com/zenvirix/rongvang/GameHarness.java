package com.zenvirix.rongvang;

import static org.junit.Assert.fail;
import static org.mockito.AdditionalAnswers.delegatesTo;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.nio.IntBuffer;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;

import ralvavio.hsmobile.commons.Leaderboard;
import ralvavio.hsmobile.commons.MyImageButton;
import ralvavio.hsmobile.commons.MyOSType;
import ralvavio.hsmobile.commons.MyScreen;

/**
 * Runs MyGdxGame as the desktop launcher joins it, on the headless backend with a mocked GL and a
 * 640x960 screen, and lets a test act on the game's own thread. The headless input keeps no input
 * processor, so touches and keys go to the shown screen's stage, which MyScreen makes the input
 * processor.
 */
public class GameHarness {
	public final MyGdxGame game;
	final App app;

	/** prefsName: a folder of target/prefs that keeps this game's options. */
	public GameHarness(MyOSType osType, Leaderboard leaderboard, String prefsName) {
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;
		game = new MyGdxGame(osType, 640, 960, 1, 1, leaderboard) {
			@Override
			public void create() {
				Graphics graphics = mock(Graphics.class, delegatesTo(Gdx.graphics));
				doReturn(640).when(graphics).getWidth();
				doReturn(960).when(graphics).getHeight();
				Gdx.graphics = graphics;
				super.create();
			}
		};
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// the backend resolves the folder against the home folder
		config.preferencesDirectory = Paths.get(System.getProperty("user.home"))
				.relativize(Paths.get("target", "prefs", prefsName).toAbsolutePath()) + "/";
		app = new App(game, config);
	}

	static class App extends HeadlessApplication {
		App(MyGdxGame game, HeadlessApplicationConfiguration config) {
			super(game, config);
		}

		void stop() throws InterruptedException {
			exit();
			ended();
		}

		boolean ended() throws InterruptedException {
			mainLoopThread.join(10000);
			return !mainLoopThread.isAlive();
		}
	}

	public void stop() throws InterruptedException {
		app.stop();
	}

	/** Runs on the game's thread and hands back the result. */
	public <T> T get(Callable<T> call) {
		CompletableFuture<T> result = new CompletableFuture<T>();
		Gdx.app.postRunnable(() -> {
			try {
				result.complete(call.call());
			} catch (Throwable t) {
				result.completeExceptionally(t);
			}
		});
		try {
			return result.get(10, TimeUnit.SECONDS);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	public void run(Runnable runnable) {
		get(() -> {
			runnable.run();
			return null;
		});
	}

	public void waitUntil(Callable<Boolean> condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (!get(condition)) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			Thread.sleep(20);
		}
	}

	/** Points MyServerConnect at a server on this machine. */
	public static void link(int port) {
		System.setProperty("mobileserver.link", "http://127.0.0.1:" + port + "/mobileserver");
	}

	/** The menu shown now, once its loading has ended and its buttons are made. */
	public ScreenMenu loadedMenu() throws InterruptedException {
		ScreenMenu menu = (ScreenMenu) screen();
		waitUntil(() -> menu.mib_rank != null);
		return menu;
	}

	public MyScreen screen() {
		return get(() -> (MyScreen) game.getScreen());
	}

	/** Waits until the actor is shown and no group holding it is still moving, then taps it. */
	public void click(Actor actor) throws InterruptedException {
		waitUntil(() -> {
			if (actor.getStage() == null) {
				return false;
			}
			for (Group parent = actor.getParent(); parent != null; parent = parent.getParent()) {
				if (parent.hasActions()) {
					return false;
				}
			}
			return true;
		});
		Vector2 point = get(() -> actor.localToScreenCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
		Stage stage = actor.getStage();
		// a frame between the two, as a finger gives, so that enter and exit are fired too
		run(() -> stage.touchDown((int) point.x, (int) point.y, 0, 0));
		run(() -> stage.touchUp((int) point.x, (int) point.y, 0, 0));
	}

	/** The menu's rank, more-apps and play buttons, in the order that the menu adds them. */
	public Actor menuButton(ScreenMenu menu, int n) {
		return get(() -> {
			Array<Actor> buttons = new Array<Actor>();
			for (Actor actor : menu.groupbody.getChildren()) {
				if (actor instanceof MyImageButton) {
					buttons.add(actor);
				}
			}
			return buttons.get(n);
		});
	}

	public void keyUp(int keyCode) {
		run(() -> ((MyScreen) game.getScreen()).mStage.keyUp(keyCode));
	}
}
