package com.zenvirix.rongvang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.AdditionalAnswers.delegatesTo;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import java.io.IOException;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.TextInputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.zenvirix.rongvang.datas.ResultRanking;
import com.zenvirix.rongvang.desktop.DesktopLeaderboard;
import com.zenvirix.rongvang.server.QuestionServer;

import ralvavio.hsmobile.commons.MyOSType;

public class RankingTest {
	GameHarness harness = new GameHarness(MyOSType.DESKTOP, new DesktopLeaderboard(), UUID.randomUUID().toString());
	QuestionServer server;

	@After
	public void stop() throws InterruptedException {
		harness.stop();
		server.stop();
	}

	@Test
	public void theNameDialogThenTheRankingOrItsErrorAndTryAgain() throws IOException, InterruptedException {
		server = new QuestionServer(0);
		server.stop();
		GameHarness.link(server.getPort());
		ScreenMenu menu = harness.loadedMenu();
		Input input = mock(Input.class, delegatesTo(Gdx.input));
		harness.run(() -> Gdx.input = input);
		ArgumentCaptor<TextInputListener> dialog = ArgumentCaptor.forClass(TextInputListener.class);

		harness.click(menu.mib_rank);
		harness.run(() -> verify(input).getTextInput(dialog.capture(), anyString(), anyString(), anyString()));
		harness.run(() -> dialog.getValue().input(" "));
		harness.run(() -> verify(input, times(2)).getTextInput(dialog.capture(), anyString(), anyString(), anyString()));
		harness.run(() -> dialog.getValue().canceled());
		assertEquals(Touchable.enabled, menu.mib_rank.getTouchable());

		harness.click(menu.mib_rank);
		harness.run(() -> verify(input, times(3)).getTextInput(dialog.capture(), anyString(), anyString(), anyString()));
		harness.run(() -> dialog.getValue().input("Bob"));
		ScreenRanking ranking = (ScreenRanking) harness.screen();
		harness.waitUntil(() -> ranking.l_error != null && ranking.l_error.getStage() != null);

		server = new QuestionServer(0);
		GameHarness.link(server.getPort());
		harness.click(ranking.mib_tryagain);
		harness.waitUntil(() -> tableOf(ranking) != null);
		harness.run(() -> {
			assertNull(ranking.l_error.getStage());
			Label best = (Label) ranking.groupBody.getChildren().get(0);
			assertEquals("Best score(Bob) : 0", best.getText().toString());
			assertTrue(tableOf(ranking).getChildren().size == 1);
		});
		assertEquals("Bob", server.players.values().iterator().next().name);
	}

	static Table tableOf(ScreenRanking ranking) {
		for (com.badlogic.gdx.scenes.scene2d.Actor actor : ranking.groupBody.getChildren()) {
			if (actor instanceof Table) {
				return (Table) actor;
			}
		}
		return null;
	}

	@Test
	public void anEmptyRankingShowsTheError() throws IOException, InterruptedException {
		server = new QuestionServer(0);
		GameHarness.link(server.getPort());
		harness.loadedMenu();
		harness.run(() -> harness.game.setScreen(new ScreenRanking(harness.game)));
		ScreenRanking ranking = (ScreenRanking) harness.screen();
		harness.waitUntil(() -> tableOf(ranking) != null);
		harness.run(() -> ranking.F_Loaded(new ResultRanking()));
		harness.waitUntil(() -> ranking.l_error != null && ranking.l_error.getStage() != null);
		assertNotNull(ranking.mib_tryagain.getStage());
	}
}
