package com.garlerix.screen.record.recorder.model;

import com.garlerix.screen.record.recorder.api.IItemCore;

/**
 * 设置选项：id 为选中时保存的编号，value 为选项的取值（如 "1080#30#8"、倒计时秒数）
 */
public class ItemCore<T> implements IItemCore<T> {
    public int id;
    public T value;
    public String title;
    public String desc;

    public ItemCore(int id, T value, String title, String desc) {
        this.id = id;
        this.value = value;
        this.title = title;
        this.desc = desc;
    }
}
