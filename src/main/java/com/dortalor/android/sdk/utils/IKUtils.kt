package com.dortalor.android.sdk.utils

import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.dortalor.sdk.ik_sdk.billing.IapPackageLoader2
import com.dortalor.sdk.ik_sdk.bootstrap.AppContextProvider
import com.dortalor.sdk.ik_sdk.startup.NetworkCountryReader
import com.dortalor.sdk.ik_sdk.startup.SimCountryReader
import kotlinx.coroutines.coroutineScope

object IKUtils {
    /**
     * A device counts as Chinese when its SIM country, or else its network country, is China
     * ("cn"). Without the app's context or a readable country it does not.
     */
    suspend fun isChineseDevice(): Boolean {
        val context = AppContextProvider.getContext() ?: return false
        val country = SimCountryReader.read(context)?.takeIf { it.isNotBlank() }
            ?: NetworkCountryReader.read(context)
        return country.equals("cn", ignoreCase = true)
    }

    /** Whether [product] is one the user has bought (the SDK's stored IAP packages); null when they cannot be read. */
    suspend fun isProductIAPAsync(product: SdkIapPackageDto): Boolean? = isProductIAPAsync(listOf(product))

    /** Whether the user has bought any of [products]; null when the stored packages cannot be read. */
    suspend fun isProductIAPAsync(products: List<SdkIapPackageDto>): Boolean? = runCatching {
        val owned = coroutineScope { IapPackageLoader2().load(this) }
        products.any { product -> owned.any { it.productId == product.productId } }
    }.getOrNull()
}
