// Part of the Fyber FairBid stand-in: which placements hold a placeholder ad, and the plain
// full-screen placeholder dialog (a red "Ad" block; a tap clicks and closes it).
package com.fyber.fairbid.ads

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import java.util.UUID

internal class FairBidPlacements {
    private val available = HashSet<String>()

    fun request(placementId: String, onAvailable: (requestId: String) -> Unit) {
        Handler(Looper.getMainLooper()).post {
            available += placementId
            onAvailable(UUID.randomUUID().toString())
        }
    }

    fun isAvailable(placementId: String): Boolean = placementId in available

    fun take(placementId: String): Boolean = available.remove(placementId)
}

internal object FairBidPlaceholder {
    fun show(activity: Activity, onShown: () -> Unit, onClick: () -> Unit): Dialog {
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(TextView(activity).apply {
            text = "Ad"
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.rgb(0xC6, 0x28, 0x28))
            gravity = Gravity.CENTER
            setOnClickListener {
                onClick()
                dialog.dismiss()
            }
        })
        dialog.setOnShowListener { onShown() }
        dialog.show()
        return dialog
    }
}
