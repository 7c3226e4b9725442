/*
 * Handles load results for an AdWebView built from a remote ad response. Success hands the ad and
 * its formatted createdAt to the owner. Failure stores the error in owner.lastError and resumes
 * the owner's continuation with false.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.data.sources.remote.model.DortaLorAdResponse
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError

class RemoteAdLoadListener(private val owner: AdManager2, private val ad: AdWebView, private val response: DortaLorAdResponse) : DortaLorAdListener
{
    override fun onAdLoaded() {
        val createdAt = response.data?.createdAt
        owner.addAd(ad, createdAt.format())
    }

    override fun onAdFailedToLoad(error: DortaLorAdError) {
        owner.lastError.element = error
        resumeSafely(false, owner.continuation)
    }

    override fun onAdImpression(adId: String) {

    }

    override fun onAdOpened() {

    }

    override fun onAdClosed() {
    }

    override fun onAdClicked() {

    }
}
