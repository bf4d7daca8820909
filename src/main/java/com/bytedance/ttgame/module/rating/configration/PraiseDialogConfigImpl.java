/*
 * Acts as the factory the praise dialog reads its parts from. Each create call builds a new
 * network client or app config. The UI config comes straight from the rating config. The same
 * rating config object is shared by every app config this factory creates.
 */
package com.bytedance.ttgame.module.rating.configration;

import com.bytedance.praisedialoglib.depend.IPraiseDialogUIConfig;
import com.bytedance.ttgame.module.rating.api.configration.IRatingConfig;

import g.main.PraiseDialogAppConfig;
import g.main.PraiseDialogConfig;
import g.main.PraiseDialogLocalConditionCfg;
import g.main.PraiseDialogNetwork;

public class PraiseDialogConfigImpl implements PraiseDialogConfig {

    private IRatingConfig mConfig;

    public PraiseDialogConfigImpl(IRatingConfig config) {
        this.mConfig = config;
    }

    @Override
    public PraiseDialogNetwork createNetwork() {
        // Each call builds its own Retrofit client for the SDK server URL.
        return new PraiseDialogNetworkImpl();
    }

    @Override
    public PraiseDialogAppConfig createAppConfig() {
        return new PraiseDialogAppConfigImpl(mConfig);
    }


    @Override
    public IPraiseDialogUIConfig createUiConfig() {
        return mConfig.defaultUIConfig();
    }

    @Override
    public PraiseDialogLocalConditionCfg createLocalConditionConfig() {
        return new PraiseDialogLocalConditionCfgImpl();
    }

}
