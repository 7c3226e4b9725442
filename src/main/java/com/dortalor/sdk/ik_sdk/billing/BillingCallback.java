/*
 * Callback contract for loading products. Loaded product details arrive as a list through
 * onPurchasesLoaded, and failures arrive as an IKBillingError.
 */
package com.dortalor.sdk.ik_sdk.billing;

import com.dortalor.android.sdk.data.dto.pub.IKBillingError;

import com.dortalor.android.sdk.billing.dto.SdkProductDetails;
import java.util.List;

public interface BillingCallback {
    void onBillingError(IKBillingError ikBillingError);
    void onPurchasesLoaded(List<SdkProductDetails> purchases);
}
