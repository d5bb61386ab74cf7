/*
 * Builds a GLES program that samples an external OES texture and draws it as a triangle strip. The
 * constructor compiles the program and looks up the attribute and uniform locations once.
 * createTextureObject makes a texture for the same target, and draw binds that texture, uploads
 * the two matrices and the vertex data, then unbinds everything again. Every call needs a GL
 * context current on the calling thread, and draw must not be called after release.
 */
package com.garlerix.screen.codec.gles;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.garlerix.screen.codec.utils.CodecLogger;

import java.nio.FloatBuffer;

/**
 * 外部纹理的着色器程序
 */
public class Texture2dProgram {

    /**
     * 3x3 convolution weights in row-major order. They are set to the identity kernel (centre 1,
     * rest 0) only when the program has a uKernel uniform; otherwise all nine stay 0.
     */
    public final float[] kernel = new float[9];

    /**
     * Nine (x, y) sample offsets, one per kernel cell, so 18 floats. Stays null when uKernel is
     * not found.
     */
    public float[] texOffset;

    /**
     * Colour adjustment for the filter path, set to 0 together with the kernel.
     */
    public float colorAdjust;

    // 着色器程序(只能在OpenGL上下文中创建)
    public final int programHandle;

    public final int textureTarget;  // 指定目标纹理 GLES11Ext.GL_TEXTURE_EXTERNAL_OES;

    /**
     * Resolved once in the constructor and reused by draw. The last three are -1 when the program
     * has no uKernel uniform.
     */
    public final int positionLocation;
    public final int texCoordLocation;
    public final int mvpMatrixLocation;
    public final int texMatrixLocation;
    public final int kernelLocation;
    public final int texOffsetLocation;
    public final int colorAdjustLocation;

    // 对应片段程序
    private static final String FRAGMENT_SHADER_SOURCE = "" +
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";

    public Texture2dProgram() {
        // Used only as the label in the debug log below.
        ProgramType programType = ProgramType.TEXTURE_EXT;// 纹理程序

        String fragmentShaderCode = FRAGMENT_SHADER_SOURCE; // 片段程序

        this.textureTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;//指定目标纹理

        programHandle = GlUtil.createProgram(fragmentShaderCode);// 获取句柄

        // A handle of 0 is GL's "no program" value, so construction throws instead of leaving an
        // instance that cannot draw.
        if (programHandle == 0) {
            throw new RuntimeException("Unable to create program");
        }
        CodecLogger.logDebug("Grafika", "Created program " + programHandle + " (" + programType + ")");

        // 获取属性所在位置
        positionLocation = GLES20.glGetAttribLocation(programHandle, "aPosition");
        GlUtil.checkLocation(positionLocation, "aPosition");
        texCoordLocation = GLES20.glGetAttribLocation(programHandle, "aTextureCoord");
        GlUtil.checkLocation(texCoordLocation, "aTextureCoord");

        mvpMatrixLocation = GLES20.glGetUniformLocation(programHandle, "uMVPMatrix");
        GlUtil.checkLocation(mvpMatrixLocation, "uMVPMatrix");
        texMatrixLocation = GLES20.glGetUniformLocation(programHandle, "uTexMatrix");
        GlUtil.checkLocation(texMatrixLocation, "uTexMatrix");

        // glGetUniformLocation returns -1 for a uniform the program lacks. That result alone
        // decides whether the filter uniforms are looked up or all three are marked -1.
        int kernelLoc = GLES20.glGetUniformLocation(programHandle, "uKernel");
        if (kernelLoc >= 0) {
            kernelLocation = kernelLoc;
            texOffsetLocation = GLES20.glGetUniformLocation(programHandle, "uTexOffset");
            GlUtil.checkLocation(texOffsetLocation, "uTexOffset");
            colorAdjustLocation = GLES20.glGetUniformLocation(programHandle, "uColorAdjust");
            GlUtil.checkLocation(colorAdjustLocation, "uColorAdjust");

            // 初始化卷积核
            float[] initialKernel = {0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f};
            // The values are copied into the existing array because kernel is final and cannot be
            // reassigned.
            System.arraycopy(initialKernel, 0, kernel, 0, initialKernel.length);
            colorAdjust = 0.0f;

            // 初始化偏移值
            float dw = 1.0f / 256;
            // The step is 1/256, about 0.0039 in texture coordinates. The pairs run row by row
            // from (-dw, -dw) to (dw, dw), so pair 4 is (0, 0): the centre cell that the identity
            // kernel weights with 1.
            float negDw = -dw;
            this.texOffset = new float[]{negDw, negDw,     0.0f, negDw,     dw, negDw,
                    negDw, 0.0f,   0.0f, 0.0f,   dw, 0.0f,
                    negDw, dw,     0.0f, dw, dw, dw};
        }
        else {
            // Final fields must be assigned on every path, so the no-filter case stores -1.
            kernelLocation = -1;
            texOffsetLocation = -1;
            colorAdjustLocation = -1;
        }
    }

    /**
     * 创建外部纹理（SurfaceTexture 用）
     */
    public final int createTextureObject() {
        // Generates one texture name and binds it to the external target before setting its
        // sampling, so it is still bound to that target on return.
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GlUtil.checkGlError("glGenTextures");
        int texId = textures[0];
        GLES20.glBindTexture(textureTarget, texId);
        // Nearest filtering when minifying and linear when magnifying. Both directions clamp to
        // the edge, the only wrap mode external textures accept.
        GLES20.glTexParameterf(textureTarget, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameterf(textureTarget, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return texId;
    }

    /**
     * 用外部纹理 textureId 画一个矩形
     */
    public final void draw(float[] mvpMatrix, FloatBuffer vertexBuffer, int vertexCount, int coordsPerVertex,
                           int vertexStride, float[] texMatrix, FloatBuffer texBuffer, int textureId, int texStride) {
        // The sampler uniform is not set here, so it keeps its default of unit 0, which matches
        // the GL_TEXTURE0 unit made active here.
        GLES20.glUseProgram(programHandle);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(textureTarget, textureId);
        GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(texMatrixLocation, 1, false, texMatrix, 0);
        GLES20.glEnableVertexAttribArray(positionLocation);
        // vertexStride is the byte gap between vertices and coordsPerVertex the floats per
        // position. Texture coordinates are always two floats, texStride bytes apart.
        GLES20.glVertexAttribPointer(positionLocation, coordsPerVertex, GLES20.GL_FLOAT, false, vertexStride, vertexBuffer);
        GLES20.glEnableVertexAttribArray(texCoordLocation);
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, texStride, texBuffer);
        // Draws vertexCount vertices as a strip, so four vertices give the two triangles of a
        // rectangle.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexCount);
        // Attributes, the texture binding and the program are reset so later GL code starts from
        // an unbound state.
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(texCoordLocation);
        GLES20.glBindTexture(textureTarget, 0);
        GLES20.glUseProgram(0);
    }

    /**
     * Deletes the GL program, but programHandle keeps its old value.
     */
    public final void release() {
        GLES20.glDeleteProgram(programHandle);
    }

    /**
     * 内部程序化类型
     */
    public enum ProgramType {
        TEXTURE_2D,
        /**
         * Only TEXTURE_EXT is referenced in this class, as the debug log label.
         */
        TEXTURE_EXT,
        TEXTURE_EXT_BW,
        TEXTURE_EXT_FILT
    }

}
