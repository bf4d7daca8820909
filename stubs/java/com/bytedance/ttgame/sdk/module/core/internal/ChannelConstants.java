package com.bytedance.ttgame.sdk.module.core.internal;

/** Stand-in for the SDK's server addresses: settings that the host points at its servers. */
public class ChannelConstants {
    public static String GSDK_SERVER_URL = "";
    public static String BSDK_SERVER_URL = "";
}
