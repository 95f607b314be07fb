/*
 * Tests of a round of play against a local QuestionServer that records each answer commit. Helpers
 * walk from the menu's play button to the Ready dialog and start the question. They find the right
 * or a wrong ButtonAnswer by comparing answerId with the question's letter, and they wait for the
 * end text. The cases cover fetching only after the fade-in, winning, and losing by answer or
 * clock. They also cover failed or short fetches, each helper, and the Android achievement and
 * score calls. Each game gets its own random preferences folder, so its best level starts at zero.
 */
package com.zenvirix.rongvang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sun.net.httpserver.HttpServer;
import com.zenvirix.rongvang.GroupDialog.GroupDialogType;
import com.zenvirix.rongvang.GroupHelpKhanGia.ProgressKG;
import com.zenvirix.rongvang.desktop.DesktopLeaderboard;
import com.zenvirix.rongvang.server.QuestionServer;

import ralvavio.hsmobile.commons.Leaderboard;
import ralvavio.hsmobile.commons.MyOSType;

public class PlayTest {
	QuestionServer server;
	GameHarness harness;

	@Before
	public void start() throws IOException {
		// Port 0 lets the system pick a free port. link then points the game's server address at
		// it before any game starts.
		server = new QuestionServer(0);
		GameHarness.link(server.getPort());
	}

	void startGame(MyOSType osType, Leaderboard leaderboard) {
		harness = new GameHarness(osType, leaderboard, UUID.randomUUID().toString());
	}

	@After
	public void stop() throws InterruptedException {
		harness.stop();
		server.stop();
	}

	ScreenPlay play(GroupDialogType dialog) throws InterruptedException {
		ScreenMenu menu = harness.loadedMenu();
		// Index 2 is the play button; the helper then waits until the given dialog type is shown.
		harness.click(harness.menuButton(menu, 2));
		ScreenPlay play = (ScreenPlay) harness.screen();
		waitDialog(play, dialog);
		return play;
	}

	ScreenPlay ready() throws InterruptedException {
		ScreenPlay play = play(GroupDialogType.Ready);
		harness.click(play.groupDialog.mibReady);
		// A question is ready for answers once its A button becomes touchable.
		harness.waitUntil(() -> play.baA.isTouchable());
		return play;
	}

	void waitDialog(ScreenPlay play, GroupDialogType type) throws InterruptedException {
		harness.waitUntil(() -> play.groupDialog.getStage() != null && play.groupDialog.groupDialogType == type);
	}

	String endText(ScreenPlay play) throws InterruptedException {
		waitDialog(play, GroupDialogType.Text);
		return harness.get(() -> play.groupDialog.label.getText().toString());
	}

	ButtonAnswer answer(ScreenPlay play, boolean right) {
		return harness.get(() -> {
			for (ButtonAnswer button : new ButtonAnswer[] { play.baA, play.baB, play.baC, play.baD }) {
				// Buttons removed by fifty-fifty have no stage and are skipped. The method returns
				// null if no button matches.
				if (button.getStage() != null && button.answerId.equals(play.question.answer) == right) {
					return button;
				}
			}
			return null;
		});
	}

	void answerRight(ScreenPlay play) throws InterruptedException {
		int level = play.level;
		harness.click(answer(play, true));
		// A right answer raises level by one. The wait also covers the next question's buttons
		// becoming touchable.
		harness.waitUntil(() -> play.level == level + 1 && play.baA.isTouchable());
	}

	@Test
	public void questionsAreFetchedOnlyOnceTheShowAnimationEnds() throws InterruptedException {
		startGame(MyOSType.DESKTOP, new DesktopLeaderboard());
		ScreenMenu menu = harness.loadedMenu();
		harness.click(harness.menuButton(menu, 2));
		ScreenPlay play = (ScreenPlay) harness.screen();
		// Right after the switch, the group is still fading in and no loading group is shown,
		// which means the fetch has not started.
		assertTrue(harness.get(() -> play.mGroup.getColor().a < 1 && play.groupLoading.getStage() == null));
		harness.waitUntil(() -> play.groupLoading.getStage() != null || play.groupDialog.getStage() != null);
		assertEquals(1f, play.mGroup.getColor().a, 0);
	}

	@Test
	public void aRightThenAWrongAnswerLosesWithThePrizeSendsTheRightAnswerAndKeepsTheBestLevel() throws InterruptedException {
		startGame(MyOSType.DESKTOP, new DesktopLeaderboard());
		ScreenPlay play = ready();
		String qid = play.question.qid;
		String letter = play.question.answer;
		answerRight(play);
		// Level 1 pays 100.000, with dots between the thousands.
		assertEquals("100.000", harness.get(() -> play.lscore.getText().toString()));
		assertEquals(1, play.index);
		ButtonAnswer right = answer(play, true);
		harness.click(answer(play, false));
		// After the wrong answer, the right button is marked Right, the end text keeps the 100.000
		// already won, and answers[1] stays empty.
		assertEquals(ButtonAnswer.AnswerState.Right, right.getState());
		assertEquals("Bạn có 100.000", endText(play));
		assertNull(play.answers[1]);
		assertEquals(1, (int) harness.get(() -> harness.game.mGameOption.getBestLevel()));
		// The commit is sent in the background, so the test waits for the server to record it. The
		// commit carries the first question's qid, its right letter and level 1.
		harness.waitUntil(() -> server.commits.size() == 1);
		Map<String, String> commit = server.commits.get(0);
		assertEquals(qid, commit.get("qid"));
		assertEquals(letter, commit.get("as"));
		assertEquals("1", commit.get("level"));
		harness.click(play.groupDialog.mibChoiTiep);
		ScreenPlay next = (ScreenPlay) harness.screen();
		waitDialog(next, GroupDialogType.Ready);
	}

	@Test
	public void withoutALeaderboardALossStillSendsItsAnswers() throws InterruptedException {
		// With a null leaderboard, the loss must still commit, at level 0.
		startGame(MyOSType.DESKTOP, null);
		ScreenPlay play = ready();
		harness.click(answer(play, false));
		assertEquals("Bạn có 0vnđ", endText(play));
		harness.waitUntil(() -> server.commits.size() == 1);
		assertEquals("0", server.commits.get(0).get("level"));
	}

	@Test
	public void theFifteenthRightAnswerWinsTheTopPrize() throws InterruptedException {
		startGame(MyOSType.DESKTOP, new DesktopLeaderboard());
		ScreenPlay play = ready();
		// Setting level to 15 makes the next right answer the last one, worth 150.000.000.
		harness.run(() -> play.level = 15);
		harness.click(answer(play, true));
		assertEquals("Chúc mừng triệu phú với số tiền: 150.000.000", endText(play));
		assertEquals("150.000.000", harness.get(() -> play.lscore.getText().toString()));
		assertEquals(150000000, play.score);
		assertEquals(15, (int) harness.get(() -> harness.game.mGameOption.getBestLevel()));
	}

	@Test
	public void theClockRunningOutLosesAndTheMenuButtonLeaves() throws InterruptedException {
		startGame(MyOSType.DESKTOP, new DesktopLeaderboard());
		ScreenPlay play = ready();
		// Moving timestart back by 20000 runs the clock out on a following frame, and the timer
		// then reads 00:0.
		harness.run(() -> play.timestart -= 20000);
		assertEquals("Bạn có 0vnđ", endText(play));
		assertEquals("00:0", harness.get(() -> play.ltime.getText().toString()));
		harness.click(play.groupDialog.mibQuayLai);
		assertTrue(harness.screen() instanceof ScreenMenu);
	}

	@Test
	public void aFailedFetchOffersTryAgainAndTheReadyDialogCanGoBack() throws IOException, InterruptedException {
		// With the server stopped, the fetch fails and TryAgain appears. No returns to the menu.
		server.stop();
		startGame(MyOSType.DESKTOP, new DesktopLeaderboard());
		ScreenPlay play = play(GroupDialogType.TryAgain);
		harness.click(play.groupDialog.mibNo);
		assertTrue(harness.screen() instanceof ScreenMenu);

		play = play(GroupDialogType.TryAgain);
		// A new server on a new port is linked before Yes is pressed, so the retry succeeds and
		// Ready appears.
		server = new QuestionServer(0);
		GameHarness.link(server.getPort());
		harness.click(play.groupDialog.mibYes);
		waitDialog(play, GroupDialogType.Ready);
		harness.click(play.groupDialog.mibNotReady);
		assertTrue(harness.screen() instanceof ScreenMenu);
	}

	@Test
	public void anAnswerOtherThanSixteenQuestionsOrStatus200OffersTryAgain() throws IOException, InterruptedException {
		HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		failing.createContext("/", exchange -> {
			// Every request gets status 503 with no body.
			exchange.sendResponseHeaders(503, -1);
			exchange.close();
		});
		failing.start();
		GameHarness.link(failing.getAddress().getPort());
		startGame(MyOSType.DESKTOP, new DesktopLeaderboard());
		ScreenPlay play = play(GroupDialogType.TryAgain);
		failing.stop(0);

		// The dialog is hidden so that a second TryAgain can be seen. f_loaded then gets one
		// question where sixteen are needed.
		harness.run(() -> play.groupDialog.fhidedialog());
		harness.run(() -> play.f_loaded("{\"questions\":[{\"qid\":\"1\",\"detail\":\"?\",\"a\":\"1\",\"b\":\"2\",\"c\":\"3\",\"d\":\"4\",\"answer\":\"A\"}]}"));
		waitDialog(play, GroupDialogType.TryAgain);
	}

	@Test
	public void fiftyFiftyRemovesTwoWrongAnswers() throws InterruptedException {
		startGame(MyOSType.DESKTOP, new DesktopLeaderboard());
		ScreenPlay play = ready();
		useHelper(play, play.mib5050);
		harness.waitUntil(() -> play.groupDialog.getStage() == null);
		int shown = harness.get(() -> (play.baA.getStage() != null ? 1 : 0) + (play.baB.getStage() != null ? 1 : 0)
				+ (play.baC.getStage() != null ? 1 : 0) + (play.baD.getStage() != null ? 1 : 0));
		// Exactly two buttons remain, and one of them is right.
		assertEquals(2, shown);
		assertTrue(answer(play, true) != null);
	}

	void useHelper(ScreenPlay play, Actor helper) throws InterruptedException {
		harness.click(helper);
		// Each helper asks for confirmation first, and Yes applies it.
		harness.waitUntil(() -> play.groupDialog.getStage() != null);
		harness.click(play.groupDialog.mibYes);
	}

	@Test
	public void theAudienceGivesTheRightAnswerTheLargestBar() throws InterruptedException {
		startGame(MyOSType.DESKTOP, new DesktopLeaderboard());
		ScreenPlay play = ready();
		useHelper(play, play.mibkhangia);
		GroupHelpKhanGia help = play.groupHelpKhanGia;
		harness.waitUntil(() -> help.getStage() != null && !help.hasActions());
		ProgressKG[] bars = { help.pkga, help.pkgb, help.pkgc, help.pkgd };
		ButtonAnswer[] buttons = { play.baA, play.baB, play.baC, play.baD };
		ButtonAnswer right = answer(play, true);
		// shown again and again, the bars always share 100 and the right one is the largest
		harness.run(() -> {
			// The audience is shown 200 times. Each time it acts for five one-second steps, so its
			// animation ends before the next check.
			for (int n = 0; n < 200; n++) {
				int sum = 0;
				for (int i = 0; i < 4; i++) {
					sum += bars[i].value;
					for (int j = 0; j < 4; j++) {
						assertTrue(buttons[i] != right || j == i || bars[j].value < bars[i].value);
					}
				}
				assertEquals(100, sum);
				help.fshow();
				for (int step = 0; step < 5; step++) {
					help.act(1);
				}
			}
		});
	}

	@Test
	public void theFriendSuggestsAnAnswerWhenTheAvatarIsTouched() throws InterruptedException {
		startGame(MyOSType.DESKTOP, new DesktopLeaderboard());
		ScreenPlay play = ready();
		useHelper(play, play.mibgoidien);
		harness.click(play.groupHelpGoiDien.miAvatar);
		waitDialog(play, GroupDialogType.Text);
		assertTrue(harness.get(() -> play.groupDialog.label.getText().toString()).matches("Theo tôi đáp án là: [ABCD]"));
		// a dialog that has shown no yes/no prompt yet closes its message too
		GroupDialog dialog = harness.get(() -> new GroupDialog(play));
		harness.run(() -> dialog.fshowdialog("text"));
		harness.click(dialog.mibClose);
		harness.waitUntil(() -> dialog.getStage() == null);
	}

	@Test
	public void swappingShowsTheSpareQuestionAtTheSameLevel() throws InterruptedException {
		startGame(MyOSType.DESKTOP, new DesktopLeaderboard());
		ScreenPlay play = ready();
		useHelper(play, play.mibdoicauhoi);
		// Index 15, the sixteenth question, is the spare. Swapping to it leaves the level at 1.
		harness.waitUntil(() -> play.index == 15);
		assertEquals(play.resultGetQuestion.questions.get(15), play.question);
		assertEquals(1, play.level);
	}

	@Test
	public void stoppingTheGameReturnsToTheMenu() throws InterruptedException {
		startGame(MyOSType.DESKTOP, new DesktopLeaderboard());
		ScreenPlay play = ready();
		useHelper(play, play.mibdungcuocchoi);
		harness.waitUntil(() -> harness.game.getScreen() instanceof ScreenMenu);
	}

	@Test
	public void onAndroidARightAnswerUnlocksItsLevelAndALossSubmitsTheScore() throws InterruptedException {
		Leaderboard leaderboard = mock(Leaderboard.class);
		when(leaderboard.F_GetDeviceID()).thenReturn("android-device");
		startGame(MyOSType.ANDROID, leaderboard);
		ScreenPlay play = ready();
		answerRight(play);
		// On ANDROID, the right answer at level 1 unlocks achievement 1, and the loss after it
		// submits 100000.
		verify(leaderboard).F_UnlockAchievement(1);
		harness.click(answer(play, false));
		endText(play);
		verify(leaderboard).F_SubmitScore(100000);
	}
}
