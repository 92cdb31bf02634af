// Stand-in for AndEngine's TiledTextureRegion: a region cut into tiles, which only matters when drawing.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	public TiledTextureRegion(final float pWidth, final float pHeight) {
		super(pWidth, pHeight);
	}
}
