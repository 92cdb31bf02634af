// Stand-in for AndEngine's RenderSurfaceView: a plain View in the layout whose touches the activity hands to the
// engine; the OpenGL ES renderer is not rebuilt.
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RenderSurfaceView extends View {
	public RenderSurfaceView(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}
}
