package org.andengine.opengl.font;

// Stand-in for AndEngine's Font: load() draws no glyphs, as nothing is drawn here.
public class Font {
	public void load() {
	}
}
