package com.dortalor.sdk.ik_sdk.listener

/** The network-side handler of a loaded ad's show events: they go to [listener] when one is set. */
open class AdShowEventHandler {
    var listener: AdEventListener? = null
}
