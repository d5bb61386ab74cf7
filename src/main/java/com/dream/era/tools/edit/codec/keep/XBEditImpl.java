/*
 * Front end of a video-editing interface whose operations validate their arguments and, if they
 * pass, build a task object and hand it to u3.c_2.a. Results and failures are reported through the
 * b4.a_2 listener: each method that submits a task calls listener.onError("params error") when
 * validation fails. No state is shared between calls, and getEditName identifies this
 * implementation as "codec".
 */
package com.dream.era.tools.edit.codec.keep;

import a4.a_2;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import e4.c_2;
import e4.d_2;
import e4.f_2;
import e4.j_2;

import e5.e_2;

import java.io.File;
import java.util.List;

import v3.b_2;

/**
 * 视频剪辑接口的 codec 实现
 */
public final class XBEditImpl implements a_2 {

    @Override
    public void init(Application context, c4.a_2 config) {
        e_2.u(context, "context");
        e_2.u(config, "config");
    }

    @Override
    public void cutoutVideo(Context context, String inputPathName, String outputPathName, boolean key, long startTimeMs, long endTimeMs, float speed, boolean antiAliasing, b4.a_2 listener) {
        e_2.u(listener, "listener");
        j_2 editHelper = j_2.a;
        e_2.u(listener, "listener");
        // Two nested checks: the outer one needs a context and a non-empty input path, and the
        // inner one needs an output path and 0 <= startTimeMs <= endTimeMs. Only an inner failure
        // logs before falling through to onError. For example, start 1000 and end 500 passes the
        // outer check, fails the inner one, logs, then reports the error.
        if (context != null && !TextUtils.isEmpty(inputPathName)) {
            if (!TextUtils.isEmpty(outputPathName) && startTimeMs >= 0L && endTimeMs >= startTimeMs) {
                // The d_2 constructor takes antiAliasing before speed, the reverse of this
                // method's own parameter order.
                u3.c_2.a(new d_2(context, inputPathName, outputPathName, startTimeMs, endTimeMs, antiAliasing, speed, listener));
                return;
            }
            b_2.d("EditHelper", "compressVideo() \u53c2\u6570\u9519\u8bef");
        }
        listener.onError("params error");
    }

    @Override
    public void mergeVideo(Context context, List<String> inputPaths, String promptAudioPath, String outputPathName, b4.a_2 listener) {
        e_2.u(context, "context");
        e_2.u(outputPathName, "outputPathName");
        e_2.u(listener, "listener");
    }

    @Override
    public void divideVideo(Context context, long startTimeUs, String inPathName, String outPathName0, String outPathName1, b4.a_2 listener) {
        e_2.u(listener, "listener");
    }

    @Override
    public void compressVideo(Context context, String inputPathName, String outputPathName, int width, int height, int comparetoLength, int bitRate, int frameRate, boolean key, boolean keepAudio, b4.a_2 listener) {
        e_2.u(listener, "listener");
        j_2 editHelper = j_2.a;
        e_2.u(listener, "listener");
        if (context != null && !TextUtils.isEmpty(inputPathName)) {
            // Only comparetoLength and bitRate are range-checked here; zero or negative values for
            // either are rejected, while width and height pass through as given.
            if (!TextUtils.isEmpty(outputPathName) && comparetoLength > 0 && bitRate > 0) {
                u3.c_2.a(new c_2(context, inputPathName, outputPathName, width, height, comparetoLength, bitRate, listener));
                return;
            }
            b_2.d("EditHelper", "compressVideo() \u53c2\u6570\u9519\u8bef");
        }
        listener.onError("params error");
    }

    @Override
    public void reverseVideo(Context context, String inputPathName, String outputPathName, boolean key, boolean keepAudio, b4.a_2 listener) {
        e_2.u(listener, "listener");
        j_2 editHelper = j_2.a;
        // All three checks sit in one condition, so a rejection here reports onError without
        // logging first.
        if (context != null && !TextUtils.isEmpty(inputPathName) && !TextUtils.isEmpty(outputPathName)) {
            // The e4.e_2 constructor takes the input path before the context.
            u3.c_2.a(new e4.e_2(inputPathName, context, outputPathName, key, keepAudio, listener));
        } else {
            listener.onError("params error");
        }
    }

    @Override
    public void denoiseVideo(Context context, String inputPathName, String outputPathName, File wavRootFile, b4.a_2 listener) {
        e_2.u(wavRootFile, "wavRootFile");
        e_2.u(listener, "listener");
        // Only null is rejected here, so an empty path string still gets submitted, unlike the
        // TextUtils.isEmpty checks in the other methods.
        if (inputPathName != null && outputPathName != null) {
            j_2 editHelper = j_2.a;
            e_2.u(inputPathName, "inputPathName");
            e_2.u(outputPathName, "outputPathName");
            e_2.u(wavRootFile, "wavRootFile");
            e_2.u(listener, "listener");
            u3.c_2.a(new f_2(inputPathName, outputPathName, wavRootFile, listener));
            return;
        }
        listener.onError("params error");
    }

    @Override
    public String getMediaInfo(String inputPathName) {
        e_2.u(inputPathName, "inputPathName");
        // Returns an empty string for every input path.
        return "";
    }

    public void cancel() {

    }

    @Override
    public String getEditName() {
        return "codec";
    }
}
