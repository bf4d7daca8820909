/*
 * Drives one rating prompt. showRatingDialog swaps in a fresh RatingDialog, then fetches the
 * prompt text from the server and shows the dialog when the request finishes. RatingController
 * acts as the dialog's callback and forwards each event to the caller's callback. On submit, it
 * also tries to open the app's store page. The activity and callback stored by the last
 * showRatingDialog call are shared by every later event.
 */
package optional.rating

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import com.bytedance.retrofit2.Call
import com.bytedance.ttgame.framework.module.network.IRetrofitService
import com.bytedance.ttgame.framework.module.spi.ModuleManager
import com.bytedance.ttgame.module.rating.api.IRatingViewCallback
import com.bytedance.ttgame.module.rating.api.RatingApi
import com.bytedance.ttgame.module.rating.api.RatingResponse
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants
import sdk.main.ApiCallback
import sdk.main.ApiResponse
import timber.log.Timber

@SuppressLint("Minim/MissLogParameter")
class RatingController : IRatingViewCallback {

    private val logTag = "gsdk_rating"
    var callback: IRatingViewCallback? = null
    var dialog: RatingDialog? = null
    var activity: Activity? = null

    fun showRatingDialog(activity: Activity, callback: IRatingViewCallback) {
        this.activity = activity
        this.callback = callback
        // Detaching before dismissing stops the old dialog's onDismiss from reaching this
        // controller, which would pass it on to the caller's callback that was just replaced.
        dialog?.let {
            it.setCallback(null)
            it.dismiss()
        }
        dialog = RatingDialog(activity)
        dialog?.setCallback(this)

        // The new dialog is not shown here; only the network callbacks below call show.
        fetchRatingContent()
    }


    private fun fetchRatingContent() {
        val call =
            ModuleManager.getService(IRetrofitService::class.java)!!.createNewRetrofit(ChannelConstants.GSDK_SERVER_URL)
                .create(RatingApi::class.java)
                .fetchContents(true)
        call.enqueue(object : ApiCallback<RatingResponse> {
            // If the request fails, the dialog still appears with its default title built from the
            // app name.
            override fun onFailure(call: Call<RatingResponse>?, t: Throwable?) {
                dialog?.show()
            }

            override fun onResponse(
                call: Call<RatingResponse>?,
                response: ApiResponse<RatingResponse>?
            ) {
                // A null, failed HTTP or non-success body response returns without calling show.
                if (response == null || !response.isSuccessful() || !response.body().isSuccess()) {
                    return
                }
                val responseBody = response.body().getData()

                // A missing or empty doc keeps the default title.
                val doc = responseBody?.doc ?: ""
                if (!TextUtils.isEmpty(doc)) {
                    dialog?.setDialogTitle(doc)
                }

                dialog?.show()
            }
        })
    }

    fun dismissDialog() {
        dialog?.dismiss()
    }

    override fun onShow() {
        super.onShow()
        callback?.onShow()
    }

    override fun onDismiss() {
        super.onDismiss()
        callback?.onDismiss()
    }

    override fun onCancelBtnClick() {
        Timber.tag(logTag).i("Click Cancel Button")
        callback?.onCancelBtnClick()
    }

    /**
     * The dialog calls this before it dismisses itself, so the caller sees the submit event, then
     * the store jump, then onDismiss.
     */
    override fun onSubmitBtnClick() {
        Timber.tag(logTag).i("Click Submit Button")
        callback?.onSubmitBtnClick()
        jumpToMarket()
    }

    @SuppressLint("Minim/MissLogParameter")
    private fun jumpToMarket() {
        // This is the host app's own package, so the market link targets the app that is running.
        val packageName = activity?.applicationContext?.packageName
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("market://details?id=$packageName")
        val marketPackage = MarketPackages.getMarketPackage()
        // When a market package name is given, the intent is limited to that store app; otherwise
        // the system picks any handler of market links.
        if (!TextUtils.isEmpty(marketPackage)) {
            intent.setPackage(marketPackage)
        }
        // With no stored activity nothing is launched; the resolve check means startActivity is
        // not called for an intent that no installed activity can handle.
        activity?.run {
            if (canResolveIntent(this, intent)) {
                Timber.tag(logTag)
                    .i("jump to app market. packageName: $marketPackage")
                startActivity(intent)
            } else {
                Timber.tag(logTag)
                    .w("cannot ResolveIntent, so cannot jump"
                            + " to market. packageName: " + marketPackage)
            }
        }
    }

    /**
     * Returns true only when at least one activity matches under MATCH_DEFAULT_ONLY; a null intent
     * or any throwable from the query gives false.
     */
    private fun canResolveIntent(context: Context, intent: Intent?): Boolean {
        if (intent == null) {
            return false
        }
        try {
            val resolveInfo = context.getPackageManager().queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            return resolveInfo != null && resolveInfo.size > 0
        } catch (t: Throwable) {
            Timber.tag(logTag)
                .w("queryIntentActivities has error, error: " + t.message)
        }
        return false
    }

}
