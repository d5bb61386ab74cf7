/*
 * Listener that can turn item clicks on or off and receives the clicked VideoInfo.
 */
package com.garlerix.screen.record.ui.callback;

import com.garlerix.screen.record.recorder.model.VideoInfo;

public interface OnItemClickListener {

    boolean isItemClickEnabled();

    void onItemClick2(VideoInfo info);

}
