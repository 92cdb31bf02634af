// Stand-in for AndEngine's VertexBufferObjectManager: shapes are handed it; nothing is drawn.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
