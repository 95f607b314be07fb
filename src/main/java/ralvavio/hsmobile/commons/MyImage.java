/*
 * An Image that is placed and turned by its centre. Both the centring and getCenterY use the
 * current size: a 100x50 image centred at (320,480) sits at (270,455).
 */
package ralvavio.hsmobile.commons;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * An Image placed and turned around its centre.
 */
public class MyImage extends Image {
	public MyImage(Texture texture) {
		super(texture);
	}

	public MyImage(TextureRegion region) {
		super(region);
	}

	public void setPositionCenter(float cx, float cy) {
		setPosition(cx - getWidth() / 2, cy - getHeight() / 2);
	}

	public void setOriginCenter() {
		setOrigin(getWidth() / 2, getHeight() / 2);
	}

	public float getCenterY() {
		return getY() + getHeight() / 2;
	}
}
