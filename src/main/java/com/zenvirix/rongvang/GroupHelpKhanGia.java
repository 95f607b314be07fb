/*
 * Shows a popup panel with a close button, the letters A to D and four bars that grow to random
 * percentages weighted toward the option whose answerId matches screenPlay.question.answer. The
 * constructor builds the layout once. fshow resets the panel and plays a fade and a bouncing
 * scale-in. Only after the scale steps end does it compute the four percentages and start the
 * ProgressKG bars, and the panel is then added to screenPlay.groupbody. Each bar grows itself
 * frame by frame in act. Clicking close detaches the panel, and a later fshow call adds it back
 * and reruns the animation.
 */
package com.zenvirix.rongvang;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import ralvavio.hsmobile.commons.MyAssetManager;
import ralvavio.hsmobile.commons.MyImage;
import ralvavio.hsmobile.commons.MyImageButton;

public class GroupHelpKhanGia extends Group{
	ScreenPlay screenPlay;
	ProgressKG pkga,pkgb,pkgc,pkgd;
	public GroupHelpKhanGia(ScreenPlay screenPlay) {
		super();
		this.screenPlay = screenPlay;
		MyImage mibg = new MyImage(screenPlay.mGame.mAssetManager.getIcons().findRegion("play_helpbg"));
		// Centres the panel horizontally on x = 320 at a fixed y of 130, sized to the background
		// image.
		this.setBounds(320-mibg.getWidth()/2, 130, mibg.getWidth(), mibg.getHeight());
		this.setOrigin(this.getWidth()/2, this.getHeight()/2);
		// A centred origin plus transform mode let the scale actions in fshow shrink and grow the
		// whole panel, children included, around its middle; without transform the children would
		// not follow the scale.
		this.setTransform(true);
		this.addActor(mibg);
		
		MyImageButton mibclose = new MyImageButton(screenPlay.mGame.mAssetManager.getIcons().findRegion("bclose"),
				screenPlay.mGame.mAssetManager.getIcons().findRegion("bclosetouch"));
		mibclose.setPositionCenter(this.getWidth()/2,57);
		this.addActor(mibclose);
		mibclose.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Only detaches the panel; the bars keep their last state until the next fshow
				// restarts them.
				GroupHelpKhanGia.this.remove();
			}
		});
		
		
		Label.LabelStyle ls = new Label.LabelStyle(screenPlay.mGame.mAssetManager.getBitmapFont(MyAssetManager.pf_number_utmcookies36), Color.WHITE);
		Label labela = new Label("A",ls);
		Label labelb = new Label("B",ls);
		Label labelc = new Label("C",ls);
		Label labeld = new Label("D",ls);
		// Letter centres sit at x 128, 222, 315 and 411 on y 131, each 23 pixels right of its
		// bar's left edge at 105, 199, 292 and 388.
		labela.setPosition(128-labela.getWidth()/2, 131- labela.getHeight()/2);
		labelb.setPosition(222-labelb.getWidth()/2, 131- labelb.getHeight()/2);
		labelc.setPosition(315-labelc.getWidth()/2, 131- labelc.getHeight()/2);
		labeld.setPosition(411-labeld.getWidth()/2, 131- labeld.getHeight()/2);
		this.addActor(labela);
		this.addActor(labelb);
		this.addActor(labelc);
		this.addActor(labeld);
		
		
		// All four bars share this one region; each bar crops new regions out of it, so the shared
		// region itself is never altered.
		TextureRegion tr = screenPlay.mGame.mAssetManager.getIcons().findRegion("play_help_khangia_progress");
		pkga = new ProgressKG(tr);
		pkgb = new ProgressKG(tr);
		pkgc = new ProgressKG(tr);
		pkgd = new ProgressKG(tr);
		pkga.setPosition(105,170);
		pkgb.setPosition(199,170);
		pkgc.setPosition(292,170);
		pkgd.setPosition(388,170);
		this.addActor(pkga);
		this.addActor(pkgb);
		this.addActor(pkgc);
		this.addActor(pkgd);
	}
	
	public void fshow(){
		// Clearing first keeps a repeated call from stacking a second pop-in on one still running.
		this.clearActions();
		// Starts invisible and at zero scale; the fade takes 0.5 s while the scale overshoots to
		// 1.15, dips to 0.95 and settles through 1.03 to 1, taking 0.95 s in all.
		this.setColor(1, 1, 1, 0);
		this.setScale(0);
		this.addAction(Actions.parallel(Actions.fadeIn(0.5f),Actions.sequence(Actions.scaleTo(1.15f, 1.15f, 0.5f),Actions.scaleTo(0.95f, 0.95f, 0.2f),Actions.scaleTo(1.03f, 1.03f, 0.15f),Actions.scaleTo(1f, 1f, 0.1f)
				,Actions.run(new Runnable() {
					
					@Override
					public void run() {
						// Runs as the last step of the scale sequence, so the bars start only
						// after the bounce ends, about 0.95 s after fshow.
						int percentA = 0;
						int percentB = 0;
						int percentC = 0;
						int percentD = 0;
						
						String answer = GroupHelpKhanGia.this.screenPlay.question.answer;
						// The matching option gets 51..80 and the others share the rest, so the
						// four always sum to 100 and no other option reaches it. Example: A = 60,
						// B = random(40) = 25, C = random(15) = 10, D = 5.
						if(GroupHelpKhanGia.this.screenPlay.baA.answerId.equals(answer)){
							percentA = MathUtils.random(51, 80);
							// MathUtils.random(n) returns an int from 0 to n inclusive, so a share
							// can be 0 and each later share is capped by what is left.
							percentB = MathUtils.random(100-percentA);
							percentC = MathUtils.random(100-percentA-percentB);
							percentD = 100-percentA-percentB-percentC;
						}else
						if(GroupHelpKhanGia.this.screenPlay.baB.answerId.equals(answer)){
							percentB = MathUtils.random(51, 80);
							percentA = MathUtils.random(100-percentB);
							percentC = MathUtils.random(100-percentA-percentB);
							percentD = 100-percentA-percentB-percentC;
						}else
						if(GroupHelpKhanGia.this.screenPlay.baC.answerId.equals(answer)){
							percentC = MathUtils.random(51, 80);
							percentA = MathUtils.random(100-percentC);
							percentB = MathUtils.random(100-percentA-percentC);
							percentD = 100-percentA-percentB-percentC;
						}else 
						{
							// Reached whenever A, B and C all fail to match, so D takes the high
							// share in that case without its own answerId being checked.
							percentD = MathUtils.random(51, 80);
							percentA = MathUtils.random(100-percentD);
							percentB = MathUtils.random(100-percentA-percentD);
							percentC = 100-percentA-percentB-percentD;
						}
						
						// Each call resets its bar to zero and starts growth; a share of 0 shows
						// no bar at all.
						pkga.startAnimation(percentA);
						pkgb.startAnimation(percentB);
						pkgc.startAnimation(percentC);
						pkgd.startAnimation(percentD);
					}
				}))));
		screenPlay.groupbody.addActor(this);
	}
	
	
	/**
	 * A vertical bar that grows upward from its position to value percent of the full region
	 * height, drawing the region cropped to the current height.
	 */
	public class ProgressKG extends Actor{
		TextureRegion tr;
		int value = 0;
		/**
		 * Growth rate in percent per second, so a bar reaching 60 takes about 0.6 s.
		 */
		float speed = 100;
		public float currentvalue = 0;
		public Boolean isStart = false;
		TextureRegion tr100;
		public ProgressKG(TextureRegion tr100) {
			super();
			this.tr100 = tr100;
			// Width is fixed to the region; height starts at 0 and is the only size act changes.
			this.setSize(tr100.getRegionWidth(), 0);
		}
		public int getCurrentValue(){
			return (int) currentvalue;
		}
		public void startAnimation(int value){
			this.value = value;
			this.currentvalue = 0;
			// Clears the bar of an earlier showing, so it grows from zero again.
			this.setHeight(0);
			isStart = true;
		}
		@Override
		public void draw(Batch batch, float parentAlpha) {
			super.draw(batch, parentAlpha);
			// tr stays null until the first step that reaches 1 pixel, and bars under 1 pixel are
			// skipped, so a fresh or zero bar draws nothing.
			if(tr != null && getHeight()>1){
				batch.draw(tr,getX(),getY(),getOriginX(),getOriginY(),getWidth(),getHeight(),getScaleX(),getScaleY(),getRotation());
			}
		}
		@Override
		public void act(float delta) {
			super.act(delta);
			if(isStart){
				if(currentvalue<value){
					currentvalue+= speed*delta;
					// Worked step: value 60 and delta 0.016 add 1.6, and with a 200-pixel region h
					// = 200 * 1.6 / 100 = 3.2, so the height becomes 3.2 and the top 3 rows are
					// shown.
					float h = tr100.getRegionHeight()*currentvalue/100;
					// Full height uses the whole region instead of splitting it and snaps
					// currentvalue to value; heights below 1 pixel leave the bar unchanged for
					// that frame.
					if(h>=tr100.getRegionHeight()){
						this.tr = tr100;
						this.currentvalue = value;
						this.setHeight(tr100.getRegionHeight());
					}else
					if(h>=1){
						this.setHeight(h);
						// split cuts the region into tiles from its top-left corner, so tile
						// [0][0] holds the top (int) h rows at full width.
						this.tr = tr100.split(tr100.getRegionWidth(), (int) h)[0][0];
					}
				}else{
					// Once currentvalue reaches value the animation stops; with value 0 this
					// happens on the first frame.
					isStart = false;
					this.currentvalue = value;
				}
			}
		}
	}
}
