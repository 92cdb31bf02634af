package org.andengine.opengl.texture;

// Stand-in for AndEngine's TextureOptions: filtering only matters when drawing, which is not done.
public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
