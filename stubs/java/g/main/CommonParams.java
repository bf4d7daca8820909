package g.main;

import java.util.Map;

/** Stand-in for the praise dialog library's common request params, from the app config shown last. */
public class CommonParams {
    public static void putCommonParams(Map<String, String> params, boolean withPlatform) {
        PraiseDialogAppConfig appConfig = RatingSdk.getInstance().mAppConfig;
        params.put("app_id", appConfig.getAppId());
        params.put("device_id", appConfig.getDeviceId());
        if (withPlatform) {
            params.put("device_platform", "android");
        }
    }
}
