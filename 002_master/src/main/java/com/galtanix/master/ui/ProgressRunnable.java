package com.galtanix.master.ui;

/**
 * The WeChat screen's arc: one percent every few milliseconds up to 100, pinned at 100 once the
 * clone is finished.
 */
class ProgressRunnable implements Runnable {
    private static final long ANIM_DURATION_PER_STEP = 6; //ms

    final IMInstallProgress owner;
    private int nowPercent = 0;

    ProgressRunnable(IMInstallProgress owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.installFinished) {
            owner.arcProgress.setProgress(100);
            return;
        }
        if (nowPercent < 100) {
            nowPercent++;
            owner.arcProgress.setProgress(nowPercent);
            owner.handler.postDelayed(this, ANIM_DURATION_PER_STEP);
        }
    }
}
