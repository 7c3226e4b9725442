package com.dortalor.sdk.ik_sdk.ads4

import android.util.Log
import com.dortalor.sdk.ik_sdk.startup.AdLogger

/**
 * Widget-ad log: a tag and a lazily built message.
 */
object l1_2 {
    @JvmStatic
    fun a(tag: String, message: () -> Any?) = AdLogger.log(Log.DEBUG, "", tag, true, message)
}
