package com.garlerix.screen.record.recorder.api;

import com.garlerix.screen.record.recorder.model.VideoInfo;

/**
 * Receives a video's information; a file that cannot be read arrives with error set.
 */
public interface IGetVideoInfoListener {
    void onVideoInfo(VideoInfo info);
}
