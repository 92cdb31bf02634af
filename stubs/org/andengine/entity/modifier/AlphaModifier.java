// Stand-in for AndEngine's AlphaModifier: runs for its duration; the fading itself only shows on screen, which is not drawn.
package org.andengine.entity.modifier;

public class AlphaModifier extends DurationEntityModifier {
	public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
		super(pDuration, null);
	}
}
