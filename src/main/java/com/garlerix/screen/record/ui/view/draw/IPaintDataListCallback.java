/*
 * Listener with one method that receives an int count of paint data.
 */
package com.garlerix.screen.record.ui.view.draw;

public interface IPaintDataListCallback {

    /**
     * 画笔的 数据 index
     */
    void onPaintIndexChanged(int count);

}
