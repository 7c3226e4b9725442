/*
 * Delivers an untyped result object on success, or a billing error on failure.
 */
package app.listener;

import com.dortalor.android.sdk.data.dto.pub.IKBillingError;

public interface ResultCallback {
    void onSuccess(Object result);
    void onError(IKBillingError error);
}
