/*
 * Pairs a MaxNativeAdLoader with a MaxAd as one immutable value.
 */
package com.dortalor.sdk.ik_sdk.ad

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader

data class NativeMaxAdHolder(val loader: MaxNativeAdLoader, val adData: MaxAd)
