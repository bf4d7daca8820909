/*
 * When the module is released, looks up the rating service and casts it to RatingService to call
 * onRelease; the cast fails for any other registered implementation.
 */
package optional.rating

import android.content.Context
import com.bytedance.ttgame.framework.module.spi.ModuleLifecycle
import com.bytedance.ttgame.framework.module.spi.ModuleManager
import com.bytedance.ttgame.module.rating.RatingService
import com.bytedance.ttgame.module.rating.api.IRatingService

class RatingModuleLifecycle : ModuleLifecycle {
    override fun onRelease(app: Context) {
        val service =
            ModuleManager.getService(IRatingService::class.java) as RatingService
        service.onRelease()
    }
}
