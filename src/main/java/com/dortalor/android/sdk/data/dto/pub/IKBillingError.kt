package com.dortalor.android.sdk.data.dto.pub

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

/** A billing failure handed to the app's listeners. */
data class IKBillingError(val code: IKSdkBillingErrorCode)
