// Stand-in for AndEngine's IModifier: runs on the engine's clock for its duration and tells its listener.
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** Runs for at most pSecondsElapsed and returns the seconds it used. */
	public float onUpdate(final float pSecondsElapsed, final T pItem);

	public boolean isFinished();

	public void reset();

	public interface IModifierListener<T> {
		public void onModifierStarted(final IModifier<T> pModifier, final T pItem);

		public void onModifierFinished(final IModifier<T> pModifier, final T pItem);
	}
}
