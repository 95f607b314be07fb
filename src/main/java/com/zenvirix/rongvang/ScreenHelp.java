/*
 * Shows a help page: a full-screen background, a scaled body image and a back button that returns
 * to the menu. F_InitScreen loads both images as textures the screen owns, and F_DisposeScreen
 * releases them.
 */
package com.zenvirix.rongvang;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import ralvavio.hsmobile.commons.MyGame;
import ralvavio.hsmobile.commons.MyImage;
import ralvavio.hsmobile.commons.MyImageButton;
import ralvavio.hsmobile.commons.MyScreen;
import ralvavio.hsmobile.commons.ScreenType;

public class ScreenHelp extends MyScreen {
	Texture t_bg;
	Texture t_bg2;
	public ScreenHelp(MyGame mGame) {
		super(mGame);
		this.mScreenType = ScreenType.Help;
	}

	@Override
	public void F_InitScreen() {
		t_bg = new Texture(Gdx.files.internal("images/help_bg.jpg"));
		MyImage mibg = new MyImage(t_bg);
		// Stretched to the camera size, so its aspect follows the screen rather than the image.
		mibg.setBounds(0, 0, mGame.mCameraWidth, mGame.mCameraHeight);
		mGroup.addActor(mibg);
		
		t_bg2 = new Texture(Gdx.files.internal("images/help_body.png"));
		MyImage mibg2 = new MyImage(t_bg2);
		
		
		// Centred horizontally at a height of 504 times mScaleY, then scaled by mScale around its
		// own centre so it shrinks or grows in place.
		mibg2.setPositionCenter(mGame.mCameraWidth/2, 504*mGame.mScaleY);
		mibg2.setOriginCenter();
		mibg2.setScale(mGame.mScale);
		mGroup.addActor(mibg2);
		
		MyImageButton mib_back = new MyImageButton(mGame.mAssetManager.getIcons().findRegion("b_back"),mGame.mAssetManager.getIcons().findRegion("b_backtouch"));
		mib_back.setOriginCenter();
		mib_back.setTransform(true);
		mib_back.setScale(mGame.mScale);
		// Placed 60 scaled units in from the left and top edges; transform mode lets the scale
		// reach the button's children.
		mib_back.setPositionCenter(mGame.mScale*60, mGame.mCameraHeight-mGame.mScale*60);
		mib_back.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Turns off touch on the clicked actor before the switch, so further taps on it
				// are ignored.
				event.getTarget().setTouchable(Touchable.disabled);
				mGame.mAudioManager.playTouchSound();
				mGame.setScreen(new ScreenMenu(mGame));
			}
		});
		mGroup.addActor(mib_back);
		
	}

	@Override
	public void F_FinishShowAnimation() {
		// do nothing
	}

	@Override
	public void F_DisposeScreen() {
		// Each texture is disposed and nulled, so a second dispose call skips it.
		if(t_bg!=null){
			t_bg.dispose();
			t_bg = null;
		}
		if(t_bg2!=null){
			t_bg2.dispose();
			t_bg2 = null;
		}
	}

}
