/*
 * A help panel for the play screen showing a title and an avatar. When the pointer leaves the
 * avatar, the panel closes and groupDialog shows a suggested answer letter. The suggestion is the
 * letter of the slot whose answerId equals question.answer about nine times in ten, otherwise a
 * random other letter. fshow replays the pop-in animation and attaches the panel to
 * screenPlay.groupbody. The close button detaches the panel and re-enables screenPlay.mibgoidien.
 */
package com.zenvirix.rongvang;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

import ralvavio.hsmobile.commons.MyImage;
import ralvavio.hsmobile.commons.MyImageButton;

public class GroupHelpGoiDien extends Group {
	ScreenPlay screenPlay;
	Group groupBody;
	MyImage miAvatar;
	public GroupHelpGoiDien(final ScreenPlay screenPlay) {
		this.screenPlay = screenPlay;
		MyImage mibg = new MyImage(screenPlay.mGame.mAssetManager.getIcons().findRegion("play_helpbg"));
		// Centred horizontally on x = 320 at height 130, with a centred origin so the scale
		// animation grows the panel from the middle.
		setBounds(320 - mibg.getWidth() / 2, 130, mibg.getWidth(), mibg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		setTransform(true);
		addActor(mibg);

		MyImageButton mibclose = new MyImageButton(	screenPlay.mGame.mAssetManager.getIcons().findRegion("bclose"),
												screenPlay.mGame.mAssetManager.getIcons().findRegion("bclosetouch"));
		mibclose.setPositionCenter(getWidth() / 2, 57);
		addActor(mibclose);
		mibclose.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				remove();
				// Unchecks and re-enables the help button so it can be used again.
				screenPlay.mibgoidien.setChecked(false);
				screenPlay.mibgoidien.setTouchable(Touchable.enabled);
			} });

		groupBody = new Group();
		groupBody.setSize(480, 300);
		groupBody.setTransform(true);
		groupBody.setPosition(getWidth() / 2 - groupBody.getWidth() / 2, 193);
		

		MyImage mititle = new MyImage(screenPlay.mGame.mAssetManager.getIcons().findRegion("help_goidien_title"));
		mititle.setPosition(groupBody.getWidth() / 2 - mititle.getWidth() / 2, 266);
		groupBody.addActor(mititle);
		
		miAvatar = new MyImage(screenPlay.mGame.mAssetManager.getIcons().findRegion("help_goidien_avatar"));
		groupBody.addActor(miAvatar);
		
		miAvatar.addListener(new ClickListener(){

			@Override
			public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
				super.exit(event, x, y, pointer, toActor);
				event.getTarget().setTouchable(Touchable.disabled);
				remove();
				String dung = "A";
				Array<String> array = new Array<String>();
				// Each check compares one answer slot's id with question.answer. The matching slot
				// sets dung and fills array with the other three letters.
				if (screenPlay.baA.answerId.equals(screenPlay.question.answer)) {
					dung = "A";
					array.addAll("B","C","D");
				}
				if (screenPlay.baB.answerId.equals(screenPlay.question.answer)) {
					dung = "B";
					array.addAll("A","C","D");
				}
				if (screenPlay.baC.answerId.equals(screenPlay.question.answer)) {
					dung = "C";
					array.addAll("B","A","D");
				}
				if (screenPlay.baD.answerId.equals(screenPlay.question.answer)) {
					dung = "D";
					array.addAll("B","C","A");
				}
				// mostly suggest the right answer, otherwise a random wrong one
				String show;
				// MathUtils.random(100) returns 0 to 100 inclusive, so values 0 to 90 pick the
				// right letter: 91 of 101, about 90 %. Otherwise random(size - 1) with three
				// entries picks index 0, 1 or 2.
				if (MathUtils.random(100) < 91) {
					show = dung;
				}else {
					show = array.get(MathUtils.random(array.size-1));
				}
				array.clear();
				screenPlay.groupDialog.fshowdialog("Theo tôi đáp án là: " + show);
			} });
		
	}

	public void fshow() {
		miAvatar.setTouchable(Touchable.enabled);
		clearActions();
		setColor(1, 1, 1, 0);
		setScale(0);
		addAction(Actions.parallel(	Actions.fadeIn(0.5f), 
									Actions.sequence(	Actions.scaleTo(1.15f, 1.15f, 0.5f), 
														Actions.scaleTo(0.95f, 0.95f, 0.2f), 
														Actions.scaleTo(1.03f, 1.03f, 0.15f), 
														Actions.scaleTo(1, 1, 0.1f))));

		// groupBody is first attached here. addActor moves it if it is already attached, so
		// repeated shows keep a single copy.
		addActor(groupBody);
		screenPlay.groupbody.addActor(this);
	}

}
