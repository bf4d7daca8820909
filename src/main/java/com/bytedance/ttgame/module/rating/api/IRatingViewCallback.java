/*
 * Only the button callbacks must be implemented; onShow and onDismiss do nothing unless
 * overridden.
 */
package com.bytedance.ttgame.module.rating.api;

/**
 * Callbacks of the built-in rating dialog.
 */
public interface IRatingViewCallback {
    default void onShow() {
    }

    default void onDismiss() {
    }

    void onCancelBtnClick();

    void onSubmitBtnClick();
}
