/*
 * Callback contract for one purchase. onPurchased receives the purchase info, and onPurchaseFailed
 * receives an SDK billing error code.
 */
package com.dortalor.sdk.ik_sdk.billing;

import com.dortalor.android.sdk.billing.dto.PurchaseInfo;
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode;

public interface PurchaseCallback {
    void onPurchased(PurchaseInfo purchaseInfo);
    void onPurchaseFailed(IKSdkBillingErrorCode errorCode);
}
