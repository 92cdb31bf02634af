// Stand-in for AndEngine's ParticleSystem: on each tick it makes particles at its rate with the given factory, as
// its children, up to its maximum. Their initializers and modifiers only change how they look, which is not drawn.
package org.andengine.entity.particle;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntityFactory;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;

public class ParticleSystem<T extends Entity> extends Entity {
	private final IEntityFactory<T> mEntityFactory;
	private final PointParticleEmitter mParticleEmitter;
	private final float mRateMinimum;
	private final float mRateMaximum;
	private final int mParticlesMaximum;
	private float mParticlesDueCount;

	public ParticleSystem(final IEntityFactory<T> pEntityFactory, final PointParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum, final int pParticlesMaximum) {
		super(0, 0);
		this.mEntityFactory = pEntityFactory;
		this.mParticleEmitter = pParticleEmitter;
		this.mRateMinimum = pRateMinimum;
		this.mRateMaximum = pRateMaximum;
		this.mParticlesMaximum = pParticlesMaximum;
	}

	/**
	 * Ignored here, unlike AndEngine, which applies each initializer to every new particle.
	 */
	public void addParticleInitializer(final VelocityParticleInitializer<T> pParticleInitializer) {
	}

	public void addParticleModifier(final IParticleModifier<T> pParticleModifier) {
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		final float rate = this.mRateMinimum + (this.mRateMaximum - this.mRateMinimum) * (float) Math.random();
		this.mParticlesDueCount += rate * pSecondsElapsed;
		final float[] position = new float[2];
		while(this.mParticlesDueCount >= 1 && this.getChildCount() < this.mParticlesMaximum) {
			this.mParticleEmitter.getPositionOffset(position);
			this.attachChild(this.mEntityFactory.create(position[0], position[1]));
			this.mParticlesDueCount--;
		}
	}
}
