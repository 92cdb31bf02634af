// Stand-in for AndEngine's RotationModifier: runs for its duration; the turning itself only shows on screen, which is not drawn.
package org.andengine.entity.modifier;

public class RotationModifier extends DurationEntityModifier {
	/**
	 * The rotations are ignored here; AndEngine turns the entity between them.
	 */
	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
		super(pDuration, null);
	}
}
