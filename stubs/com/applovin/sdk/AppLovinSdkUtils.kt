// Stand-in for AppLovin's SDK utilities (not served by any registry): the ad size that a banner is
// requested with.
package com.applovin.sdk

object AppLovinSdkUtils {
    class Size(val width: Int, val height: Int)
}
