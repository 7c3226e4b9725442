/*
 * Returns IKUtils.isProductIAPAsync's nullable result for a single IAP package; the scope argument
 * is not used.
 */
package com.dortalor.sdk.ik_sdk.startup

import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.dortalor.android.sdk.utils.IKUtils
import kotlinx.coroutines.CoroutineScope

class IapProductCheck(private val packageDto: SdkIapPackageDto) {
    suspend operator fun invoke(scope: CoroutineScope): Boolean? {
        return IKUtils.isProductIAPAsync(packageDto)
    }
}
