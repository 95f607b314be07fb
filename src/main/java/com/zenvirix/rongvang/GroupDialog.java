/*
 * A modal popup for the play screen that reuses one set of widgets for every prompt. The
 * constructor builds the background, label and all buttons once. Each of the three show methods
 * then clears the panel, re-adds the background, the label and the buttons that suit the prompt,
 * restarts a pop-in animation and attaches this group to screenPlay.mGroup. Answers go back
 * through the single MyListenner held in myListenner: Ready and Yes call f_yes, No and NotReady
 * call f_no, and the callback is then dropped so it fires at most once per show. Hiding only
 * detaches the group, so the same instance can be shown again.
 */
package com.zenvirix.rongvang;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import ralvavio.hsmobile.commons.MyAssetManager;
import ralvavio.hsmobile.commons.MyImage;
import ralvavio.hsmobile.commons.MyImageButton;

public class GroupDialog extends Group {
	public Boolean isShow = false;
	Group groupbody;
	ScreenPlay screenPlay;
	MyImage mibg;
	Label label;
	MyImageButton mibReady, mibNotReady, mibYes, mibNo, mibClose;
	MyImageButton mibQuayLai, mibChoiTiep;
	GroupDialogType groupDialogType;
	/**
	 * The caller's callback for the current prompt. The typed show method sets it, the text-only
	 * show methods clear it, and it is cleared again after it has been called once.
	 */
	MyListenner myListenner;

	public enum GroupDialogType {
		Ready, Help5050, HelpKhanGia, HelpGoiDien, HelpDoiCauHoi, HelpDungCuocChoi, TryAgain, Text, Exit
	}

	public GroupDialog(ScreenPlay screenPlay) {
		// Full-screen bounds, so in scene2d a touch anywhere on screen hits this group rather than
		// the actors drawn beneath it while it is shown.
		setBounds(0, 0, screenPlay.mGame.mCameraWidth, screenPlay.mGame.mCameraHeight);
		setTransform(true);
		groupbody = new Group();
		this.screenPlay = screenPlay;
		mibg = new MyImage(screenPlay.mGame.mAssetManager.getIcons().findRegion("dialog_bg"));
		// The panel is centred on the camera size using the background's own dimensions. Its
		// origin is set to its centre so the scale animation grows it from the middle.
		groupbody.setBounds(	screenPlay.mGame.mCameraWidth / 2 - mibg.getWidth() / 2,
								screenPlay.mGame.mCameraHeight / 2 - mibg.getHeight() / 2,
								mibg.getWidth(),
								mibg.getHeight());
		groupbody.setTransform(true);
		groupbody.setOrigin(groupbody.getWidth() / 2, groupbody.getHeight() / 2);
		// Every show method resets the scale to 0 and animates it to 1, so this starting scale
		// only holds until the first show.
		groupbody.setScale(screenPlay.mGame.mScale);
		addActor(groupbody);
		groupbody.addActor(mibg);

		LabelStyle ls = new LabelStyle(screenPlay.mGame.mAssetManager
				.getBitmapFont(MyAssetManager.pf_vi_myriadpro40), Color.WHITE);

		label = new Label(" ", ls);
		// Tints the white font colour from the style. The label is 450 by 125, wrapped and
		// centred, and sits 142 units up inside the panel.
		label.setColor(0, 0.49019608f, 0.8901961f, 1);
		label.setSize(450, 125);
		label.setWrap(true);
		label.setAlignment(Align.center);
		label.setPosition(groupbody.getWidth() / 2 - label.getWidth() / 2, 142);

		mibReady = new MyImageButton(screenPlay.mGame.mAssetManager.getIcons().findRegion("bready"),
				screenPlay.mGame.mAssetManager.getIcons().findRegion("breadytouch"));

		mibNotReady = new MyImageButton(screenPlay.mGame.mAssetManager.getIcons().findRegion("bnotready"),
				screenPlay.mGame.mAssetManager.getIcons().findRegion("bnotreadytouch"));

		mibYes = new MyImageButton(screenPlay.mGame.mAssetManager.getIcons().findRegion("byes"),
				screenPlay.mGame.mAssetManager.getIcons().findRegion("byestouch"));

		mibNo = new MyImageButton(screenPlay.mGame.mAssetManager.getIcons().findRegion("bno"),
				screenPlay.mGame.mAssetManager.getIcons().findRegion("bnotouch"));
		mibClose = new MyImageButton(screenPlay.mGame.mAssetManager.getIcons().findRegion("bclose"),
				screenPlay.mGame.mAssetManager.getIcons().findRegion("bclosetouch"));

		mibQuayLai = new MyImageButton(screenPlay.mGame.mAssetManager.getIcons().findRegion("bquaylai"),
				screenPlay.mGame.mAssetManager.getIcons().findRegion("bquaylaitouch"));
		mibChoiTiep = new MyImageButton(screenPlay.mGame.mAssetManager.getIcons().findRegion("bchoitiep"),
				screenPlay.mGame.mAssetManager.getIcons().findRegion("bchoitieptouch"));

		mibReady.setOriginCenter();
		mibNo.setOriginCenter();
		mibYes.setOriginCenter();
		mibNotReady.setOriginCenter();
		mibClose.setOriginCenter();
		mibQuayLai.setOriginCenter();
		mibChoiTiep.setOriginCenter();

		// Each button pair shares the same two slots, at x 375 and x 154. Only one pair is added
		// to the panel per show, so they never overlap on screen.
		mibReady.setPositionCenter(375, 93);
		mibNotReady.setPositionCenter(154, 93);

		mibYes.setPositionCenter(375, 93);
		mibNo.setPositionCenter(154, 93);

		mibChoiTiep.setPositionCenter(375, 93);
		mibQuayLai.setPositionCenter(154, 93);

		// Close stands alone, centred horizontally at the same height as the pairs.
		mibClose.setPositionCenter(groupbody.getWidth() / 2, 93);

		// These two listeners are added once here. No show method clears them, and they do not go
		// through myListenner.
		mibChoiTiep.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Disabling touch first keeps a second tap from building another screen. Each of
				// these listeners replaces the whole screen with a fresh instance.
				mibChoiTiep.setTouchable(Touchable.disabled);
				screenPlay.mGame.setScreen(new ScreenPlay(screenPlay.mGame));

			}
		});

		mibQuayLai.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mibQuayLai.setTouchable(Touchable.disabled);
				screenPlay.mGame.setScreen(new ScreenMenu(screenPlay.mGame));
			}

		});

	}

	/**
	 * Shows a prompt chosen by dialogType with two answer buttons. Ready gets its own pair; every
	 * other type gets Yes and No with type-specific text.
	 */
	public void fshowdialog(GroupDialogType dialogType, MyListenner mListenner) {
		isShow = true;
		myListenner = mListenner;
		groupDialogType = dialogType;
		// Detaches groupbody from this group and empties it, so a repeated show starts from a bare
		// panel. Both are added back at the end.
		clearChildren();
		groupbody.clearChildren();
		groupbody.clearActions();
		// The panel starts invisible at scale 0. A 0.5 s fade-in runs alongside an overshoot to
		// 1.15, then back to 0.95, then 1.03, then 1. The scaling takes 0.5 + 0.2 + 0.15 + 0.1 =
		// 0.95 s.
		groupbody.setColor(1, 1, 1, 0);
		groupbody.setScale(0);
		groupbody.addAction(Actions.parallel(Actions.fadeIn(0.5f), 
										Actions.sequence(	Actions.scaleTo(1.15f, 1.15f, 0.5f), 
															Actions.scaleTo(0.95f, 0.95f, 0.2f), 
															Actions.scaleTo(1.03f, 1.03f, 0.15f), 
															Actions.scaleTo(1, 1, 0.1f))));

		// Listeners from an earlier show are removed first. Otherwise each show would stack
		// another handler, and one tap would call the callback several times.
		mibReady.clearListeners();
		mibNotReady.clearListeners();
		mibYes.clearListeners();
		mibNo.clearListeners();
		mibClose.clearListeners();

		mibReady.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				fhidedialog();
				// Reads the field at tap time and nulls it after the call, so the callback runs at
				// most once per show.
				if (myListenner != null) {
					myListenner.f_yes();
					myListenner = null;
				}
			}
		});

		mibYes.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				fhidedialog();
				if (myListenner != null) {
					myListenner.f_yes();
					myListenner = null;
				}
			}
		});

		mibNo.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				fhidedialog();
				if (myListenner != null) {
					myListenner.f_no();
					myListenner = null;
				}
			}
		});

		mibNotReady.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				fhidedialog();
				if (myListenner != null) {
					myListenner.f_no();
					myListenner = null;
				}
			}
		});

		// Close only hides the dialog; it calls neither f_yes nor f_no.
		mibClose.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				fhidedialog();
			}
		});

		groupbody.addActor(mibg);
		
		groupbody.addActor(label);
		// Cleared first so that a type with no branch below, such as Text reaching this overload,
		// shows an empty label instead of the previous prompt.
		label.setText("");

		if (groupDialogType == GroupDialogType.Ready) {
			label.setText("Bạn đã sẵn sàng?");
			groupbody.addActor(mibReady);
			groupbody.addActor(mibNotReady);
		} else {
			groupbody.addActor(mibYes);
			groupbody.addActor(mibNo);

			if (groupDialogType == GroupDialogType.TryAgain) {
				label.setText("Không tải được. Thử lại!");
			} else if (groupDialogType == GroupDialogType.Help5050) {
				label.setText("Dùng trợ giúp 50-50?");
			} else if (groupDialogType == GroupDialogType.HelpKhanGia) {
				label.setText("Đùng trợ giúp hỏi khán giả?");
			}else if (groupDialogType == GroupDialogType.HelpGoiDien) {
				label.setText("Đùng trợ giúp hỏi chuyên gia?");
			}else if (groupDialogType == GroupDialogType.HelpDoiCauHoi) {
				label.setText("Đùng trợ giúp đổi câu hỏi?");
			}else if (groupDialogType == GroupDialogType.HelpDungCuocChoi) {
				label.setText("Bạn muốn dừng cuộc chơi?");
			} else if (groupDialogType == GroupDialogType.Exit) {
				label.setText("Bạn muốn thoát?");
			}
		}
		// In scene2d, adding an actor that already has a parent moves it, so a repeated show also
		// brings the dialog to the top of mGroup.
		screenPlay.mGroup.addActor(this);
		addActor(groupbody);
	}

	/**
	 * Shows a message with only the Close button. No callback is kept, so closing just hides the
	 * dialog.
	 */
	public void fshowdialog(String text) {
		isShow = true;
		myListenner = null;
		
		groupDialogType = GroupDialogType.Text;
		clearChildren();
		groupbody.clearChildren();
		groupbody.clearActions();
		groupbody.setColor(1, 1, 1, 0);
		groupbody.setScale(0);
		groupbody.addAction(Actions.parallel(Actions.fadeIn(0.5f), 
										Actions.sequence(	Actions.scaleTo(1.15f, 1.15f, 0.5f), 
															Actions.scaleTo(0.95f, 0.95f, 0.2f), 
															Actions.scaleTo(1.03f, 1.03f, 0.15f), 
															Actions.scaleTo(1, 1, 0.1f))));

		// Set here as well, as no yes/no show may have set Close's listener yet.
		mibClose.clearListeners();
		mibClose.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				fhidedialog();
			}
		});

		groupbody.addActor(mibg);
		
		groupbody.addActor(label);
		label.setText(text);
		groupbody.addActor(mibClose);
		
		screenPlay.mGroup.addActor(this);
		addActor(groupbody);
	}

	/**
	 * Shows a message with the two buttons whose constructor listeners open a new ScreenPlay or a
	 * ScreenMenu; myListenner plays no part here.
	 */
	public void fshowdialogend(String text) {
		isShow = true;
		myListenner = null;
		
		groupDialogType = GroupDialogType.Text;
		clearChildren();
		groupbody.clearChildren();
		groupbody.clearActions();
		groupbody.setColor(1, 1, 1, 0);
		groupbody.setScale(0);
		groupbody.addAction(Actions.parallel(Actions.fadeIn(0.5f), 
										Actions.sequence(	Actions.scaleTo(1.15f, 1.15f, 0.5f), 
															Actions.scaleTo(0.95f, 0.95f, 0.2f), 
															Actions.scaleTo(1.03f, 1.03f, 0.15f), 
															Actions.scaleTo(1, 1, 0.1f))));

		groupbody.addActor(mibg);
		
		groupbody.addActor(label);
		label.setText(text);
		groupbody.addActor(mibQuayLai);
		groupbody.addActor(mibChoiTiep);
		
		screenPlay.mGroup.addActor(this);
		addActor(groupbody);
	}

	/**
	 * Only detaches the group from its parent. The widgets and their listeners stay in place for
	 * the next show.
	 */
	public void fhidedialog() {
		remove();
	}

}
