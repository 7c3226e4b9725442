package com.dortalor.android.sdk.data.dto.sdk.data

/**
 * A row of ik_sdk_user_billing_config: an order to ignore and its end date.
 */
data class UserBillingDetail(
    val orderId: String? = null,
    val endDate: String? = null,
)
