package com.dream.era.common.utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Calls its listener every period milliseconds, on a timer thread, from start() until stop().
 */
public class TimerTaskUtil {

    public interface ITimerTaskListener {
        void onTimer();
    }

    private final long period;
    private final ITimerTaskListener listener;
    private Timer timer;

    public TimerTaskUtil(long period, ITimerTaskListener listener) {
        this.period = period;
        this.listener = listener;
    }

    public synchronized void start() {
        stop();
        timer = new Timer("TimerTaskUtil");
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onTimer();
                }
            }
        }, period, period);
    }

    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
