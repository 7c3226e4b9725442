/*
 * A load listener whose success and failure callbacks do nothing, for loads whose result nobody
 * waits on.
 */
package com.dortalor.sdk.ik_sdk.preload

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.sdk.ik_sdk.listener.AdLoadListener

class EmptyAdListener2 : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
    }

    override fun onAdLoaded() {
    }
}
