// Stand-in for AppLovin's SDK entry class (not served by any registry): only the SDK's version code,
// which the FairBid interstitial listener compares before it reads a creative id.
package com.applovin.sdk

class AppLovinSdk {
    companion object {
        /** The version this stand-in answers as (13.0.0). */
        @JvmField
        val VERSION_CODE: Int = 13000000
    }
}
