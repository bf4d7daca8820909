package g.main;

import com.bytedance.praisedialoglib.depend.IPraiseDialogUIConfig;

/** Stand-in for the praise dialog library's config: the parts it asks the app for. */
public interface PraiseDialogConfig {
    PraiseDialogNetwork createNetwork();

    PraiseDialogAppConfig createAppConfig();

    IPraiseDialogUIConfig createUiConfig();

    PraiseDialogLocalConditionCfg createLocalConditionConfig();
}
