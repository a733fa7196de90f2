/*
 * Owns one GL texture name per image. load generates the name, decodes the asset into a Bitmap,
 * uploads it with linear filtering, records its pixel size for TextureRegion, and frees the
 * Bitmap. reload runs all of load again, so it gets a fresh name. Because load goes through the GL
 * of glGame's GLGraphics, both calls have to run on the GL thread with the current context set.
 */
package com.talradex.framework.gl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.talradex.framework.impl.GLGame;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * An asset PNG uploaded as a GL texture. A new GL context loses it, so reload uploads it again.
 */
public class Texture {
    final GLGame glGame;
    final String fileName;
    int textureId;
    int width;
    int height;

    public Texture(GLGame glGame, String fileName) {
        this.glGame = glGame;
        this.fileName = fileName;
        load();
    }

    private void load() {
        GL10 gl = glGame.getGLGraphics().getGL();
        int[] textureIds = new int[1];
        gl.glGenTextures(1, textureIds, 0);
        textureId = textureIds[0];
        try (InputStream in = glGame.getAssets().open(fileName)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // Binding first makes the upload and both filter settings apply to this texture.
            // Unbinding afterwards leaves no texture bound for later drawing.
            gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
            GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
            gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
            // The size is read before recycle. TextureRegion divides by it, so regions can only be
            // made once the constructor has loaded the image.
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            bitmap.recycle();
        } catch (IOException e) {
            // A missing or unreadable asset stops the game with an unchecked exception that names
            // the file.
            throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
        }
    }

    public void reload() {
        load();
    }

    public void bind() {
        glGame.getGLGraphics().getGL().glBindTexture(GL10.GL_TEXTURE_2D, textureId);
    }
}
