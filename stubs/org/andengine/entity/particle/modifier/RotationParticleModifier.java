// Stand-in for AndEngine's RotationParticleModifier: the particles' turning only shows on screen, which is not drawn.
package org.andengine.entity.particle.modifier;

public class RotationParticleModifier<T> implements IParticleModifier<T> {
	public RotationParticleModifier(final float pFromTime, final float pToTime, final float pFromRotation, final float pToRotation) {
	}
}
