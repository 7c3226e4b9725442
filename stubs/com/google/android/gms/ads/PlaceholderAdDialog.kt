// Part of the Google Mobile Ads stand-in (not served): the plain full-screen placeholder that the
// interstitial and app-open stand-ins show; closing it dismisses the ad.
package com.google.android.gms.ads

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView

internal object PlaceholderAdDialog {
    fun show(activity: Activity, callback: FullScreenContentCallback?) {
        if (activity.isFinishing || activity.isDestroyed) {
            callback?.onAdFailedToShowFullScreenContent(AdError(1, "Activity is not valid"))
            return
        }
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(TextView(activity).apply {
            text = "Ad"
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0))
            gravity = Gravity.CENTER
            setOnClickListener { dialog.dismiss() }
        })
        dialog.setOnDismissListener { callback?.onAdDismissedFullScreenContent() }
        dialog.show()
        callback?.onAdShowedFullScreenContent()
    }
}
