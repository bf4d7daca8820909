/*
 * One instance, created with the class, holds a callback that starts null; the tests read it from
 * there to answer a custom dialog.
 */
package com.bytedance.ttgame.module.rating.api.callback

import com.bytedance.praisedialoglib.callback.IPraiseDialogCallback

/**
 * Keeps the praise dialog callback that a custom rating UI reports its result through.
 */
class CustomDialogManager {
    var iPraiseDialogCallback: IPraiseDialogCallback? = null

    companion object {
        private val instance = CustomDialogManager()

        fun getInstance(): CustomDialogManager = instance
    }
}
