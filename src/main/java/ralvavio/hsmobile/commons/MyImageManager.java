/*
 * Loads the icon texture atlas from the asset manager on construction; F_Dispose releases it and
 * clears the field.
 */
package ralvavio.hsmobile.commons;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class MyImageManager {

    public TextureAtlas ta_icons;

    public MyImageManager(MyAssetManager mAssetManager) {
        ta_icons = mAssetManager.getTextureAtlas(mAssetManager.pa_icon);
    }

    public void F_Dispose(){
       if (ta_icons != null){ ta_icons.dispose(); ta_icons = null;}
    }

}
