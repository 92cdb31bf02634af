// Stand-in for AndEngine's IParticleModifier: what a ParticleSystem takes as a particle modifier.
package org.andengine.entity.particle.modifier;

public interface IParticleModifier<T> {
}
