/*
 * Posts itself to the given handler every 16 ms. Each pass works out the eased position from
 * elapsed time and hands it to setHeaderScroll. stop cancels any pass still pending.
 */
package com.dortevel.daojia.widget.pullview;

import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Moves a PullToRefreshBase's scrollY from one value to another over 190 ms, one step a frame.
 */
final class SmoothScrollRunnable implements Runnable {
    static final int DURATION = 190;
    static final int FRAME_DELAY = 16;
    private final PullToRefreshBase view;
    private final Handler handler;
    private final int fromY;
    private final int toY;
    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private boolean running = true;
    /**
     * -1 means not started yet; the clock is read on the first run, so a delay before that run
     * does not shorten the animation.
     */
    private long startTime = -1;

    SmoothScrollRunnable(PullToRefreshBase view, Handler handler, int fromY, int toY) {
        this.view = view;
        this.handler = handler;
        this.fromY = fromY;
        this.toY = toY;
    }

    @Override
    public void run() {
        if(this.startTime == -1) {
            this.startTime = SystemClock.uptimeMillis();
        }

        // Capped at 190 so the last frame lands exactly on toY. For fromY -120 and toY 0, at 95 ms
        // the eased fraction is 0.5 and the scroll is -60.
        long elapsed = Math.min(SystemClock.uptimeMillis() - this.startTime, DURATION);
        float fraction = this.interpolator.getInterpolation(elapsed / (float)DURATION);
        this.view.setHeaderScroll(this.fromY + Math.round((this.toY - this.fromY) * fraction));
        // After stop, a pass already running still sets its position but posts no further pass.
        if(this.running && elapsed < DURATION) {
            this.handler.postDelayed(this, FRAME_DELAY);
        }

    }

    public void stop() {
        this.running = false;
        this.handler.removeCallbacks(this);
    }
}
