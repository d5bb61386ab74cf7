package com.garlerix.screen.record.recorder.helper;

/**
 * 延迟关闭悬浮菜单：1 关闭画笔菜单浮窗，2 关闭录屏菜单浮窗
 */
class MenuCloseTask implements Runnable {

    public final int type;
    public final Object menu;

    public MenuCloseTask(int type, Object menu) {
        this.type = type;
        this.menu = menu;
    }

    @Override
    public final void run() {
        switch (type) {
            case 1:
                ((BrushMenuFloatView) menu).removeView();
                break;
            case 2:
                ((RecordFloatMenuView) menu).hideMenu();
                break;
            default:
                break;
        }
    }
}
