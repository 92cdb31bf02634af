package org.andengine.opengl.texture.region;

// Stand-in for AndEngine's ITiledTextureRegion.
public interface ITiledTextureRegion {
}
