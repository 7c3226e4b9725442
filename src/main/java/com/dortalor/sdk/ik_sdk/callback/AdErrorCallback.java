/*
 * Single-method callback through which an IKAdError is delivered.
 */
package com.dortalor.sdk.ik_sdk.callback;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;

public interface AdErrorCallback {
    void onError(IKAdError adError);
}
