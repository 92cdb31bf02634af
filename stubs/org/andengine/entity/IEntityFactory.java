// Stand-in for AndEngine's IEntityFactory: makes the particles of a ParticleSystem.
package org.andengine.entity;

public interface IEntityFactory<T> {
	public T create(final float pX, final float pY);
}
