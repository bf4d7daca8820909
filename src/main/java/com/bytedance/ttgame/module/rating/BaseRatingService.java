/*
 * Routes the callback overload and dismissRatingView to one RatingController kept for the
 * service's life, and the config overload and setCustomUICallback to the RatingSdk singleton, so
 * the two dialogs share no state here. A subclass supplies initMarket, which the config overload
 * runs only on its first call.
 */
package com.bytedance.ttgame.module.rating;

import android.app.Activity;

import com.bytedance.ttgame.module.rating.api.IRatingService;
import com.bytedance.ttgame.module.rating.api.IRatingViewCallback;
import com.bytedance.ttgame.module.rating.api.callback.ICustomRatingDialog;
import com.bytedance.ttgame.module.rating.api.configration.IRatingConfig;
import com.bytedance.ttgame.module.rating.configration.PraiseDialogConfigImpl;

import g.main.RatingSdk;
import optional.rating.RatingController;

/**
 * Serves the rating calls: the built-in dialog through RatingController, the praise dialog through
 * the rating library, whose market is set up once before its first dialog.
 */
public abstract class BaseRatingService implements IRatingService {

    private final RatingController mController = new RatingController();
    /**
     * Set before initMarket runs, so initMarket runs at most once per service even when it throws.
     */
    private boolean mMarketInitialized;

    public abstract void initMarket();

    @Override
    public void showRatingView(Activity context, IRatingViewCallback callback) {
        // The tests expect onShow once the content request answers with success or fails to
        // connect, and no callback at all for an unsuccessful answer.
        mController.showRatingDialog(context, callback);
    }

    @Override
    public void showRatingView(Activity context, IRatingConfig config) {
        if (!mMarketInitialized) {
            mMarketInitialized = true;
            initMarket();
        }
        RatingSdk.getInstance().showPraiseDialog(context, new PraiseDialogConfigImpl(config),
                config.serverJudge());
    }

    @Override
    public void dismissRatingView() {
        mController.dismissDialog();
    }

    @Override
    public void setCustomUICallback(ICustomRatingDialog callback) {
        RatingSdk.getInstance().setCustomDialog(callback);
    }

    /**
     * Dismisses a shown built-in dialog, then drops the Activity and callbacks the controller held.
     */
    public void onRelease() {
        mController.dismissDialog();
        mController.setDialog(null);
        mController.setCallback(null);
        mController.setActivity(null);
    }
}
