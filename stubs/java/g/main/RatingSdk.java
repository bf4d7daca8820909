package g.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.praisedialoglib.callback.IPraiseDialogCallback;
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the praise dialog library: keeps the market info, asks the BSDK server (or the
 * local condition) whether to show, shows its plain default dialog or the custom one, and reports
 * each answer. Network runs on a worker thread, UI on the main thread.
 */
public class RatingSdk {
    private static final String TAG = "praise_dialog";
    private static final RatingSdk INSTANCE = new RatingSdk();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private String mMarketPackage;
    private ICustomDialogBase mCustomDialog;
    PraiseDialogAppConfig mAppConfig;

    public static RatingSdk getInstance() {
        return INSTANCE;
    }

    public void sendMarketInfo(JSONObject marketInfo) {
        mMarketPackage = marketInfo.optString("market_package");
    }

    public void setCustomDialog(ICustomDialogBase customDialog) {
        mCustomDialog = customDialog;
    }

    public void showPraiseDialog(Activity activity, PraiseDialogConfig config, boolean serverJudge) {
        PraiseDialogAppConfig appConfig = config.createAppConfig();
        PraiseDialogNetwork network = config.createNetwork();
        mAppConfig = appConfig;
        if (!serverJudge || appConfig.shouldSkipNetworkCheck()) {
            PraiseDialogLocalConditionCfg condition = config.createLocalConditionConfig();
            if (condition.isCheckSkipped() || condition.isCheckPassed()) {
                show(activity, appConfig, network);
            }
            return;
        }
        String url = url("/praise/dialog/check", appConfig);
        new Thread(() -> {
            try {
                String answer = network.get(1, url);
                if (new JSONObject(answer).getJSONObject("data").optBoolean("show")) {
                    mMainHandler.post(() -> show(activity, appConfig, network));
                }
            } catch (Exception e) {
                Log.w(TAG, "check failed: " + network.getErrorCode(e), e);
            }
        }).start();
    }

    private void show(Activity activity, PraiseDialogAppConfig appConfig, PraiseDialogNetwork network) {
        boolean showDefault = appConfig.shouldShowDefaultDialog();
        if (!showDefault && mCustomDialog == null) {
            return;
        }
        IPraiseDialogCallback callback = new IPraiseDialogCallback() {
            @Override
            public void onGood() {
                report("good", appConfig, network);
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + appConfig.getPackageName()));
                if (!TextUtils.isEmpty(mMarketPackage)) {
                    intent.setPackage(mMarketPackage);
                }
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.w(TAG, "no store for " + intent, e);
                }
            }

            @Override
            public void onBad() {
                report("bad", appConfig, network);
                appConfig.openFeedback(activity, TAG);
            }

            @Override
            public void onClose() {
                report("close", appConfig, network);
            }
        };
        appConfig.onEvent("evaluate_pop_show", new JSONObject());
        if (showDefault) {
            new AlertDialog.Builder(activity)
                    .setMessage("Do you like this game?")
                    .setPositiveButton("Good", (dialog, which) -> callback.onGood())
                    .setNegativeButton("Bad", (dialog, which) -> callback.onBad())
                    .setNeutralButton("Close", (dialog, which) -> callback.onClose())
                    .show();
        } else {
            mCustomDialog.showWithCallback(callback);
        }
    }

    private void report(String result, PraiseDialogAppConfig appConfig, PraiseDialogNetwork network) {
        appConfig.onEvent("evaluate_pop_" + result, new JSONObject());
        Map<String, String> body = new HashMap<>();
        body.put("result", result);
        String url = url("/praise/dialog/result", appConfig);
        new Thread(() -> {
            try {
                network.post(1, url, body);
            } catch (Exception e) {
                Log.w(TAG, "report failed: " + network.getErrorCode(e), e);
            }
        }).start();
    }

    private static String url(String path, PraiseDialogAppConfig appConfig) {
        return Uri.parse(ChannelConstants.BSDK_SERVER_URL).buildUpon().path(path)
                .appendQueryParameter("app_id", appConfig.getAppId())
                .appendQueryParameter("device_id", appConfig.getDeviceId())
                .appendQueryParameter("package_name", appConfig.getPackageName())
                .build().toString();
    }
}
