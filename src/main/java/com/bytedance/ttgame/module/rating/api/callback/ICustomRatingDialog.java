package com.bytedance.ttgame.module.rating.api.callback;

import com.bytedance.praisedialoglib.callback.IPraiseDialogCallback;

import g.main.ICustomDialogBase;

/**
 * Custom rating dialog interface.
 */
public interface ICustomRatingDialog extends ICustomDialogBase {
    /**
     * The callback is stored in the manager before onCustomRatingShow runs, so the custom UI can
     * already report results through it.
     */
    default void showWithCallback(final IPraiseDialogCallback callback) {
        CustomDialogManager.Companion.getInstance().setIPraiseDialogCallback(callback);
        onCustomRatingShow();
    }

    /**
     * Called when the rating dialog should be shown.
     */
    void onCustomRatingShow();
}
