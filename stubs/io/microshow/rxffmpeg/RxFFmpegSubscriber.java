/*
 * Stand-in for RxFFmpeg's RxFFmpegSubscriber (io.microshow.rxffmpeg), which is not served: the callbacks of one
 * command run by the RxFFmpegInvoke stand-in. They arrive on that command's worker thread.
 */
package io.microshow.rxffmpeg;

public abstract class RxFFmpegSubscriber {

    /** The command ended with exit code 0. */
    public abstract void onFinish();

    /** progress: 0..100 (time reached / input duration); progressTime: time reached, in ms. */
    public abstract void onProgress(int progress, long progressTime);

    /** The command was stopped by RxFFmpegInvoke.exit(). */
    public abstract void onCancel();

    /** ffmpeg could not start or ended with an error; message holds the end of its log. */
    public abstract void onError(String message);
}
