/*
 * Stand-in for RxFFmpeg's RxFFmpegInvoke (io.microshow.rxffmpeg), which is not served (it bundles its own native
 * ffmpeg). This one hands each command line to the machine's ffmpeg program (Debian's `ffmpeg` package; the
 * program path can be changed with -Drxffmpeg.ffmpeg=..., ffprobe with -Drxffmpeg.ffprobe=...), reads its log for
 * the progress (time= against the input's Duration:) and reports progress, finish, cancel and error to the
 * subscriber. getMediaInfo asks ffprobe.
 */
package io.microshow.rxffmpeg;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RxFFmpegInvoke {

    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(-?)(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    private final List<Run> running = new CopyOnWriteArrayList<>();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /** Nothing runs until a subscriber subscribes to the returned command. */
    public Flowable runCommandRxJava(String[] command) {
        return new Flowable(command);
    }

    /** Stops every running command; each subscriber gets onCancel. */
    public void exit() {
        for (Run run : running) {
            run.cancelled = true;
            Process process = run.process;
            if (process != null) {
                process.destroy();
            }
        }
    }

    /** ffprobe's description of the file's format and streams, or null when ffprobe can't read it. */
    public String getMediaInfo(String path) {
        try {
            Process process = new ProcessBuilder(System.getProperty("rxffmpeg.ffprobe", "ffprobe"), "-v", "error",
                    "-show_format", "-show_streams", "-of", "compact", path).redirectErrorStream(true).start();
            String out = readAll(process.getInputStream());
            return process.waitFor() == 0 ? out : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static String readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static long toMs(String h, String m, String s) {
        return (long) ((Long.parseLong(h) * 3600 + Long.parseLong(m) * 60 + Double.parseDouble(s)) * 1000);
    }

    /** One command, run on its own thread when subscribed. */
    public class Flowable {
        private final String[] command;

        Flowable(String[] command) {
            this.command = command;
        }

        public void subscribe(RxFFmpegSubscriber subscriber) {
            Run run = new Run(command, subscriber);
            running.add(run);
            Thread thread = new Thread(run, "RxFFmpeg");
            thread.setDaemon(true);
            thread.start();
        }
    }

    private class Run implements Runnable {
        final String[] command;
        final RxFFmpegSubscriber subscriber;
        volatile Process process;
        volatile boolean cancelled;

        Run(String[] command, RxFFmpegSubscriber subscriber) {
            this.command = command;
            this.subscriber = subscriber;
        }

        @Override
        public void run() {
            LinkedList<String> tail = new LinkedList<>();
            int exitCode;
            try {
                List<String> args = new ArrayList<>();
                args.add(System.getProperty("rxffmpeg.ffmpeg", "ffmpeg"));
                // No one can answer ffmpeg's questions here: never read stdin, overwrite outputs.
                args.add("-nostdin");
                args.add("-hide_banner");
                args.add("-y");
                for (String arg : command) {
                    args.add(String.valueOf(arg));
                }
                process = new ProcessBuilder(args).redirectErrorStream(true).start();
                if (cancelled) {
                    process.destroy();
                }
                InputStream in = process.getInputStream();
                long durationMs = 0;
                int lastProgress = -1;
                StringBuilder line = new StringBuilder();
                int c;
                while ((c = in.read()) != -1) {
                    if (c != '\r' && c != '\n') {
                        line.append((char) c);
                        continue;
                    }
                    if (line.length() == 0) {
                        continue;
                    }
                    String text = line.toString();
                    line.setLength(0);
                    tail.add(text);
                    if (tail.size() > 20) {
                        tail.removeFirst();
                    }
                    Matcher d = DURATION.matcher(text);
                    if (durationMs <= 0 && d.find()) {
                        durationMs = toMs(d.group(1), d.group(2), d.group(3));
                    }
                    Matcher t = TIME.matcher(text);
                    if (t.find() && durationMs > 0) {
                        long timeMs = t.group(1).isEmpty() ? toMs(t.group(2), t.group(3), t.group(4)) : 0;
                        int progress = (int) Math.max(0, Math.min(100, timeMs * 100 / durationMs));
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            subscriber.onProgress(progress, timeMs);
                        }
                    }
                }
                exitCode = process.waitFor();
            } catch (Exception e) {
                tail.add(String.valueOf(e));
                exitCode = -1;
            } finally {
                running.remove(this);
            }
            if (cancelled) {
                subscriber.onCancel();
            } else if (exitCode == 0) {
                subscriber.onFinish();
            } else {
                subscriber.onError(String.join("\n", tail));
            }
        }
    }
}
