package org.andengine.opengl.texture;

// Stand-in for AndEngine's ITexture: a texture that a font is drawn into.
public interface ITexture {
}
