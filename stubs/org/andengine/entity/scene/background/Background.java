// Stand-in for AndEngine's Background: a clear colour, which this stand-in does not draw.
package org.andengine.entity.scene.background;

public class Background {
	public Background(final float pRed, final float pGreen, final float pBlue) {
	}
}
