/*
 * Contract of the rating module service: show the rating view with a callback (deprecated) or with
 * a rating config, dismiss it (deprecated), and register a custom dialog UI.
 */
package com.bytedance.ttgame.module.rating.api;

import android.app.Activity;

import com.bytedance.ttgame.framework.module.spi.IService;
import com.bytedance.ttgame.module.rating.api.callback.ICustomRatingDialog;
import com.bytedance.ttgame.module.rating.api.configration.IRatingConfig;

public interface IRatingService extends IService {
    @Deprecated
    void showRatingView(Activity context, IRatingViewCallback callback);

    void showRatingView(Activity context, IRatingConfig config);

    @Deprecated
    void dismissRatingView();

    void setCustomUICallback(ICustomRatingDialog callback);
}
