package com.dortalor.sdk.ik_sdk.startup

import android.content.Context
import com.dortalor.android.sdk.data.dto.pub.SDKNetworkType

/** The device's network state as the SDK keeps it: connected (TypeOther) or not. */
fun getNetworkType(context: Context): SDKNetworkType =
    if (PremiumChecker.isNetworkAvailable(context)) SDKNetworkType.TypeOther else SDKNetworkType.NotConnect
