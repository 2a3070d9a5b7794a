package com.umeng.analytics;

/**
 * Stand-in for the umeng analytics SDK's configuration (not rebuilt): only the member the app
 * calls. Nothing is collected or sent, so the encryption switch is only remembered.
 */
public class AnalyticsConfig {
    static boolean encrypt;

    public static void enableEncrypt(boolean enable) {
        encrypt = enable;
    }
}
