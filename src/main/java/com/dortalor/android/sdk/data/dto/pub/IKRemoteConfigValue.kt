package com.dortalor.android.sdk.data.dto.pub

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

/**
 * One remote config value handed to the app; [string] is its text form.
 */
class IKRemoteConfigValue(val string: String?) {
    constructor(value: FirebaseRemoteConfigValue) : this(value.asString())

    val boolean: Boolean get() = string.equals("true", true) || string == "1"

    override fun toString(): String = string.orEmpty()
}
