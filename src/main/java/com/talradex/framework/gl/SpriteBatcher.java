/*
 * Builds textured quads on the CPU. drawSprite turns a centre, a size and an optional angle into
 * four corners, addQuad writes them with the region's texture coordinates into verticesBuffer, and
 * endBatch copies the filled part into Vertices and draws numSprites·6 indices. The index pattern
 * is set once in the constructor, so only the vertices change per batch. Calls go beginBatch, then
 * drawSprite, then endBatch. The texture that beginBatch binds is the one every draw of that batch
 * uses.
 */
package com.talradex.framework.gl;

import com.talradex.framework.impl.GLGraphics;

import javax.microedition.khronos.opengles.GL10;

/**
 * Collects the quads of one texture between beginBatch and endBatch and draws them with one call.
 * A batch that outgrows maxSprites is drawn and begun again on the same texture.
 */
public class SpriteBatcher {
    final float[] verticesBuffer;
    int bufferIndex;
    final Vertices vertices;
    final int maxSprites;
    int numSprites;

    public SpriteBatcher(GLGraphics glGraphics, int maxSprites) {
        // Four vertices per sprite and four floats each (x, y, u, v), matching the 16 bytes per
        // vertex of Vertices.VERTEX_SIZE.
        this.verticesBuffer = new float[maxSprites * 4 * 4];
        this.vertices = new Vertices(glGraphics, maxSprites * 4, maxSprites * 6);
        this.maxSprites = maxSprites;
        short[] indices = new short[maxSprites * 6];
        // Each quad is two triangles sharing corners 0 and 2. Quad k uses vertices 4k to 4k+3 as
        // (0,1,2) and (2,3,0); for k = 1 that gives 4, 5, 6, 6, 7, 4.
        for (int i = 0, j = 0; i < indices.length; i += 6, j += 4) {
            indices[i] = (short) j;
            indices[i + 1] = (short) (j + 1);
            indices[i + 2] = (short) (j + 2);
            indices[i + 3] = (short) (j + 2);
            indices[i + 4] = (short) (j + 3);
            indices[i + 5] = (short) j;
        }
        vertices.setIndices(indices, 0, indices.length);
    }

    public void beginBatch(Texture texture) {
        // The texture stays bound through endBatch, including the early draws that addQuad makes
        // when a batch is full.
        texture.bind();
        numSprites = 0;
        bufferIndex = 0;
    }

    public void endBatch() {
        // Only bufferIndex floats are copied, so a batch of 3 sprites sends 48 floats and draws 18
        // indices. Resetting the counters afterwards lets addQuad go on filling after an overflow
        // draw.
        vertices.setVertices(verticesBuffer, 0, bufferIndex);
        vertices.bind();
        vertices.draw(GL10.GL_TRIANGLES, 0, numSprites * 6);
        vertices.unbind();
        numSprites = 0;
        bufferIndex = 0;
    }

    /** A quad of width by height centred on x, y. */
    public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
        float halfWidth = width / 2;
        float halfHeight = height / 2;
        addQuad(x - halfWidth, y - halfHeight, x + halfWidth, y - halfHeight,
                x + halfWidth, y + halfHeight, x - halfWidth, y + halfHeight, region);
    }

    /** The same quad turned by angle degrees about its centre. */
    public void drawSprite(float x, float y, float width, float height, float angle, TextureRegion region) {
        float halfWidth = width / 2;
        float halfHeight = height / 2;
        float rad = (float) Math.toRadians(angle);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        // Each corner (±halfWidth, ±halfHeight) is rotated to (x·cos − y·sin, x·sin + y·cos) and
        // then moved to x, y. At angle 0 this gives the same corners as the unrotated overload.
        addQuad(x + (-halfWidth * cos + halfHeight * sin), y + (-halfWidth * sin - halfHeight * cos),
                x + (halfWidth * cos + halfHeight * sin), y + (halfWidth * sin - halfHeight * cos),
                x + (halfWidth * cos - halfHeight * sin), y + (halfWidth * sin + halfHeight * cos),
                x + (-halfWidth * cos - halfHeight * sin), y + (-halfWidth * sin + halfHeight * cos),
                region);
    }

    /** Corners counter-clockwise from the lower left; texture v grows downwards. */
    private void addQuad(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4,
                         TextureRegion region) {
        // A full buffer is drawn before the new quad is added. With maxSprites 1, as
        // MainMenuScreen uses, each further sprite in a batch draws the one before it.
        if (numSprites == maxSprites)
            endBatch();
        // For a region at pixels (0, 0) of size 32x32 in a 64x64 texture, corner one gets (0, 0.5)
        // and corner three gets (0.5, 0).
        addVertex(x1, y1, region.u1, region.v2);
        addVertex(x2, y2, region.u2, region.v2);
        addVertex(x3, y3, region.u2, region.v1);
        addVertex(x4, y4, region.u1, region.v1);
        numSprites++;
    }

    private void addVertex(float x, float y, float u, float v) {
        verticesBuffer[bufferIndex++] = x;
        verticesBuffer[bufferIndex++] = y;
        verticesBuffer[bufferIndex++] = u;
        verticesBuffer[bufferIndex++] = v;
    }
}
