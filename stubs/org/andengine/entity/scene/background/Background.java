package org.andengine.entity.scene.background;

// Stand-in for AndEngine's Background: a clear colour, which this stand-in does not draw.
public class Background {
	public Background(final float pRed, final float pGreen, final float pBlue) {
	}
}
