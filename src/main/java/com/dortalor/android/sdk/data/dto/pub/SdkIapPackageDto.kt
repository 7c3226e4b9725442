package com.dortalor.android.sdk.data.dto.pub

/** A purchased product, as stored under "sdk_iap_package". */
data class SdkIapPackageDto(val productId: String, val productType: String)
