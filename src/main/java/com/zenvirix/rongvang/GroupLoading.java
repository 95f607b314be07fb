/*
 * Draws a spinner of twelve dots set in a ring inside a 108 by 108 area, optionally with the
 * loading progress as a percentage in the middle. Nothing visible is built in the constructor: act
 * polls the asset manager every frame and calls f_init once, after the progress font and both
 * spinner textures report loaded. After that, act steps a 0.1 s timer that hides the dots one by
 * one in order, then shows them again in the same order, and it refreshes the percentage label.
 */
package com.zenvirix.rongvang;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import ralvavio.hsmobile.commons.MyAssetManager;
import ralvavio.hsmobile.commons.MyImage;

public class GroupLoading extends Group {
	Array<MyImage> ai;
	Label ltext;
	/**
	 * Read in f_init to decide whether the percentage label is created.
	 */
	private Boolean isLoadAssetManager = false;
	Boolean isinit = true;
	int index = 0;
	boolean isshow = true;
	float timedelay = 0.1f;
	MyAssetManager myAssetManager;
	public GroupLoading(MyAssetManager myAssetManager,Boolean isLoadAssetManager) {
		super();
		this.myAssetManager = myAssetManager;
		this.setSize(108,108);
		this.setOrigin(this.getWidth()/2, this.getHeight()/2);
		this.setTransform(true);
		this.isLoadAssetManager = isLoadAssetManager;
		
	}
	
	public void f_init(){
		Texture tbg = myAssetManager.getTexture(MyAssetManager.pi_progressbg);
		Texture tnode = myAssetManager.getTexture(MyAssetManager.pi_progressnode);
		MyImage mibg = new MyImage(tbg);
		mibg.setSize(108,108);
		this.addActor(mibg);
		ai = new Array<MyImage>();
		
		MyImage mi = new MyImage(tnode);
		// Twelve dots around the centre (54, 54) about 44 pixels out, in clockwise order from the
		// top; the array order is the order the spinner walks.
		mi.setPositionCenter(54, 98);
		ai.add(mi);
		
		mi = new MyImage(tnode);
		mi.setPositionCenter(76, 98-6);
		ai.add(mi);
		
		mi = new MyImage(tnode);
		mi.setPositionCenter(91, 98-22);
		ai.add(mi);
		
		mi = new MyImage(tnode);
		mi.setPositionCenter(91+6, 98-44);
		ai.add(mi);
		
		mi = new MyImage(tnode);
		mi.setPositionCenter(91, 98-66);
		ai.add(mi);
		
		mi = new MyImage(tnode);
		mi.setPositionCenter(76, 98-81);
		ai.add(mi);
		
		mi = new MyImage(tnode);
		mi.setPositionCenter(76-22, 98-87);
		ai.add(mi);
		
		mi = new MyImage(tnode);
		mi.setPositionCenter(32, 98-81);
		ai.add(mi);
		
		mi = new MyImage(tnode);
		mi.setPositionCenter(16, 92-60);
		ai.add(mi);
		
		mi = new MyImage(tnode);
		mi.setPositionCenter(10, 98-44);
		ai.add(mi);
		
		mi = new MyImage(tnode);
		mi.setPositionCenter(16, 98-22);
		ai.add(mi);
		
		mi = new MyImage(tnode);
		mi.setPositionCenter(32, 98-6);
		ai.add(mi);
		
		
		for(int i=0;i<ai.size;i++){
			mi = ai.get(i);
			mi.setVisible(true);
			this.addActor(mi);
		}
		
		if(isLoadAssetManager){
			Label.LabelStyle ls = new Label.LabelStyle(myAssetManager.getBitmapFont(MyAssetManager.pf_Number_Progress24), Color.WHITE);
			// Shows the raw 0 to 1 progress at first; act replaces it with the whole percentage
			// from the next frame.
			this.ltext = new Label(String.valueOf(myAssetManager.getAssetManager().getProgress())+"%",ls);
			this.ltext.setSize(this.getWidth(), this.getHeight());
			this.ltext.setAlignment(Align.center);
			this.addActor(ltext);
		}
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		// f_init reads the font and both textures from the manager, so it waits until all three
		// are loaded; isinit then makes it run only once, and later frames take the else branch.
		if(isinit && myAssetManager!=null && myAssetManager.getAssetManager().isLoaded(MyAssetManager.pf_Number_Progress24) && myAssetManager.getAssetManager().isLoaded(MyAssetManager.pi_progressnode) && myAssetManager.getAssetManager().isLoaded(MyAssetManager.pi_progressbg) ){
			isinit = false;
			f_init();
		}else{
			try {
				if(ai!=null && ai.size>0){
					// The timer resets to 0.1 s rather than carrying the overshoot, so each step
					// lasts at least 0.1 s.
					timedelay -= delta;
					if(timedelay<=0){
						timedelay  = 0.1f;
						if(isshow){
							ai.get(index).setVisible(false);
						}else{
							ai.get(index).setVisible(true);
						}
						// With 12 dots, 12 ticks (1.2 s) hide them all, then isshow flips and the
						// next 12 show them again, a 2.4 s cycle.
						if(index+1>=ai.size){
							index = 0;
							isshow = !isshow;
						}else{
							index ++;
						}
					}
				}
				if(ltext!=null &&  myAssetManager!=null){
					// getProgress runs from 0 to 1; 0.456 becomes 45% after scaling by 100 and int
					// truncation.
					ltext.setText(String.valueOf((int) (myAssetManager.getAssetManager().getProgress()*100)) + "%");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public void setPositionCenter(float cx,float cy){
		this.setPosition(cx-this.getWidth()/2, cy-this.getHeight()/2);
	}
}
