/*
 * An image that falls straight down at a random speed from a random x, then fades and removes
 * itself once its centre drops low enough.
 */
package com.zenvirix.rongvang;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import ralvavio.hsmobile.commons.MyImage;

public class ImageMoney extends MyImage {
	float speed = 100;
	float heightfadeout = 0;
	boolean isfadeout = false;
	public ImageMoney(TextureRegion region,float width,float height,float heightfadeout) {
		super(region);
		this.setSize(region.getRegionWidth(), region.getRegionHeight());
		// Picks x anywhere from 0 to width and puts the bottom edge at height.
		this.setPositionCenter(MathUtils.random(0, width), this.getHeight()/2+height);
		this.setOriginCenter();
		this.heightfadeout = heightfadeout;
		speed = MathUtils.random(100, 200);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		this.setPosition(this.getX(),this.getY()-speed*delta);
		// isfadeout starts the fade-and-remove sequence once instead of queuing it every frame
		// below heightfadeout.
		if(!isfadeout && this.getCenterY()<heightfadeout){
			isfadeout = true;
			this.addAction(Actions.sequence(Actions.fadeOut(1),Actions.removeActor()));
		}
	}
}
