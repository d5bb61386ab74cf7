package com.garlerix.screen.codec.gles;

import java.nio.FloatBuffer;

/**
 * 铺满视口的矩形（两个三角形的条带）：顶点坐标和纹理坐标
 */
public class Drawable2d {

    public static final int SIZEOF_FLOAT = 4;

    private static final float[] FULL_RECTANGLE_COORDS = {
            -1.0f, -1.0f,   // 0 bottom left
            1.0f, -1.0f,   // 1 bottom right
            -1.0f, 1.0f,   // 2 top left
            1.0f, 1.0f,   // 3 top right
    };
    private static final float[] FULL_RECTANGLE_TEX_COORDS = {
            0.0f, 0.0f,     // 0 bottom left
            1.0f, 0.0f,     // 1 bottom right
            0.0f, 1.0f,     // 2 top left
            1.0f, 1.0f      // 3 top right
    };

    public final FloatBuffer texCoordArray = GlUtil.createFloatBuffer(FULL_RECTANGLE_TEX_COORDS);
    public final int coordsPerVertex = 2;
    public final int vertexStride = coordsPerVertex * SIZEOF_FLOAT;
    public final int vertexCount = FULL_RECTANGLE_COORDS.length / coordsPerVertex;
    public final int texCoordStride = 2 * SIZEOF_FLOAT;
}
