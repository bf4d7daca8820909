/*
 * Rating prompt with a fixed layout showing the app's icon, a title built from the app's name, and
 * cancel and submit buttons. Overriding show and dismiss, along with the button clicks, passes
 * each event to one optional IRatingViewCallback. The owner can replace the title text after the
 * dialog is built.
 */
package optional.rating

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.ttgame.module.rating.api.IRatingViewCallback
import com.bytedance.ttgame.module.rating.impl.R

/**
 * 评价弹窗
 */

@SuppressLint("Minim/MissLogParameter")
class RatingDialog(context: Context) : Dialog(context, R.style.gsdk_rating_Dialog), View.OnClickListener {

    private var callback: IRatingViewCallback? = null

    /**
     * The content view must be set before initViews, because initViews looks up views in this
     * layout; touching outside does not close the dialog.
     */
    init {
        setContentView(R.layout.gsdk_rating_default_dialog)
        setCanceledOnTouchOutside(false)

        initViews()
    }

    fun getCallback(): IRatingViewCallback? {
        return callback
    }

    fun setCallback(callback: IRatingViewCallback?) {
        this.callback = callback
    }

    private fun initViews() {
        findViewById<ImageView>(R.id.icon_app).setImageDrawable(loadAppIcon(context))

        // The app name is formatted into the string resource; setDialogTitle later overwrites this
        // text completely.
        findViewById<TextView>(R.id.dialog_title).text =
            context.getString(R.string.gsdk_rating_content, loadAppName(context))

        findViewById<Button>(R.id.cancel).setOnClickListener(this)
        findViewById<Button>(R.id.submit).setOnClickListener(this)
    }

    /**
     * Resolves the label through the app's label resource id; any exception leaves the name as an
     * empty string.
     */
    private fun loadAppName(context: Context): String {
        var name = ""
        try {
            val packageManager: PackageManager = context.getApplicationContext().getPackageManager()
            val packageInfo: PackageInfo =
                packageManager.getPackageInfo(context.getPackageName(), 0)
            val labelRes: Int = packageInfo.applicationInfo.labelRes
            name = context.getResources().getString(labelRes)
        } catch (e: Exception) {
        }
        return name
    }

    /**
     * Only a missing package is caught, which leaves the icon null and the ImageView empty.
     */
    private fun loadAppIcon(context: Context): Drawable? {
        var icon: Drawable? = null
        try {
            val packageManager: PackageManager = context.getApplicationContext().getPackageManager()
            val applicationInfo: ApplicationInfo =
                packageManager.getApplicationInfo(context.getPackageName(), 0)
            icon = packageManager.getApplicationIcon(applicationInfo)
        } catch (e: PackageManager.NameNotFoundException) {

        }
        return icon
    }

    /**
     * The callback runs after the dialog is shown, and on every show call.
     */
    override fun show() {
        super.show()
        callback?.onShow()
    }

    override fun dismiss() {
        super.dismiss()
        callback?.onDismiss()
    }

    /**
     * Buttons are matched by identity against the views in the layout. Cancel dismisses first and
     * then reports the click. Submit reports the click first and then dismisses, so the callback
     * gets onSubmitBtnClick before onDismiss.
     */
    override fun onClick(v: View?) {
        if (v === findViewById<View?>(R.id.cancel)) {
            dismiss()
            callback?.onCancelBtnClick()
        } else if (v === findViewById<View?>(R.id.submit)) {
            callback?.onSubmitBtnClick()
            dismiss()
        }
    }

    fun setDialogTitle(title: String) {
        findViewById<TextView>(R.id.dialog_title).text = title
    }
}
