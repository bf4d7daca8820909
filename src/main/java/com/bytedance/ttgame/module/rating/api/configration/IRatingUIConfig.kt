/*
 * Abstract base for the rating dialog's look that implements IPraiseDialogUIConfig and gives every
 * styling getter a ready default, so an integrating party subclasses it and overrides only the
 * values it wants to change. The dialog library reads these values through the interface.
 */
package com.bytedance.ttgame.module.rating.api.configration

import com.bytedance.praisedialoglib.depend.IPraiseDialogUIConfig

/**
 * <pre>
 * 可供三方自定义部分弹窗样式 其他参考 IPraiseDialogUIConfig
</pre> *
 */
abstract class IRatingUIConfig:IPraiseDialogUIConfig {
    /**
     * Resource-id getters default to -1, except the negative button and the style-2 and style-3
     * images, which return 0; colour getters default to an empty string.
     */
    open fun getMainBackgroundResId(): Int {
        return -1
    }

    open fun getMainTitleStrSize(): Int {
        return 0
    }

    open fun getMiddleImageResId(): Int {
        return -1
    }

    open fun getMainTitleStrColor(): String {
        return ""
    }

    open fun getSecondTitleStrColor(): String {
        return ""
    }

    /**
     * Text sizes default to 15 for the second title and 16 for both buttons.
     */
    open fun getSecondTitleStrSize(): Int {
        return 15
    }

    open fun getPositiveBtnTextColor(): String {
        return ""
    }

    open fun getPositiveBtnResId(): Int {
        return -1
    }

    open fun getPositiveBtnTextSize(): Int {
        return 16
    }

    open fun getNegativeBtnTextColor(): String {
        return ""
    }

    open fun getNegativeBtnTextSize(): Int {
        return 16
    }

    open fun getNegativeBtnResId(): Int {
        return 0
    }

    override fun getMiddleImageStyle2ResId(): Int {
        return 0
    }

    override fun getMiddleImageStyle3ResId(): Int {
        return 0
    }
}
