package org.andengine.opengl.font;

// Stand-in for AndEngine's FontManager: fonts are handed it; nothing is drawn.
public class FontManager {
}
