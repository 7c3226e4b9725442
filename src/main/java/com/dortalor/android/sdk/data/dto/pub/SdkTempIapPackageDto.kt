package com.dortalor.android.sdk.data.dto.pub

/** A product granted for a while before its purchase is confirmed ("ik_temp_cache_purchase_history"). */
data class SdkTempIapPackageDto(val productId: String, val productType: String, val time: Long)
