package app.ads4

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import io.tormera.sdk.CtaStyle

/**
 * The store of a full-screen ad: its call to action opens the advertised app's store page, then
 * [completion] runs.
 */
internal class AdServices(private val logger: LogConfig, private val ad: AdDescriptor) {
    fun onlineAppStore(activity: Activity, clickSource: CtaStyle?, completion: () -> Unit) {
        val storeId = ad.advertising.targetApp.storeId
        logger.debug("onlineAppStore - $storeId, $clickSource")
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$storeId")))
        } catch (e: ActivityNotFoundException) {
            logger.debug("no store for $storeId")
        }
        completion()
    }
}
