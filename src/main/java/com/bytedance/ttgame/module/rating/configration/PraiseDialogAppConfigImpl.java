/*
 * Fills the praise dialog's app config from two sources. The app id comes from the core SDK
 * config, the device id from the app log context, and the package name, feedback handling and
 * default-dialog choice from the rating config. Dialog events become rating exposure and click
 * logs.
 */
package com.bytedance.ttgame.module.rating.configration;

import android.content.Context;

import com.bytedance.ttgame.framework.module.applog.AppLogContext;
import com.bytedance.ttgame.module.rating.api.configration.IRatingConfig;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;

import g.main.PraiseDialogAppConfig;
import optional.rating.RatingLogger;

import org.json.JSONObject;

public class PraiseDialogAppConfigImpl implements PraiseDialogAppConfig{

    private static final String TAG = "PraiseDialogAppConfigImpl";
    /**
     * Every delegating method dereferences this, so the constructor must receive a non-null
     * config.
     */
    private IRatingConfig mConfig;

    public PraiseDialogAppConfigImpl(IRatingConfig config){
        mConfig = config;
    }


    @Override
    public String getAppId() {
        return SdkCoreData.getInstance().getConfig().appId;
    }

    @Override
    public String getDeviceId() {
        return AppLogContext.getInstance().getServerDeviceId();
    }

    @Override
    public String getPackageName() {
        return mConfig.packageName();
    }

    @Override
    public void onEvent(String event, JSONObject jsonObject) {
        // Only these four event names produce a log; any other name falls through and is ignored.
        switch (event) {
            case "evaluate_pop_show":
                RatingLogger.logExposure();
                break;
            case "evaluate_pop_good":
                RatingLogger.logClick(RatingLogger.GOOD);
                break;
            case "evaluate_pop_bad":
                RatingLogger.logClick(RatingLogger.BAD);
                break;
            case "evaluate_pop_close":
                RatingLogger.logClick(RatingLogger.CANCEL);
                break;
        }
    }


    @Override
    public void openFeedback(Context context, String fromName) {
        // The URL passed on is the core SDK feedback URL.
        mConfig.goToFeedback(context,SdkCoreData.getInstance().getConfig().feedbackUrl);
    }

    @Override
    public boolean shouldShowDefaultDialog() {
        return mConfig.needShowDefaultDialog();
    }

    @Override
    public boolean shouldSkipNetworkCheck() {
        // The network check is never skipped.
        return false;
    }
}
