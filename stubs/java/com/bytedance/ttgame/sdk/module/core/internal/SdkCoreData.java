package com.bytedance.ttgame.sdk.module.core.internal;

import android.util.Log;

import org.json.JSONObject;

/** Stand-in for the SDK core's data: the config the host fills in, and the event log (to Log). */
public class SdkCoreData {
    private static final SdkCoreData INSTANCE = new SdkCoreData();
    private final SdkConfig mConfig = new SdkConfig();

    public static SdkCoreData getInstance() {
        return INSTANCE;
    }

    public SdkConfig getConfig() {
        return mConfig;
    }

    public void sendLog(String event, JSONObject params) {
        Log.i("gsdk_event", event + " " + params);
    }

    public static class SdkConfig {
        public String appId;
        public String feedbackUrl;
    }
}
