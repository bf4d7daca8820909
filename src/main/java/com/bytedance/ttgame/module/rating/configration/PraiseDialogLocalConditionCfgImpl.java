/*
 * Reports the local condition check as neither skipped nor passed, on every call.
 */
package com.bytedance.ttgame.module.rating.configration;

import g.main.PraiseDialogLocalConditionCfg;

public class PraiseDialogLocalConditionCfgImpl implements PraiseDialogLocalConditionCfg {

    @Override
    public boolean isCheckSkipped() {
        return false;
    }

    @Override
    public boolean isCheckPassed() {
        return false;
    }
}
