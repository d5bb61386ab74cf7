/*
 * Holds the Android Surface wrapped by a window EGL surface, plus a released flag.
 */
package com.garlerix.screen.codec.gles;

import android.view.Surface;

/**
 * EglSurfaceBase的窗口表面
 */
public class WindowSurface extends EglSurfaceBase {

    public Surface surface;    //持有的外部surface
    public boolean released;   //是否被释放

}
