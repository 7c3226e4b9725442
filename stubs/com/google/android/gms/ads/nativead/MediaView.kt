// Stand-in for Google Mobile Ads' MediaView (not served): the frame an AdMob native ad's media
// goes into; the stand-in's placeholder ads draw nothing in it. The image scale type is kept for
// the images it would hold.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView

class MediaView(context: Context) : FrameLayout(context) {
    var imageScaleType: ImageView.ScaleType? = null
}
