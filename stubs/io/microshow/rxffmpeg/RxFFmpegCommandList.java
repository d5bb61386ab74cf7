/*
 * Stand-in for RxFFmpeg's RxFFmpegCommandList (io.microshow.rxffmpeg), which is not served: it only collects the
 * arguments of one ffmpeg command line; RxFFmpegInvoke adds the program name when it runs them.
 */
package io.microshow.rxffmpeg;

import java.util.ArrayList;

public class RxFFmpegCommandList extends ArrayList<String> {

    public RxFFmpegCommandList append(String arg) {
        add(arg);
        return this;
    }

    public String[] build() {
        return toArray(new String[0]);
    }
}
