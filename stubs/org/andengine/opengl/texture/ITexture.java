// Stand-in for AndEngine's ITexture: a texture that a font is drawn into.
package org.andengine.opengl.texture;

public interface ITexture {
}
