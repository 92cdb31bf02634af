// Stand-in for AndEngine's FillResolutionPolicy: the RenderSurfaceView fills its layout, as the layout already says.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
