/*
 * Stand-in for the native library librepair.so (the JNI side of com.dream.era.tools.repair.RepairSDK), which can't
 * be had. RepairSDK falls back to it when System.loadLibrary("repair") fails. It rebuilds no broken index: it
 * rewrites the readable part of the broken file into destPath with the machine's ffmpeg (stream copy, errors
 * ignored), so a file that ffmpeg can still read comes out playable and one it can't read gives no destPath.
 * The same-size reference video (tempPath) is not used.
 */
package com.dream.era.tools.repair;

public final class LibRepairStandIn {

    private LibRepairStandIn() {
    }

    public static void repair(String path, String destPath, String tempPath) {
        try {
            Process process = new ProcessBuilder(System.getProperty("rxffmpeg.ffmpeg", "ffmpeg"), "-nostdin", "-y",
                    "-v", "error", "-err_detect", "ignore_err", "-i", path, "-c", "copy", destPath)
                    .redirectErrorStream(true).start();
            byte[] buf = new byte[4096];
            while (process.getInputStream().read(buf) != -1) {
                // drain ffmpeg's log so it never blocks
            }
            process.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
