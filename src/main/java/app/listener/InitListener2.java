/*
 * Signals that initialization finished, or that it failed with a billing error.
 */
package app.listener;

import com.dortalor.android.sdk.data.dto.pub.IKBillingError;

public interface InitListener2 {
    void onInitialized();
    void onInitError(IKBillingError error);
}
