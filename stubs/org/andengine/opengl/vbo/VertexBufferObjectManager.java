package org.andengine.opengl.vbo;

// Stand-in for AndEngine's VertexBufferObjectManager: shapes are handed it; nothing is drawn.
public class VertexBufferObjectManager {
}
