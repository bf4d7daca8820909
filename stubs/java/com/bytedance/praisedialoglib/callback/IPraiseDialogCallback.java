package com.bytedance.praisedialoglib.callback;

/** Stand-in for the praise dialog library's result callback: the player's answer. */
public interface IPraiseDialogCallback {
    void onGood();

    void onBad();

    void onClose();
}
