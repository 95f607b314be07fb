/*
 * Tests of the menu and help screens on the desktop setup. Each test gets a preferences folder
 * named by a random UUID, so saved options start fresh. The sound-and-music test reuses its folder
 * by starting a second game on it. The tests cover the loading group giving way to the menu's
 * actors, every sound playing, key-ups reaching the listener, options that last, Help and Back
 * navigation, and the more-apps button opening the store page.
 */
package com.zenvirix.rongvang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.startsWith;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.timeout;
import static org.mockito.Mockito.verify;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Net;
import com.zenvirix.rongvang.desktop.DesktopLeaderboard;

import ralvavio.hsmobile.commons.MyAudioManager;
import ralvavio.hsmobile.commons.MyOSType;
import ralvavio.hsmobile.commons.ScreenType;

public class MenuTest {
	String prefs = UUID.randomUUID().toString();
	GameHarness harness;

	@Before
	public void start() {
		harness = new GameHarness(MyOSType.DESKTOP, new DesktopLeaderboard(), prefs);
	}

	@After
	public void stop() throws InterruptedException {
		harness.stop();
	}

	@Test
	public void menuShowsLoadingThenItsButtonsLogoBoyAndMoney() throws InterruptedException {
		ScreenMenu menu = (ScreenMenu) harness.screen();
		assertNotNull(menu.groupLoading);
		harness.loadedMenu();
		// A non-null mib_rank does not prove the background group is filled, so the background
		// gets its own wait.
		harness.waitUntil(() -> menu.groupbg.getChildren().size > 0);
		harness.run(() -> {
			assertNull(menu.groupLoading.getStage());
			assertNotNull(menu.groupLogo.getStage());
			assertNotNull(menu.miboy.getStage());
			assertNotNull(menu.mib_sound.getStage());
			assertNotNull(menu.mib_music.getStage());
			assertNotNull(menu.mib_help.getStage());
		});
		assertNotNull(harness.menuButton(menu, 2).getStage());
	}

	@Test
	public void onceLoadedEverySoundPlaysAndTheTrueTypeFontIsThere() throws InterruptedException {
		harness.loadedMenu();
		harness.run(() -> {
			assertNotNull(harness.game.mAssetManager.getFontTimeNewRoman30());
			// Every public no-argument method ending in _play is called by reflection, so a new
			// sound is covered without editing this test. A failure is rethrown with the method's
			// name.
			for (Method play : MyAudioManager.class.getMethods()) {
				if (play.getName().endsWith("_play") && play.getParameterCount() == 0) {
					try {
						play.invoke(harness.game.mAudioManager);
					} catch (ReflectiveOperationException e) {
						throw new AssertionError(play.getName(), e.getCause());
					}
				}
			}
		});
	}

	@Test
	public void keyUpsReachTheListener() throws InterruptedException {
		harness.loadedMenu();
		List<Integer> keys = new ArrayList<Integer>();
		// keys::add serves as the KeyUpListener. harness.keyUp goes through the stage's keyUp,
		// which MyScreen forwards to the listener.
		harness.run(() -> harness.game.F_SetKeyUpListener(keys::add));
		harness.keyUp(Keys.A);
		assertEquals(List.of(Keys.A), keys);
	}

	@Test
	public void soundAndMusicChoicesLastToANewGame() throws InterruptedException {
		ScreenMenu menu = harness.loadedMenu();
		// Clicking both toggles turns sound and music off. The second game must read both back
		// from the same folder and show both buttons as checked.
		harness.click(menu.mib_sound);
		harness.click(menu.mib_music);
		assertFalse(harness.get(() -> harness.game.mGameOption.getSound()));
		harness.stop();
		harness = new GameHarness(MyOSType.DESKTOP, new DesktopLeaderboard(), prefs);
		ScreenMenu next = harness.loadedMenu();
		assertFalse(harness.get(() -> harness.game.mGameOption.getSound()));
		assertFalse(harness.get(() -> harness.game.mGameOption.getMusic()));
		assertTrue(harness.get(() -> next.mib_sound.isChecked() && next.mib_music.isChecked()));
	}

	@Test
	public void theBestLevelKeepsOnlyAHigherLevel() throws InterruptedException {
		harness.loadedMenu();
		harness.run(() -> {
			harness.game.mGameOption.setBestLevel(5);
			harness.game.mGameOption.setBestLevel(3);
			assertEquals(5, harness.game.mGameOption.getBestLevel());
		});
	}

	@Test
	public void helpAndItsBackButtonReturnToANewMenu() throws InterruptedException {
		harness.click(harness.loadedMenu().mib_help);
		ScreenHelp help = (ScreenHelp) harness.screen();
		// The help group is expected to hold three children, and the third is its back button.
		harness.waitUntil(() -> help.mGroup.getChildren().size == 3);
		harness.click(help.mGroup.getChildren().get(2));
		assertEquals(ScreenType.Menu, harness.screen().mScreenType);
		// MyGame.setScreen disposes the old help screen on the next frame, which leaves its t_bg
		// null.
		assertTrue(help.t_bg == null);
	}

	@Test
	public void backKeyReturnsFromHelpToAMenuAndExitsFromTheMenu() throws InterruptedException {
		harness.click(harness.loadedMenu().mib_help);
		assertEquals(ScreenType.Help, harness.get(() -> harness.game.mCurrentScreen));
		harness.keyUp(Keys.BACK);
		assertTrue(harness.screen() instanceof ScreenMenu);
		harness.keyUp(Keys.BACK);
		// Back on the menu exits the game, so the headless main loop thread ends.
		assertTrue(harness.app.ended());
	}

	@Test
	public void moreAppsOpensTheStorePage() throws InterruptedException {
		ScreenMenu menu = harness.loadedMenu();
		Net net = mock(Net.class);
		// Gdx.net is replaced on the game thread, so the store call is recorded instead of opened.
		// Button index 1 is more apps.
		harness.run(() -> Gdx.net = net);
		harness.click(harness.menuButton(menu, 1));
		// timeout keeps retrying, since the click's effect can land a frame later.
		verify(net, timeout(5000)).openURI(startsWith("https://play.google.com/store/"));
	}
}
