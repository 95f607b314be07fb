/*
 * Builds the main menu screen. F_InitScreen lays down the background, an empty group for falling
 * money, a scaled body group and a loading indicator. render polls the asset manager each frame.
 * The first time loading counts as finished, it removes the indicator, calls begin_play on the
 * audio manager and builds the buttons through fshowMenu. The logo, the boy image and the money
 * sprites are each added on the first frame their own assets report loaded, separately from the
 * buttons. The buttons switch screens, or toggle the sound and music options kept in
 * mGame.mGameOption.
 */
package com.zenvirix.rongvang;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

import ralvavio.hsmobile.commons.MyAssetManager;
import ralvavio.hsmobile.commons.MyAudioManager;
import ralvavio.hsmobile.commons.MyGame;
import ralvavio.hsmobile.commons.MyImage;
import ralvavio.hsmobile.commons.MyImageButton;
import ralvavio.hsmobile.commons.MyOSType;
import ralvavio.hsmobile.commons.MyScreen;
import ralvavio.hsmobile.commons.ScreenType;

public class ScreenMenu extends MyScreen {
	//==========Resource
	Texture tbg;
	/**
	 * Null until the boy texture has loaded; render uses null to mean the image has not been added
	 * yet.
	 */
	MyImage miboy;
	//==========Components
	Group groupbody,groupbg;
	MyImageButton mib_rank,mib_help,mib_sound,mib_music;
	GroupLoading groupLoading;
	GroupLogo groupLogo;
	/**
	 * Stays true until render first sees loading finished, so the menu is built on exactly one
	 * frame.
	 */
	Boolean isLoading=true;
	//======Money
	Array<TextureAtlas.AtlasRegion> tmoneys;
	/**
	 * Seconds left before the next coin spawns; it starts at 0, so the first coin appears on the
	 * first spawning frame.
	 */
	float money_timedelay=0;

	public ScreenMenu(MyGame myGame) {
		super(myGame);
		mScreenType=ScreenType.Menu;
	}

	@Override
	public void F_InitScreen() {
		//======Create BG=============================
		if (this.mGame.mAssetManager.hmTempTexture.containsKey("images/menubg.jpg")) {
			tbg=mGame.mAssetManager.hmTempTexture.get("images/menubg.jpg");
		}else{
			tbg = new Texture(Gdx.files.internal("images/menubg.jpg"));
			mGame.mAssetManager.hmTempTexture.put("images/menubg.jpg", tbg);
		}
		MyImage mibg=new MyImage(tbg);
		mibg.setBounds(0,0,this.mGame.mCameraWidth,this.mGame.mCameraHeight);
		mGroup.addActor(mibg);
		//====================================
		groupbg=new Group();
		groupbg.setBounds(0,0,mGame.mCameraWidth,mGame.mCameraHeight);
		groupbg.setTransform(true);
		mGroup.addActor(groupbg);
		//======Create Group
		groupbody=new Group();
		// The body is laid out in a 640x847 design space. With its origin at the bottom centre,
		// scaling by mScale shrinks it toward that point. For camera width W it sits at x = W/2 -
		// 320, raised 113 units scaled by mScaleY.
		groupbody.setBounds(0, 0, 640, 847);
		groupbody.setTransform(true);
		groupbody.setOrigin(groupbody.getWidth()/2.0f, 0);
		groupbody.setPosition(mGame.mCameraWidth/2.0f-groupbody.getWidth()/2.0f, 113*mGame.mScaleY);
		groupbody.setScale(this.mGame.mScale);
		mGroup.addActor(groupbody);
		//=======Create GroupLoading
		groupLoading=new GroupLoading(mGame.mAssetManager,true);
		// The indicator is a child of mGroup, not of the body, so its position is given in camera
		// coordinates.
		groupLoading.setPositionCenter(mGame.mCameraWidth/2, 340*mGame.mScaleY-groupLoading.getHeight()/2);
		mGroup.addActor(groupLoading);
		groupLoading.setScale(this.mGame.mScale);
	}
	/**
	 * Keeps reopening the system text prompt until a non-blank name is entered; the name is saved
	 * untrimmed. Cancelling re-enables the rank button, which the rank click handler disabled
	 * before prompting.
	 */
	public void F_ShowDialog_InputName(){
		Gdx.input.getTextInput(new Input.TextInputListener() {
			@Override
			public void input(String text) {
				if (text!=null && !text.trim().equals("")) {
					mGame.mGameOption.setUserName(text);
					mGame.setScreen(new ScreenRanking(mGame));
				}else{
					F_ShowDialog_InputName();
				}
			}
			@Override
			public void canceled() {
				if (mib_rank!=null) {
					mib_rank.setTouchable(Touchable.enabled);
				}
			}
		},"Input your name", "", "");
	}
	public void fshowMenu(){
		//======Create Menu=======
		MyImageButton mib_more=new MyImageButton(mGame.mAssetManager.getIcons().findRegion("bmoreapp"),mGame.mAssetManager.getIcons().findRegion("bmoreapptouch"));
		MyImageButton mib_play=new MyImageButton(mGame.mAssetManager.getIcons().findRegion("bplay"),mGame.mAssetManager.getIcons().findRegion("bplaytouch"));
		mib_rank=new MyImageButton(mGame.mAssetManager.getIcons().findRegion("branking"),mGame.mAssetManager.getIcons().findRegion("brankingtouch"));
		mib_more.setOriginCenter();
		mib_play.setOriginCenter();
		mib_rank.setOriginCenter();
		// The buttons sit 160 design units either side of the body centre, with their bottom edges
		// at y = 0. For a body 640 wide, the centres are at x = 160, 320 and 480.
		mib_more.setPositionCenter(groupbody.getWidth()/2.0f-160, mib_more.getHeight()/2.0f);
		mib_play.setPositionCenter(groupbody.getWidth()/2.0f, mib_play.getHeight()/2.0f);
		mib_rank.setPositionCenter(groupbody.getWidth()/2+160, mib_rank.getHeight()/2.0f);
		// Each button pulses forever around its centre origin: one second to scale (0.8, 1), then
		// one second to (1, 0.8).
		mib_more.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.8f, 1, 1),Actions.scaleTo(1, 0.8f, 1))));
		mib_play.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.8f, 1, 1),Actions.scaleTo(1, 0.8f, 1))));
		mib_rank.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.8f, 1, 1),Actions.scaleTo(1, 0.8f, 1))));
		//======Add to Group=========
		groupbody.addActor(mib_rank);
		groupbody.addActor(mib_more);
		groupbody.addActor(mib_play);
		//======Create sound-music
		mib_help=new MyImageButton(mGame.mAssetManager.getIcons().findRegion("bhelp"),mGame.mAssetManager.getIcons().findRegion("bhelptouch"));
		// The second and third regions are the off images, so the checked state means muted; that
		// is why the options are inverted when setChecked is called below.
		mib_sound=new MyImageButton(mGame.mAssetManager.getIcons().findRegion("bsound"),mGame.mAssetManager.getIcons().findRegion("bsoundoff"),mGame.mAssetManager.getIcons().findRegion("bsoundoff"));
		mib_music=new MyImageButton(mGame.mAssetManager.getIcons().findRegion("bmusic"),mGame.mAssetManager.getIcons().findRegion("bmusicoff"),mGame.mAssetManager.getIcons().findRegion("bmusicoff"));
		// The top-left row uses camera coordinates. The x centres 66, 155 and 244 are scaled by
		// mScaleX, while y is a fixed 61 below the top edge.
		mib_music.setPositionCenter(66*mGame.mScaleX,mGame.mCameraHeight-61);
		mib_sound.setPositionCenter(155*mGame.mScaleX,mGame.mCameraHeight-61);
		mib_help.setPositionCenter(244*mGame.mScaleX,mGame.mCameraHeight-61);
		mib_music.setOriginCenter();
		mib_sound.setOriginCenter();
		mib_help.setOriginCenter();
		
		mib_help.setScale(mGame.mScale);
		mib_sound.setScale(mGame.mScale);
		mib_music.setScale(mGame.mScale);
		mib_sound.setChecked(!mGame.mGameOption.getSound());
		mib_music.setChecked(!mGame.mGameOption.getMusic());
		//==========Add to mGroup
		mGroup.addActor(mib_help);
		mGroup.addActor(mib_sound);
		mGroup.addActor(mib_music);
		//============================Add Listener===============
		mib_play.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Disabling the button stops repeated clicks before the switch from creating
				// another ScreenPlay.
				event.getTarget().setTouchable(Touchable.disabled);
				mGame.setScreen(new ScreenPlay(mGame));
			};
		});
		mib_more.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (mGame.mLeaderboard!=null) {
					mGame.mLeaderboard.F_OpenMoreAppStore("");
				}
			};
		});
		mib_rank.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// On Android and iOS the platform leaderboard opens. On other systems the built-in
				// ranking screen opens, and a user name is asked for first if none is stored.
				if (mGame.mOSType ==MyOSType.ANDROID || mGame.mOSType ==MyOSType.IOS) {
					if (mGame.mLeaderboard!=null) {
						mGame.mLeaderboard.F_ShowLeaderBoard();
					}
				}else{
					// The button stays disabled until the screen changes or the name prompt is
					// cancelled.
					mib_rank.setTouchable(Touchable.disabled);
					if (mGame.mGameOption.getUserName().equals("")) {
						F_ShowDialog_InputName();
					}else{
						mGame.setScreen(new ScreenRanking(mGame));
					}
				}
			};
		});
		mib_help.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				event.getTarget().setTouchable(Touchable.disabled);
				mGame.setScreen(new ScreenHelp(mGame));
			};
		});
		mib_sound.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Sound on is stored as not checked, the same mapping used when the button was set
				// up.
				mGame.mGameOption.setSound(!mib_sound.isChecked());
			};
		});
		mib_music.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mGame.mGameOption.setMusic(!mib_music.isChecked());
				// Music starts or stops at once to match the new option.
				if (mGame.mGameOption.getMusic()) {
					mGame.mAudioManager.begin_play();
				}else{
					mGame.mAudioManager.begin_stop();
				}
			};
		});
	}
	@Override
	public void render(float delta) {
		super.render(delta);
		//======Check Load Done
		if (!isLoading ||(mGame.mAssetManager==null || (mGame.mAssetManager!=null && mGame.mAssetManager.isLoaded))) {
			if (isLoading==true) {
				isLoading=false;
				if (groupLoading!=null) {
					groupLoading.remove();
				}
				// The audio manager is created lazily on first use here; an existing one is
				// reused.
				if (this.mGame.mAudioManager==null) {
					this.mGame.mAudioManager=new MyAudioManager(this.mGame);
				}
				this.mGame.mAudioManager.begin_play();
				fshowMenu();
			}
		}
		// The logo is built once all three of its textures are loaded. It is centred at (505, 695)
		// in the body's design space.
		if (groupLogo==null && mGame.mAssetManager!=null && mGame.mAssetManager.getAssetManager().isLoaded(MyAssetManager.pi_logocenter) && mGame.mAssetManager.getAssetManager().isLoaded(MyAssetManager.pi_logobg2) && mGame.mAssetManager.getAssetManager().isLoaded(MyAssetManager.pi_logobg)) {
			groupLogo=new GroupLogo(mGame.mAssetManager.getTexture(MyAssetManager.pi_logobg), mGame.mAssetManager.getTexture(MyAssetManager.pi_logobg2), mGame.mAssetManager.getTexture(MyAssetManager.pi_logocenter));
			groupLogo.setPosition(505-groupLogo.getWidth()/2, 695-groupLogo.getHeight()/2);
			groupbody.addActor(groupLogo);
		}
		if (miboy==null && mGame.mAssetManager!=null && mGame.mAssetManager.getAssetManager().isLoaded(MyAssetManager.pi_boy)) {
			miboy=new MyImage(mGame.mAssetManager.getTexture(MyAssetManager.pi_boy));
			// The boy is centred horizontally in the body, with its bottom edge at 166.
			miboy.setPosition(groupbody.getWidth()/2-miboy.getWidth()/2, 166);
			groupbody.addActor(miboy);
		}
		//===========Create Money
		if (tmoneys==null) {
			if (mGame.mAssetManager!=null && mGame.mAssetManager.getAssetManager().isLoaded(mGame.mAssetManager.pa_money)) {
				tmoneys=mGame.mAssetManager.getMoney().getRegions();
			}
		}else{
			f_addmoney(delta);
		}
	}
	private void f_addmoney(float deltatime){
		// The delay is drawn from 0.2 to 0.8 seconds. At 60 fps, with delta about 0.0167, a 0.5
		// delay lasts about 30 frames; the spawn frame itself does not subtract delta.
		// MathUtils.random(int) is inclusive, so size-1 can pick any region.
		if (money_timedelay<=0) {
			money_timedelay=MathUtils.random(0.2f, 0.8f);
			ImageMoney mi=new ImageMoney(tmoneys.get(MathUtils.random(tmoneys.size-1)) ,groupbg.getWidth(),groupbg.getHeight(), 426*mGame.mScaleY);
			groupbg.addActor(mi);
		}else{
			money_timedelay-=deltatime;
		}
	}
	@Override
	public void F_FinishShowAnimation() {
		
	}
	@Override
	public void F_DisposeScreen() {
		if (tbg!=null) {
			tbg=null;
		}
	}
}
