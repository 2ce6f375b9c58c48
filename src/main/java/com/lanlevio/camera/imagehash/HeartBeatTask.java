/*
 * Background heartbeat held as a lazily created singleton. Once started, it sends an
 * "active_background_process" stat event at once and then every five minutes on its own single
 * pool thread. start is synchronized and returns early once an executor exists, so extra calls
 * neither add threads nor reschedule.
 */
package com.lanlevio.camera.imagehash;

import com.lanlevio.camera.stat.StatEvent;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class HeartBeatTask implements Runnable {
    private ScheduledExecutorService executor;

    private HeartBeatTask() {
    }

    public static HeartBeatTask getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void run() {
        StatEvent.create("active_background_process").send();
        tick();
    }

    public synchronized void start() {
        if (executor != null) {
            return;
        }

        ThreadFactoryBuilder threadBuilder = new ThreadFactoryBuilder();
        threadBuilder.setNameFormat("heart_beat-pool-%d");
        ThreadFactory pool = threadBuilder.build();
        executor = new ScheduledThreadPoolExecutor(1, pool);
        // With fixed-rate scheduling, an exception thrown from run suppresses all later runs.
        executor.scheduleAtFixedRate(this, 0, 5, TimeUnit.MINUTES);
    }

    private void tick() {
    }

    private static class SingletonHolder {
        private static final HeartBeatTask INSTANCE = new HeartBeatTask();
    }
}
