package com.zenvirix.rongvang;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.badlogic.gdx.backends.android.AndroidGraphics;

/**
 * The JVM has no EGL to ask for GL ES 2.0, so the check passes here; the GL thread never gets a
 * surface under Robolectric.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
