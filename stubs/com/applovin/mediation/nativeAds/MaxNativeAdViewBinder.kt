// Stand-in for AppLovin MAX's MaxNativeAdViewBinder (not served by any registry): the layout of a
// native ad and the ids of its asset views.
package com.applovin.mediation.nativeAds

import android.view.View

class MaxNativeAdViewBinder private constructor(
    val mainView: View,
    val titleTextViewId: Int,
    val bodyTextViewId: Int,
    val iconImageViewId: Int,
    val mediaContentViewGroupId: Int,
    val callToActionButtonId: Int,
) {
    class Builder(private val mainView: View) {
        private var title = 0
        private var body = 0
        private var icon = 0
        private var media = 0
        private var callToAction = 0

        fun setTitleTextViewId(id: Int) = apply { title = id }
        fun setBodyTextViewId(id: Int) = apply { body = id }
        fun setIconImageViewId(id: Int) = apply { icon = id }
        fun setMediaContentViewGroupId(id: Int) = apply { media = id }
        fun setCallToActionButtonId(id: Int) = apply { callToAction = id }

        fun build() = MaxNativeAdViewBinder(mainView, title, body, icon, media, callToAction)
    }
}
