/*
 * Builds a logo group sized to the first texture: that texture as a fixed backdrop, the second
 * centred on it and spinning without end, and the third centred on top of both.
 */
package com.zenvirix.rongvang;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import ralvavio.hsmobile.commons.MyImage;

public class GroupLogo extends Group{
	public GroupLogo(Texture tbg,Texture tbg2,Texture tcenter) {
		super();
		
		this.setSize(tbg.getWidth(), tbg.getHeight());
		this.setTransform(true);
		
		MyImage bg = new MyImage(tbg);
		bg.setOriginCenter();
		this.addActor(bg);
		
		MyImage bg2 = new MyImage(tbg2);
		bg2.setPositionCenter(getWidth()/2, getHeight()/2);
		bg2.setOriginCenter();
		// A -360 degree turn every 4 s, repeated forever, keeps it turning clockwise.
		bg2.addAction(Actions.forever(Actions.rotateBy(-360, 4)));
		this.addActor(bg2);
		
		MyImage center = new MyImage(tcenter);
		center.setPositionCenter(this.getWidth()/2, this.getHeight()/2);
		center.setOriginCenter();
		this.addActor(center);
	}
	
}
