/*
 * Returns IKUtils.isProductIAPAsync's nullable result for a list of IAP packages; the scope
 * argument is not used.
 */
package com.dortalor.sdk.ik_sdk.startup

import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.dortalor.android.sdk.utils.IKUtils
import kotlinx.coroutines.CoroutineScope

class IapListCheck(private val packages: List<SdkIapPackageDto>) {
    suspend operator fun invoke(scope: CoroutineScope): Boolean? {
        return IKUtils.isProductIAPAsync(packages)
    }
}
