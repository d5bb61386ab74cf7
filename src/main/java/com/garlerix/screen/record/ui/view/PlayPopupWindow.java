/*
 * Popup window that holds public state (context, video, loading dialog, handler and listener) read
 * by PlayPopupWindowSaveToAlbumCallback; the constructor assigns none of these, so callers must
 * set them before use.
 */
package com.garlerix.screen.record.ui.view;

import android.content.Context;
import android.os.Handler;
import android.widget.PopupWindow;

import com.garlerix.screen.record.recorder.model.VideoInfo;
import com.garlerix.screen.record.ui.dialog.SaveLoadingDialog;

public class PlayPopupWindow extends PopupWindow {

    public Context context;
    public static final int DEFAULT_STATE = 0;
    public VideoInfo videoInfo;
    public SaveLoadingDialog saveLoadingDialog;
    public IMenuPopupListener listener;
    public interface IMenuPopupListener{
        void onAction();
    }
    public Handler handler;

    public PlayPopupWindow(Context context) {
        super(context);
    }

}
