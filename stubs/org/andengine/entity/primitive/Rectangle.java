// Stand-in for AndEngine's Rectangle: a shape of the given size; its colour only shows on screen, which is not drawn.
package org.andengine.entity.primitive;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class Rectangle extends RectangularShape {
	public Rectangle(final float pX, final float pY, final float pWidth, final float pHeight, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
	}

	/**
	 * Empty here; AndEngine's Rectangle keeps the colour it is given.
	 */
	public void setColor(final float pRed, final float pGreen, final float pBlue) {
	}

	public void setColor(final Color pColor) {
	}
}
