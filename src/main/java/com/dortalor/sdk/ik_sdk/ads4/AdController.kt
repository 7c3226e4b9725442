package com.dortalor.sdk.ik_sdk.ads4

import com.dortalor.android.sdk.widgets.IkmWidgetAdView

/** The widget whose show steps the files of this package run: the SDK's IkmWidgetAdView. */
typealias AdController = IkmWidgetAdView
