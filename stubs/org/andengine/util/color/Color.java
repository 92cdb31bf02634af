// Stand-in for AndEngine's Color: a colour handed to shapes, which this stand-in does not draw.
package org.andengine.util.color;

public class Color {
	public static final Color CYAN = new Color(0, 1, 1);

	public Color(final float pRed, final float pGreen, final float pBlue) {
	}
}
