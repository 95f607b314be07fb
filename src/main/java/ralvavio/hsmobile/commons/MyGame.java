package ralvavio.hsmobile.commons;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;

/**
 * Base of a game: the camera size and scales against the 640x960 design, the platform, the shared
 * managers and options, and the screen shown now.
 */
public abstract class MyGame extends Game {
	public MyOSType mOSType;
	public float mCameraWidth, mCameraHeight;
	public float mScaleX, mScaleY;
	/**
	 * The smaller of the two scales, so that a design-sized group fits both ways.
	 */
	public float mScale;
	public Leaderboard mLeaderboard;
	public MyAssetManager mAssetManager;
	public MyAudioManager mAudioManager;
	public MyGameOption mGameOption;
	public GameState mGameState;
	public ScreenType mCurrentScreen;

	ScreenAnimationType mScreenAnimationType;
	KeyUpListener mKeyUpListener;

	public MyGame(MyOSType mOSType, float mCameraWidth, float mCameraHeight, float mScaleX, float mScaleY,
			Leaderboard mLeaderboard) {
		this.mOSType = mOSType;
		this.mCameraWidth = mCameraWidth;
		this.mCameraHeight = mCameraHeight;
		this.mScaleX = mScaleX;
		this.mScaleY = mScaleY;
		this.mScale = Math.min(mScaleX, mScaleY);
		this.mLeaderboard = mLeaderboard;
	}

	public abstract void F_OnCreateGame();

	public abstract void F_OnRenderGame();

	public abstract void F_OnDisposeGame();

	@Override
	public void create() {
		mGameOption = new MyGameOption(getClass().getName());
		// Back reaches the key-up listener instead of closing the app.
		Gdx.input.setCatchKey(Keys.BACK, true);
		F_OnCreateGame();
	}

	@Override
	public void render() {
		F_OnRenderGame();
		super.render();
	}

	@Override
	public void dispose() {
		super.dispose();
		F_OnDisposeGame();
		if (mAssetManager != null) {
			mAssetManager.F_Dispose();
		}
	}

	public void F_SetKeyUpListener(KeyUpListener keyUpListener) {
		mKeyUpListener = keyUpListener;
	}

	public void F_SetScreenAnimationType(ScreenAnimationType screenAnimationType) {
		mScreenAnimationType = screenAnimationType;
	}

	/**
	 * The screen left is disposed on the next frame: a screen is changed from inside a handler of
	 * the old screen while its stage is still at work.
	 */
	@Override
	public void setScreen(Screen screen) {
		final Screen old = getScreen();
		if (screen instanceof MyScreen) {
			mCurrentScreen = ((MyScreen) screen).mScreenType;
		}
		super.setScreen(screen);
		if (old != null && old != screen) {
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					old.dispose();
				}
			});
		}
	}
}
