package com.dortalor.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/**
 * The layout of a native ad: a plain container holding the asset views that the ad builders fill
 * (title, body, call to action, icon, media, ratings and store texts) and the show options they read.
 */
open class IkmWidgetAdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var titleView: TextView? = null
    var bodyView: TextView? = null
    var callToActionView: TextView? = null
    var iconView: ImageView? = null
    var mediaView: IkmWidgetMediaView? = null

    /** The media views shown in the icon's place when the ad has no icon (image, video). */
    var mediaMixView: IkmWidgetMediaView? = null
    var mediaMixViewVideo: IkmWidgetMediaView? = null

    var starRatingView: TextView? = null
    var priceView: TextView? = null
    var storeView: TextView? = null
    var advertiserView: TextView? = null

    /** Corner radius in px of the icon; 0 shows it square. */
    var roundIcon: Int = 0

    /** Whether a video ad starts muted. */
    @JvmField
    var isMuteVideo: Boolean = true

    /** Whether a mixed media view may take the icon's place. */
    @JvmField
    var isMixMediaEnable: Boolean = false

    /** Whether an ad without an icon shows a mixed media view instead (MAX). */
    var isFixIconViewMismatch: Boolean = false
}
