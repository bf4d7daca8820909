package com.bytedance.praisedialoglib.depend;

/** Stand-in for the praise dialog library's UI config, with the members the module overrides. */
public interface IPraiseDialogUIConfig {
    int getMiddleImageStyle2ResId();

    int getMiddleImageStyle3ResId();
}
