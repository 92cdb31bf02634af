// Stand-in for AndEngine's VelocityParticleInitializer: the particles' drift only shows on screen, which is not drawn.
package org.andengine.entity.particle.initializer;

public class VelocityParticleInitializer<T> {
	public VelocityParticleInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY) {
	}
}
