package com.bytedance.ttgame.framework.module.spi;

import android.content.Context;

/** Stand-in for the SDK framework's module lifecycle, which the host calls on release. */
public interface ModuleLifecycle {
    void onRelease(Context app);
}
