// Stand-in for AndEngine's StrokeFont: an outlined Font.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class StrokeFont extends Font {
	/**
	 * Every argument is ignored; AndEngine keeps the typeface, size, colours and stroke width.
	 */
	public StrokeFont(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor) {
	}
}
