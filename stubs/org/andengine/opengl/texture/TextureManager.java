package org.andengine.opengl.texture;

// Stand-in for AndEngine's TextureManager: atlases are handed it; nothing is uploaded to a GPU.
public class TextureManager {
}
