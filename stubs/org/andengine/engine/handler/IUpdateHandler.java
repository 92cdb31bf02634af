package org.andengine.engine.handler;

// Stand-in for AndEngine's IUpdateHandler: called on every tick of the engine's clock.
public interface IUpdateHandler {
	public void onUpdate(final float pSecondsElapsed);
}
