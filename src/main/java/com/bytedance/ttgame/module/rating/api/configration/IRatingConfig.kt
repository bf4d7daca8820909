package com.bytedance.ttgame.module.rating.api.configration

import android.content.Context

/**
 * <pre>
 * 业务方接入
</pre> *
 */
interface IRatingConfig {

    /**
     * 业务方渠道包名
     */
    fun packageName():String

    /**
     * 是否需要展示默认弹窗
     *  true 需要 false 不需要
     */
    fun needShowDefaultDialog():Boolean

    /**
     * 需要展示弹窗时 使用的默认样式
     *
     */
    fun defaultUIConfig():IRatingUIConfig

    /**
     * Receives the feedback URL; how it is opened is left to the implementation.
     */
    fun goToFeedback(context: Context,feedbackUrl:String)

    /**
     * 是否由服务端控制
     */
    fun serverJudge():Boolean

}
