/*
 * Matches a user's billing records against cached purchases to build the list of owned packages.
 * For each record whose end date parses and is not after now, every in-app id and every
 * subscription id is looked up in the manager's cache for that type. A package is added when the
 * cached order id equals the record's order id. Matches are appended to the list the caller passed
 * in, and that same list is returned.
 */
package com.dortalor.sdk.ik_sdk.billing

import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail
import java.text.SimpleDateFormat
import java.util.Date

internal class PurchaseHistoryCollector(
    private val userDetails: List<UserBillingDetail>,
    private val matchedPackages: ArrayList<SdkIapPackageDto>,
    private val dateFormat: SimpleDateFormat,
    private val inAppIds: ArrayList<String>,
    private val subIds: ArrayList<String>,
    private val owner: BillingCore
) {


    suspend fun collect(): ArrayList<SdkIapPackageDto> {
        userDetails.forEach { details ->
            try {
                // An unparseable end date throws, and the catch below skips that record.
                val date = dateFormat.parse(details.endDate)
                if (date != null) {
                    // An end date equal to the current time still qualifies, because only later
                    // dates are excluded.
                    if (!date.after(Date())) {
                        inAppIds.forEach { productId ->
                            if (owner.manager?.let { BillingManager.findPurchaseInfo(productId, it.inAppCache) }?.purchaseData?.orderId == details.orderId) {
                                matchedPackages.add(SdkIapPackageDto(productId, "inapp"))
                            }
                        }
                        subIds.forEach { productId ->
                            if (owner.manager?.let { BillingManager.findPurchaseInfo(productId, it.subsCache) }?.purchaseData?.orderId == details.orderId) {
                                matchedPackages.add(SdkIapPackageDto(productId, "subscription"))
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Entries whose end date cannot be handled are skipped
            }
        }
        return matchedPackages
    }
}
