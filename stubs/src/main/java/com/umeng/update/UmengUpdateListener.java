package com.umeng.update;

/**
 * Stand-in for the umeng update SDK's listener (not rebuilt): status 0 means a newer version,
 * 1 means none.
 */
public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
