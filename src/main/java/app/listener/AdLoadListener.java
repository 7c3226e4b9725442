/*
 * Callback pair that reports either a loaded ad object holder or a load error.
 */
package app.listener;

import model.AdObjectHolder;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;

public interface AdLoadListener {
    void onAdLoaded(AdObjectHolder adObject);

    void onAdLoadFail(IKAdError adError);
}
