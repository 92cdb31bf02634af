package org.andengine.engine.options.resolutionpolicy;

// Stand-in for AndEngine's FillResolutionPolicy: the RenderSurfaceView fills its layout, as the layout already says.
public class FillResolutionPolicy {
}
