package com.umeng.update;

/**
 * Stand-in for the umeng update SDK's answer (not rebuilt): the newer version code it found.
 */
public class UpdateResponse {
    public final int versionCode;

    UpdateResponse(int versionCode) {
        this.versionCode = versionCode;
    }
}
