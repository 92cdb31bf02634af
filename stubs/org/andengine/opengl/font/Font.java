// Stand-in for AndEngine's Font: load() draws no glyphs, as nothing is drawn here.
package org.andengine.opengl.font;

public class Font {
	public void load() {
	}
}
