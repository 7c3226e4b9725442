package com.dortalor.sdk.ik_sdk.startup

import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.activity.IkmLoadingAdActivity
import com.dortalor.android.sdk.activity.IkmOpenAdActivity
import com.dortalor.android.sdk.ads.view.DortaLorAdActivity
import io.tormera.sdk.open.ads.AdActivity

/**
 * The full-screen ad screens the SDK opens (its own interstitial, open and loading screens, the
 * house ads' and Tormera's ad screens); isFullScreenAdShowing matches the front activity against them.
 */
internal val adActivityNames: List<String> = listOf(
    IkmInterAdActivity::class.java.name,
    IkmOpenAdActivity::class.java.name,
    IkmLoadingAdActivity::class.java.name,
    DortaLorAdActivity::class.java.name,
    AdActivity::class.java.name,
)
