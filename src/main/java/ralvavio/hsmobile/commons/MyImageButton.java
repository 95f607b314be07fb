package ralvavio.hsmobile.commons;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * An ImageButton from atlas regions: up, touched and, for a toggle, checked. Transform is on so
 * that its scale and scale actions reach the image.
 */
public class MyImageButton extends ImageButton {
	public MyImageButton(TextureRegion up, TextureRegion down) {
		this(up, down, null);
	}

	public MyImageButton(TextureRegion up, TextureRegion down, TextureRegion checked) {
		super(new TextureRegionDrawable(up), new TextureRegionDrawable(down),
				checked == null ? null : new TextureRegionDrawable(checked));
		setTransform(true);
	}

	public void setPositionCenter(float cx, float cy) {
		setPosition(cx - getWidth() / 2, cy - getHeight() / 2);
	}

	public void setOriginCenter() {
		setOrigin(getWidth() / 2, getHeight() / 2);
	}
}
