/*
 * Reacts to an open ad's show outcome: a shown ad hides the view found by R.id.openAd_loadingAds
 * rather than loadingView, a failed show clears isAdShowing and makes loadingView visible, and
 * clicks do nothing.
 */
package com.dortalor.sdk.ik_sdk.activity

import android.view.View
import com.dortalor.android.sdk.activity.IkmOpenAdActivity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.music.mp3.audio.musicplayer.R
import app.listener.BannerAdListener

class OpenAdShowListener(
    private val activity: IkmOpenAdActivity,
    private val loadingView: View?
) : BannerAdListener {
    override fun onAdShowed() {
        activity.findViewById<View>(R.id.openAd_loadingAds)?.visibility = View.GONE
    }

    override fun onAdClick() {
    }

    override fun onAdShowFail(error: IKAdError) {
        activity.isAdShowing = false
        loadingView?.visibility = View.VISIBLE
    }
}
