package org.andengine.entity.particle.modifier;

// Stand-in for AndEngine's AlphaParticleModifier: the particles' fading only shows on screen, which is not drawn.
public class AlphaParticleModifier<T> implements IParticleModifier<T> {
	public AlphaParticleModifier(final float pFromTime, final float pToTime, final float pFromAlpha, final float pToAlpha) {
	}
}
