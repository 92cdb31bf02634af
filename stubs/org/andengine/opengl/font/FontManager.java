// Stand-in for AndEngine's FontManager: fonts are handed it; nothing is drawn.
package org.andengine.opengl.font;

public class FontManager {
}
