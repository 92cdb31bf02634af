package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

// Stand-in for AndEngine's IOnSceneTouchListener: gets a scene's touches after its touch areas.
public interface IOnSceneTouchListener {
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent);
}
