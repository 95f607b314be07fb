/*
 * The base of every screen. show builds a stage with a stretch viewport at the game's camera size
 * and a group that fills it. It makes that stage the input processor, then calls F_InitScreen.
 * When the optional fade-in ends, F_FinishShowAnimation runs, so work that should wait for a fully
 * shown screen belongs there. dispose calls F_DisposeScreen before freeing the stage.
 */
package ralvavio.hsmobile.commons;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * A screen whose actors live in mGroup, on a stage over the game's camera size that takes the
 * input. Subclasses build it in F_InitScreen and free their own resources in F_DisposeScreen.
 */
public abstract class MyScreen implements Screen {
	public MyGame mGame;
	public Group mGroup;
	public ScreenType mScreenType;
	public Stage mStage;

	public MyScreen(MyGame mGame) {
		this.mGame = mGame;
	}

	public abstract void F_InitScreen();

	/**
	 * Runs once the show animation has ended.
	 */
	public abstract void F_FinishShowAnimation();

	public abstract void F_DisposeScreen();

	@Override
	public void show() {
		mStage = new Stage(new StretchViewport(mGame.mCameraWidth, mGame.mCameraHeight)) {
			@Override
			public boolean keyUp(int keyCode) {
				// The listener hears every released key, even one an actor handled, and the
				// stage's own result is still returned.
				boolean handled = super.keyUp(keyCode);
				if (mGame.mKeyUpListener != null) {
					mGame.mKeyUpListener.onKeyUp(keyCode);
				}
				return handled;
			}
		};
		// Fitting the viewport here sizes it from the first frame without waiting for resize. The
		// true argument centres the camera on the camera-sized world.
		mStage.getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
		mGroup = new Group();
		mGroup.setSize(mGame.mCameraWidth, mGame.mCameraHeight);
		mStage.addActor(mGroup);
		Gdx.input.setInputProcessor(mStage);
		F_InitScreen();
		Runnable finish = new Runnable() {
			@Override
			public void run() {
				F_FinishShowAnimation();
			}
		};
		if (mGame.mScreenAnimationType == ScreenAnimationType.FadeIn) {
			// Alpha starts at zero, so the group stays hidden until the 0.5 second fade ends and
			// finish runs.
			mGroup.getColor().a = 0;
			mGroup.addAction(Actions.sequence(Actions.fadeIn(0.5f), Actions.run(finish)));
		} else {
			// Without a fade, finish runs at once, but still after F_InitScreen.
			finish.run();
		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		mStage.act(delta);
		mStage.draw();
	}

	@Override
	public void resize(int width, int height) {
		mStage.getViewport().update(width, height, true);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
		// The subclass frees its resources while the stage still exists.
		F_DisposeScreen();
		mStage.dispose();
	}
}
