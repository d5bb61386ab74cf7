package com.garlerix.screen.codec.api;

/**
 * 裁剪录屏的边框参数（屏幕像素，相对于录制画面的四边）
 */
public class CropBorderParams {
    public int top;
    public int right;
    public int bottom;
    public int left;
    /**边框是否在竖屏下选取*/
    public boolean isPortrait;
    /**选取边框时画布的宽高*/
    public int canvasWidth;
    public int canvasHeight;
    /**画布在屏幕上的位置*/
    public int locationOnScreenX;
    public int locationOnScreenY;

    public static class Builder {
        public int top;
        public int right;
        public int bottom;
        public int left;
        public boolean isPortrait = true;
        public int canvasWidth;
        public int canvasHeight;
        public int locationOnScreenX;
        public int locationOnScreenY;

        public CropBorderParams build() {
            CropBorderParams params = new CropBorderParams();
            params.top = top;
            params.right = right;
            params.bottom = bottom;
            params.left = left;
            params.isPortrait = isPortrait;
            params.canvasWidth = canvasWidth;
            params.canvasHeight = canvasHeight;
            params.locationOnScreenX = locationOnScreenX;
            params.locationOnScreenY = locationOnScreenY;
            return params;
        }
    }
}
