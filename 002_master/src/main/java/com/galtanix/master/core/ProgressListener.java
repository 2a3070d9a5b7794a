package com.galtanix.master.core;

/**
 * A clone's progress, each percent from 0 to 100 in turn. Called on the main thread.
 */
public interface ProgressListener {
    void onProgress(int progress);
}
