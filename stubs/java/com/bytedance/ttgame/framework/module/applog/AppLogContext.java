package com.bytedance.ttgame.framework.module.applog;

/** Stand-in for the SDK framework's AppLog context: keeps the device id that the host sets. */
public class AppLogContext {
    private static final AppLogContext INSTANCE = new AppLogContext();
    private String mServerDeviceId;

    public static AppLogContext getInstance() {
        return INSTANCE;
    }

    public String getServerDeviceId() {
        return mServerDeviceId;
    }

    public void setServerDeviceId(String serverDeviceId) {
        mServerDeviceId = serverDeviceId;
    }
}
