/*
 * Shows the online ranking. F_InitScreen builds the background, a scaled body panel, a back button
 * and the player's best-level label, then calls F_Loading to request the ranking from the server.
 * The HTTP listener either posts F_Loaded to the render thread, which fills a table with one row
 * per player, or calls F_LoadFail, which shows a try-again button and an error label. Pressing try
 * again runs F_Loading once more. The two textures created here are owned by this screen and
 * disposed in F_DisposeScreen.
 */
package com.zenvirix.rongvang;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.net.HttpStatus;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Json;
import com.zenvirix.rongvang.datas.Player;
import com.zenvirix.rongvang.datas.ResultRanking;

import ralvavio.hsmobile.commons.MyAssetManager;
import ralvavio.hsmobile.commons.MyGame;
import ralvavio.hsmobile.commons.MyImage;
import ralvavio.hsmobile.commons.MyImageButton;
import ralvavio.hsmobile.commons.MyScreen;
import ralvavio.hsmobile.commons.MyServerConnect;
import ralvavio.hsmobile.commons.ScreenType;

public class ScreenRanking extends MyScreen {
	//*********RESOURCES
		Texture t_bg;
		Texture t_bg2;
		//===========COMPONENTS
		MyImageButton mib_tryagain;
		/**
		 * Created once and reused: it is reattached to the body on each load attempt and removed
		 * on success or failure.
		 */
		GroupLoading groupLoading;
		Group groupBody;
		/**
		 * Created on the first failure and kept; F_Loading only detaches it, together with the
		 * try-again button, before retrying.
		 */
		Label l_error;
		Label.LabelStyle ls;
	public ScreenRanking(MyGame myGame) {
		super(myGame);
		mScreenType=ScreenType.Ranking;
	}
	@Override
	public void F_InitScreen() {
		t_bg = new Texture(Gdx.files.internal("images/help_bg.jpg"));
		MyImage mibg=new MyImage(t_bg);
		mibg.setBounds(0,0,this.mGame.mCameraWidth,this.mGame.mCameraHeight);
		mGroup.addActor(mibg);
		//======Create BG2=============================
		t_bg2= new Texture(Gdx.files.internal("images/ranking_body.png"));
		MyImage mibg2=new MyImage(t_bg2);
		mibg2.setPositionCenter(mGame.mCameraWidth/2.0f, mGame.mCameraHeight/2.0f);
		mibg2.setOriginCenter();
		mibg2.setScale(mGame.mScale);
		mGroup.addActor(mibg2);
		//===========Create Groupbody==================
		groupBody=new Group();
		// The body copies the panel image's bounds, origin and scale, so children placed in the
		// panel's unscaled pixel coordinates line up with the image.
		groupBody.setBounds(mibg2.getX(), mibg2.getY(), mibg2.getWidth(), mibg2.getHeight());
		groupBody.setOrigin(mibg2.getOriginX(), mibg2.getOriginY());
		groupBody.setScale(mibg2.getScaleX(), mibg2.getScaleY());
		groupBody.setTransform(true);
		mGroup.addActor(groupBody);
		//===========Add Back button (Arrow)===========
		MyImageButton mib_back=new MyImageButton(mGame.mAssetManager.getIcons().findRegion("b_back"),mGame.mAssetManager.getIcons().findRegion("b_backtouch"));
		mib_back.setOriginCenter();
		mib_back.setTransform(true);
		mib_back.setScale(mGame.mScale);
		mib_back.setPositionCenter(mGame.mScaleX*50,mGame.mCameraHeight-67*mGame.mScaleY);
		mib_back.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				event.getTarget().setTouchable(Touchable.disabled);
				mGame.mAudioManager.playTouchSound();
				mGame.setScreen(new ScreenMenu(mGame));
			};
		});
		mGroup.addActor(mib_back);
		//==================Groupload========================
		groupLoading=new GroupLoading(mGame.mAssetManager,false);
		// The indicator is centred in body coordinates but not yet attached; F_Loading adds it.
		groupLoading.setPositionCenter(groupBody.getWidth()/2, groupBody.getHeight()/2);
		//===================Create LabelStyle
		ls=new Label.LabelStyle(mGame.mAssetManager.getBitmapFont(MyAssetManager.pf_vi_myriadpro32),Color.WHITE);
		Label l_totalscore=new Label("Best score("+this.mGame.mGameOption.getUserName()+") : "+ScreenPlay.fleveltostring(mGame.mGameOption.getBestLevel()),ls);
		l_totalscore.setAlignment(Align.center);
		// The label is centred horizontally, with its middle 50 units above the body's bottom
		// edge.
		l_totalscore.setPosition(groupBody.getWidth()/2-l_totalscore.getWidth()/2, 50-l_totalscore.getHeight()/2);
		l_totalscore.setColor(Color.WHITE);
		groupBody.addActor(l_totalscore);
		//===================LOADING
		F_Loading();
	}
	/**
	 * Can run repeatedly through try again. Each call re-shows the indicator, hides the error UI
	 * and sends a fresh request.
	 */
	public void F_Loading(){
		if (groupLoading!=null) {
			groupBody.addActor(groupLoading);
		}
		if (mib_tryagain!=null) {
			mib_tryagain.remove();
		}
		if (l_error!=null) {
			l_error.remove();
		}
		Net.HttpResponseListener hrl=new Net.HttpResponseListener() {
			@Override
			public void handleHttpResponse(Net.HttpResponse httpResponse) {
				// Only status 200 with parsable JSON counts as success. An exception thrown while
				// parsing also ends in F_LoadFail.
				if (httpResponse.getStatus().getStatusCode()==HttpStatus.SC_OK) {
					try {
						String str=httpResponse.getResultAsString();
						final ResultRanking resultRanking=new Json().fromJson(ResultRanking.class, str);
						// Like F_LoadFail, the list is built on the render thread.
						Gdx.app.postRunnable(new Runnable() {
							@Override
							public void run() {
								F_Loaded(resultRanking);
							}
						});
					} catch (Exception e) {
						F_LoadFail();
					}
				}else{
					F_LoadFail();
				}
			}
			@Override
			public void failed(Throwable t) {
				F_LoadFail();
			}
			@Override
			public void cancelled() {
				F_LoadFail();
			}
		};
		MyServerConnect serverconnect=new MyServerConnect();
		// Sends the leaderboard device ID, or an empty string when there is no leaderboard, along
		// with the best level and the user name.
		serverconnect.getRanking(hrl,mGame.mLeaderboard!=null?mGame.mLeaderboard.F_GetDeviceID():"", mGame.mGameOption.getBestLevel(), mGame.mGameOption.getUserName());
	}
	public void F_LoadFail(){
		try {
			// May be called from the network thread, so all actor changes are posted to the render
			// thread.
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					if (mib_tryagain==null) {
						mib_tryagain=new MyImageButton(mGame.mAssetManager.getIcons().findRegion("button_tryagain"), mGame.mAssetManager.getIcons().findRegion("button_tryagain_touch"));
						// The button is centred on screen in camera coordinates, because it is
						// added to mGroup rather than to the body.
						mib_tryagain.setPosition(mGame.mCameraWidth/2-mib_tryagain.getWidth()/2, mGame.mCameraHeight/2-mib_tryagain.getHeight()/2);
						mib_tryagain.addListener(new ClickListener(){
							@Override
							public void clicked(InputEvent event, float x, float y) {
								super.clicked(event, x, y);
								F_Loading();
							}
						});
					}
					if (l_error==null) {
						l_error=new Label("Can't load data. Try again please!",ls);
						if (mib_tryagain!=null) {
							// The label sits 10 units above the button's top. For example, a
							// button at y = 400 with height 80 puts the label at y = 490.
							l_error.setPosition(mGame.mCameraWidth/2-l_error.getWidth()/2, mib_tryagain.getY()+mib_tryagain.getHeight()+10);
						}
					}
					//========Remove Groupload
					if (groupLoading!=null) {
						groupLoading.remove();
					}
					//========ADD ERROR BUTTON TO GROUP
					if (mGroup!=null) {
						if (mib_tryagain!=null) {
							mGroup.addActor(mib_tryagain);
						}
						if (l_error!=null) {
							mGroup.addActor(l_error);
						}
					}
				}
			});
		} catch (Exception e) {
		}
	}
	public void F_Loaded(ResultRanking resultRanking){
		// A null result, a null list or an empty list counts as a failure and shows the retry UI.
		if (resultRanking==null || resultRanking.all==null ||  resultRanking.all.size<=0) {
			F_LoadFail();
		}else{   //==========NO PROBLEM
			if (groupLoading!=null) {
				groupLoading.remove();
			}
			//========Create Table
			Table table=new Table();
			// The table occupies 500x500 at (45, 60) in body coordinates, with one 500x50 group
			// per player.
			table.setSize(500, 500);
			table.setTransform(true);
			table.setPosition(45, 60);
			for (int i = 0; i < resultRanking.all.size; i++) {
				Player rItem=resultRanking.all.get(i);
				Group groupItem=new Group();
				groupItem.setSize(500, 50);
				groupItem.setTransform(true);
				//=======Create Name Label
				Label lname=new Label(String.valueOf(i+1)+". "+rItem.name,ls);
				lname.setWidth(355);
				lname.setEllipsis(true);
				lname.setPosition(0, groupItem.getHeight()/2-lname.getHeight()/2);
				lname.setAlignment(Align.left);
				lname.setColor(Color.BLACK);
				groupItem.addActor(lname);
				//========Create score
				Label lscore=new Label(ScreenPlay.fleveltostring(rItem.level),ls);
				// The score gets the width the name does not use: 500 - 355 = 145, which puts it
				// at x = 355, flush with the right edge.
				lscore.setWidth(groupItem.getWidth()-lname.getWidth());
				lscore.setPosition(groupItem.getWidth()-lscore.getWidth(), groupItem.getHeight()/2-lscore.getHeight()/2);
				lscore.setEllipsis(true);
				lscore.setAlignment(Align.left);
				lscore.setColor(Color.BLACK);
				groupItem.addActor(lscore);
				//=======Add to table
				table.add(groupItem);
				table.row();
			}
			//=======Add To Group
			groupBody.addActor(table);
		}
	}
	@Override
	public void F_FinishShowAnimation() {
		
	}
	@Override
	public void F_DisposeScreen() {
		// Both textures were created with new Texture in F_InitScreen, so they are disposed here
		// rather than cached.
		if (t_bg!=null) {
			t_bg.dispose();
			t_bg=null;
		}
		if (t_bg2!=null) {
			t_bg2.dispose();
			t_bg2=null;
		}
	}

}
