// Stand-in for Google Mobile Ads' InitializationStatus and its listener (not served).
package com.google.android.gms.ads.initialization

class InitializationStatus(val adapterStatusMap: Map<String, Any>)

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
