package com.umeng.analytics;

/**
 * Stand-in for the umeng analytics SDK's configuration (not rebuilt): only the member the app
 * calls. Nothing is collected or sent, so there is nothing to encrypt.
 */
public class AnalyticsConfig {
    public static void enableEncrypt(boolean enable) {
    }
}
