/*
 * Waits out a remote-configured close timeout, then clears the activity's isAdShowing flag, hides
 * the loading view and shows the content view; either view may be null.
 */
package com.dortalor.sdk.ik_sdk.activity

import android.view.View
import com.dortalor.android.sdk.activity.IkmOpenAdActivity
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDetailDto
import com.dortalor.sdk.ik_sdk.db.RemoteConfigRepository
import kotlinx.coroutines.delay

class OpenAdLoadingTimeout(
    private val activity: IkmOpenAdActivity,
    private val loadingView: View?,
    private val contentView: View?
) {
    suspend fun run() {
        val openCustomNative: IKSdkCustomNCLDetailDto? = RemoteConfigRepository.getConfig("ik_native_ct_op")
        // The configured close timeout is never shorter than 4 seconds
        val configTimeout = openCustomNative?.timeOutClose?.takeIf { it >= 4000L } ?: 4000L
        // No config or a timeOutClose of 2500 ms gives a 4000 ms wait; 6000 ms is kept as is.
        delay(configTimeout)
        activity.isAdShowing = false
        loadingView?.visibility = View.GONE
        contentView?.visibility = View.VISIBLE
    }
}
