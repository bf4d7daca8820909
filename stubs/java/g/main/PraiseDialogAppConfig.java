package g.main;

import android.content.Context;

import org.json.JSONObject;

/** Stand-in for the praise dialog library's app settings and event sink. */
public interface PraiseDialogAppConfig {
    String getAppId();

    String getDeviceId();

    String getPackageName();

    void onEvent(String event, JSONObject jsonObject);

    void openFeedback(Context context, String fromName);

    boolean shouldShowDefaultDialog();

    boolean shouldSkipNetworkCheck();
}
