/*
 * Sets up the game: on creation it makes and loads the asset manager, wires the back key and opens
 * the menu with a fade-in, and on each render it gives the asset manager its update call.
 */
package com.zenvirix.rongvang;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;

import ralvavio.hsmobile.commons.KeyUpListener;
import ralvavio.hsmobile.commons.Leaderboard;
import ralvavio.hsmobile.commons.MyAssetManager;
import ralvavio.hsmobile.commons.MyGame;
import ralvavio.hsmobile.commons.MyOSType;
import ralvavio.hsmobile.commons.ScreenAnimationType;

public class MyGdxGame extends MyGame {

	public MyGdxGame(MyOSType mOSType, float mCameraWidth,
			float mCameraHeight,float mScaleX,float mScaleY,Leaderboard mLeaderboard) {
		super(mOSType, mCameraWidth, mCameraHeight,mScaleX,mScaleY,mLeaderboard);
	}

	@Override
	public void F_OnCreateGame() {
		// Guarded by null so a second create reuses the existing manager instead of loading again.
		if(mAssetManager==null){
			mAssetManager = new MyAssetManager(MyGdxGame.this);
			mAssetManager.F_Load();
		}
		
		F_SetKeyUpListener(new KeyUpListener() {
			
			@Override
			public void onKeyUp(int keyCode) {
				if(keyCode == Keys.BACK
						){
					// Back on the menu quits the app; on Level, Play, MoreApp, Help or Ranking it
					// opens a fresh menu screen; any other screen ignores it.
					switch (mCurrentScreen) {
					case Menu:
						Gdx.app.exit();
						break;
					case Level:
						MyGdxGame.this.setScreen(new ScreenMenu(MyGdxGame.this));
						break;
					case Play:
						MyGdxGame.this.setScreen(new ScreenMenu(MyGdxGame.this));
						break;
					case MoreApp:
						MyGdxGame.this.setScreen(new ScreenMenu(MyGdxGame.this));
						break;
					case Help:
						MyGdxGame.this.setScreen(new ScreenMenu(MyGdxGame.this));
						break;
					case Ranking:
						MyGdxGame.this.setScreen(new ScreenMenu(MyGdxGame.this));
						break;
					default:
						break;
					}
				} 
				
			}
		});
		

		// Set before the first setScreen call so it is in place when the menu is shown.
		this.F_SetScreenAnimationType(ScreenAnimationType.FadeIn);
		this.setScreen(new ScreenMenu(MyGdxGame.this));
	}

	@Override
	public void F_OnDisposeGame() {
		
	}

	@Override
	public void F_OnRenderGame() {
		// Runs every frame so F_Update is called continuously; skipped until the manager exists.
		if(mAssetManager!=null){
			mAssetManager.F_Update();
		}
	}

}
