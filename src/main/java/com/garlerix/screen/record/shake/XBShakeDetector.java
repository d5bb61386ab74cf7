/*
 * Detects shakes from accelerometer events. An event that passes the rate and cooldown checks
 * counts as accelerating when its squared magnitude exceeds accThresholdSquared. It is then
 * appended to a time-windowed linked queue whose nodes are recycled through a pool. Once the queue
 * spans at least minWindowSize and three quarters of its samples are accelerating, the detector
 * logs a sample dump (capped by ShakeEventUtils.sentCount), empties the queue, records the trigger
 * time and posts onShake to the main handler. start registers for events on the
 * ShakeDetectorExecutor worker handler, and stop tears the registration down.
 */
package com.garlerix.screen.record.shake;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import com.bytedance.ug.sdk.luckydog.base.shake.ShakeDetectorExecutor;
import com.dream.era.common.utils.Logger;
import com.google.gson.Gson;
import com.garlerix.screen.record.shake.sensor.SensorSample;
import com.garlerix.screen.record.shake.sensor.SensorSamplePool;
import com.garlerix.screen.record.shake.sensor.SensorSampleQueue;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 基于The default accelerometer的sensor
 */
public class XBShakeDetector implements SensorEventListener {
    public volatile IShakeListener listener;//检测到摇一摇时候的回调
    //加速度阈值，默认13
    public int accThreshold = 13;
    //加速度阈值的平方
    public int accThresholdSquared = accThreshold * accThreshold;
    //两次采样的最小间隔，默认10ms
    public long sampleIntervalNs = 10 * 1000 * 1000;
    //最近晃动时间，两次晃动间隔小于1500ms时会被忽略
    public long lastTriggerTimeMillis;
    /**
     * Timestamp of the last event that passed all checks, in SensorEvent nanoseconds; start resets
     * it to 0 so the first event normally passes the interval check.
     */
    public long lastEventTimestamp;
    /**
     * Non-null only between a successful start and stop; stop uses it both to decide whether there
     * is anything to tear down and to unregister.
     */
    public Sensor sensor;
    /**
     * Set by start and cleared by stop; onSensorChanged checks it so that events delivered after
     * stop are ignored.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Only touched on handler ShakeDetectorExecutor.workerLazy: onSensorChanged runs there, and stop()
     * posts its clearing there too.
     */
    public final SensorSampleQueue sampleQueue = new SensorSampleQueue();
    //业务名id
    public String businessName;
    /**
     * Stored only once a sensor is found, so stop unregisters from the same manager that start
     * registered with.
     */
    public SensorManager sensorManager;

    /**
     * Only keeps the listener; nothing is registered until start is called.
     */
    public XBShakeDetector(IShakeListener l) {
        this.listener = l;
    }

    /**
     * Returns true when already running, when a sensor is already held, or once the listener is
     * registered. Returns false when manager is null, no accelerometer exists, or registration
     * throws.
     */
    public final synchronized boolean start(SensorManager manager) {
        if (running.get()) {
            return true;
        }
        running.set(true);
        if (sensor == null) {
            if (manager == null) {
                return false;
            }
            try {
                sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                if (sensor != null) {
                    sensorManager = manager;
                    // Both checks are reset so a detector restarted after stop does not inherit an
                    // old interval or cooldown.
                    lastEventTimestamp = 0L;
                    lastTriggerTimeMillis = 0L;
                    // Intervals under 10 ms request SENSOR_DELAY_NORMAL, otherwise
                    // SENSOR_DELAY_UI. Either way, events arrive on handler
                    // ShakeDetectorExecutor.workerLazy.
                    if (sampleIntervalNs < 10 * 1000 * 1000) {
                        manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL, ShakeDetectorExecutor.INSTANCE.getWorkerLazy().getValue());
                    } else {
                        // This branch is taken with the default sampleIntervalNs of exactly 10 ms,
                        // because the test above is strictly less-than.
                        manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI, ShakeDetectorExecutor.INSTANCE.getWorkerLazy().getValue());
                    }
                    return true;
                } else {
                    return false;
                }
            } catch (Throwable e) {
                // The failure is logged rather than thrown, and control falls through to return
                // false.
                Logger.logException("LuckyDogShakeDetector", e.getLocalizedMessage(), e);
            }
            return false;
        }
        return true;
    }

    /**
     * Tears down in order: clears running, posts queue clearing to the worker, unregisters, then
     * drops the sensor, manager and listener references. A second call returns early because
     * sensor is already null.
     */
    public final synchronized void stop() {
        running.set(false);
        if (sensor == null) {
            return;
        }
        (ShakeDetectorExecutor.INSTANCE.getWorkerLazy().getValue()).post(new Runnable() {
            @Override
            public final void run() {
                // 清空采样队列，样本放回对象池
                SensorSampleQueue queue = sampleQueue;
                // Pops nodes from the queue head onto the pool's stack until head is null.
                while (true) {
                    SensorSample head = queue.head;
                    if (head == null) {
                        break;
                    }
                    queue.head = head.next;
                    SensorSamplePool pool = queue.pool;
                    head.next = pool.head;
                    pool.head = head;
                }
                // The loop only advances head, so tail and both counters are reset afterwards.
                queue.tail = null;
                queue.sampleCount = 0;
                queue.acceleratingCount = 0;
            }
        });
        try {
            SensorManager m = sensorManager;
            if (m != null) {
                m.unregisterListener(this, sensor);
            }
        } catch (Throwable e) {
            Logger.logException("LuckyDogShakeDetector", e.getLocalizedMessage(), e);
        }
        sensorManager = null;
        sensor = null;
        // Clearing the listener also makes onSensorChanged return early for any event still
        // delivered.
        listener = null;
    }


    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        long ne = event.timestamp;
        // Drops events that arrive less than sampleIntervalNs after the last accepted one; with
        // the 10 ms default, an event 4 ms later is skipped.
        if (ne - this.lastEventTimestamp < this.sampleIntervalNs) {
            return;
        }
        long cm = System.currentTimeMillis();
        // Uses wall-clock milliseconds, not event nanoseconds, because lastTriggerTimeMillis is
        // stored from System.currentTimeMillis when a shake fires.
        if (cm - this.lastTriggerTimeMillis < 1500L) {
            return;
        }
        if (!this.running.get()) {
            return;
        }
        // The timestamp is recorded only after the interval, cooldown and running checks pass, so
        // dropped events do not push back the next accepted sample.
        this.lastEventTimestamp = ne;
        if (this.listener == null) {
            return;
        }
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // The squared magnitude avoids a square root. Gravity alone (about 9.8) gives about 96,
        // under the default 169, while (10, 8, 5) gives 189 and counts as shaking.
        float absoluteMagnitudeSquared = x * x + y * y + z * z;
        boolean isShaking = absoluteMagnitudeSquared > this.accThresholdSquared;

        SensorSample sample;

        // 移除超出最大窗口的旧样本（至少保留4个）
        SensorSampleQueue queue = this.sampleQueue;
        // maxWindowSize is subtracted from a nanosecond event timestamp, so it is held in
        // nanoseconds too.
        long windowStart = ne - queue.maxWindowSize;
        SensorSamplePool pool = queue.pool;
        // Trimming stops once three samples remain, which is how at least four are present after
        // the append below.
        while (queue.sampleCount >= 4) {
            SensorSample oldest = queue.head;
            // Samples are appended in timestamp order, so the first one inside the window ends the
            // trim.
            if (oldest == null || oldest.timestamp >= windowStart) {
                break;
            }
            // The counters are adjusted as each node is unlinked, so they keep matching the queue
            // contents.
            if (oldest.accelerating) {
                queue.acceleratingCount--;
            }
            queue.sampleCount--;
            queue.head = oldest.next;
            // Removing the last node must also clear tail; otherwise the append below would link
            // onto a recycled node.
            if (queue.head == null) {
                queue.tail = null;
            }
            // Removed nodes are pushed onto the pool's singly linked stack for reuse.
            oldest.next = pool.head;
            pool.head = oldest;
        }

        // 从对象池取样本并追加到队尾
        sample = pool.head;
        // An empty pool allocates a new node; otherwise the pool head is popped.
        if (sample == null) {
            sample = new SensorSample();
        } else {
            pool.head = sample.next;
        }
        sample.timestamp = ne;
        sample.accelerating = isShaking;
        if (event.values.length >= 3) {
            float sampleX = event.values[0];
            float sampleY = event.values[1];
            float sampleZ = event.values[2];
        }
        // next must be cleared because a reused node still points into the pool.
        sample.next = null;
        if (queue.tail != null) {
            queue.tail.next = sample;
        }
        queue.tail = sample;
        // The first node in an empty queue becomes both head and tail.
        if (queue.head == null) {
            queue.head = sample;
        }
        queue.sampleCount++;
        if (isShaking) {
            queue.acceleratingCount++;
        }


        SensorSample tailSample = this.sampleQueue.tail;
        if (tailSample == null) {
            return;
        }
        SensorSample headSample = this.sampleQueue.head;
        if (headSample == null) {
            return;
        }
        // A window shorter than minWindowSize is never evaluated, however many of its samples are
        // accelerating.
        if (tailSample.timestamp - headSample.timestamp >= this.sampleQueue.minWindowSize) {
            int sampleCount = this.sampleQueue.sampleCount;
            // 晃动样本需达到样本总数的3/4
            if (this.sampleQueue.acceleratingCount < (sampleCount >> 1) + (sampleCount >> 2)) {
                return;
            } else {
                // Snapshot of the queue in order, used only to build the log payload.
                ArrayList<SensorSample> clone = new ArrayList<>();
                for (SensorSample sensorSample = this.sampleQueue.head; sensorSample != null; sensorSample = sensorSample.next) {
                    clone.add(sensorSample);
                }

                // 记录摇一摇采样数据
                if (clone.size() > 0) {
                    int sentCount = ShakeEventUtils.sentCount;
                    // Allows at most 11 dumps per process, since the counter starts at 0 and the
                    // check is <= 10.
                    if (sentCount <= 10) {
                        ShakeEventUtils.sentCount = sentCount + 1;
                        JSONObject params = new JSONObject();
                        try {
                            params.put("luckydog_business_name", businessName);
                            params.put("luckydog_acc_threshold", accThreshold);
                            // Intervals and windows are kept in nanoseconds and converted to
                            // milliseconds for the log.
                            params.put("luckydog_sample_interval_ms", sampleIntervalNs / 1000L / 1000L);
                            params.put("luckydog_min_window_size_ms", this.sampleQueue.minWindowSize / 1000L / 1000L);
                            params.put("luckydog_max_window_size_ms", this.sampleQueue.maxWindowSize / 1000L / 1000L);
                            params.put("luckydog_sample_size", clone.size());

                            String sampleRecordsStr = "";
                            if (clone.size() > 0) {
                                for (SensorSample sensorSample : clone) {
                                    if (sensorSample != null) {
                                        sensorSample.next = null;
                                    }
                                }
                                try {
                                    sampleRecordsStr = new Gson().toJson(clone);
                                } catch (Throwable e) {
                                    Logger.logError("ShakeEventUtils", e.getLocalizedMessage());
                                }
                            }
                            params.put("luckydog_sample_list", sampleRecordsStr);
                            // The assembled params end up in this debug log line.
                            Logger.d("ShakeEventUtils", "sendTokenCheckEvent() EventName = luckydog_on_shake_sensor_date; params = " + params.toString());
                        } catch (Throwable e) {
                            Logger.logError("ShakeEventUtils", e.getMessage());
                        }
                    }
                }

                // empty queue
                SensorSampleQueue emptyQueue = this.sampleQueue;
                // The next detection starts from an empty window, so the same samples cannot
                // trigger again.
                while (true) {
                    SensorSample head = emptyQueue.head;
                    if (head == null) {
                        break;
                    }
                    emptyQueue.head = head.next;
                    SensorSamplePool emptyPool = emptyQueue.pool;
                    head.next = emptyPool.head;
                    emptyPool.head = head;
                }
                emptyQueue.tail = null;
                emptyQueue.sampleCount = 0;
                emptyQueue.acceleratingCount = 0;

                // Starts the 1500 ms cooldown checked near the top of this method.
                this.lastTriggerTimeMillis = cm;
                // The callback is posted to the main handler rather than called on the sensor
                // worker thread.
                ShakeDetectorExecutor.INSTANCE.getMainHandler().post(new Runnable() {
                    @Override
                    public final void run() {
                        //业务方回调
                        if (listener != null) {
                            // Runs on ShakeDetectorExecutor.mainHandler. The listener is read again here, so
                            // a stop() in between skips the call.
                            listener.onShake();
                        }
                    }
                });
            }
        }
    }

}
