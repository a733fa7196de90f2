/*
 * Holds vertex and index data in native-order direct buffers that GL10 reads; each vertex is x, y,
 * u, v. setVertices and setIndices refill a buffer and flip it for reading. bind points the vertex
 * and texture-coordinate arrays into the same buffer at float offsets 0 and 2, with a 16-byte
 * stride. draw reads indices from an offset, and unbind turns both arrays off. The calls go: set
 * data, bind, draw, unbind.
 */
package com.talradex.framework.gl;

import com.talradex.framework.impl.GLGraphics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Textured vertices (x, y, u, v) and their indices in direct buffers, drawn as indexed triangles.
 */
public class Vertices {
    static final int VERTEX_SIZE = 4 * 4;
    final GLGraphics glGraphics;
    final FloatBuffer vertices;
    final ShortBuffer indices;

    public Vertices(GLGraphics glGraphics, int maxVertices, int maxIndices) {
        this.glGraphics = glGraphics;
        // maxVertices·16 bytes for the vertices and 2 bytes per short index. Direct buffers in
        // native order are the form GL10 reads from.
        vertices = ByteBuffer.allocateDirect(maxVertices * VERTEX_SIZE).order(ByteOrder.nativeOrder()).asFloatBuffer();
        indices = ByteBuffer.allocateDirect(maxIndices * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
    }

    public void setVertices(float[] vertices, int offset, int length) {
        this.vertices.clear();
        // A length larger than the capacity given at construction makes put throw
        // BufferOverflowException.
        this.vertices.put(vertices, offset, length);
        this.vertices.flip();
    }

    public void setIndices(short[] indices, int offset, int length) {
        this.indices.clear();
        this.indices.put(indices, offset, length);
        this.indices.flip();
    }

    public void bind() {
        GL10 gl = glGraphics.getGL();
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        vertices.position(0);
        gl.glVertexPointer(2, GL10.GL_FLOAT, VERTEX_SIZE, vertices);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        // At position 2 the texture pointer starts at the first u. With the 16-byte stride, each
        // vertex's u and v follow its x and y.
        vertices.position(2);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, VERTEX_SIZE, vertices);
        vertices.position(0);
    }

    public void draw(int primitiveType, int offset, int numIndices) {
        // offset counts indices, not bytes. The position goes back to 0 afterwards, so the next
        // draw or setIndices starts from the beginning.
        indices.position(offset);
        glGraphics.getGL().glDrawElements(primitiveType, numIndices, GL10.GL_UNSIGNED_SHORT, indices);
        indices.position(0);
    }

    public void unbind() {
        GL10 gl = glGraphics.getGL();
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
    }
}
