package com.garlerix.screen.record.ui.view.draw;

/**
 * Drawing modes. PaintData draws ERASER, MAGIC, MOSAIC and MARK as plain paths, just like PAINT.
 */
public enum PaintModelEnum {
    /**
     * 画笔
     */
    PAINT,
    MARK,
    /**
     * 魔法
     */
    MAGIC,
    /**
     * 橡皮擦
     */
    ERASER,
    /**
     * 矩形
     */
    SQUARE,
    /**
     * 圆形
     */
    CIRCLE,
    /**
     * 箭头
     */
    ARROWS,
    /**
     * 马赛克
     */
    MOSAIC,
}
