// Stand-in for AndEngine's TextureManager: atlases are handed it; nothing is uploaded to a GPU.
package org.andengine.opengl.texture;

public class TextureManager {
}
