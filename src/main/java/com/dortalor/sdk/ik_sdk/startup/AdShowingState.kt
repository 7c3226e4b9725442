package com.dortalor.sdk.ik_sdk.startup

import com.dortalor.android.sdk.ik_log.IKSdkConnectInterface

/**
 * Whether the SDK's first (open) ad is being handled; the resume-ad flow stays away while it is.
 * It also holds the log companion's connection (IkSdkServiceConnection) and the log level the
 * companion asks for.
 */
object AdShowingState {
    @Volatile
    var isShowing: Boolean = false

    @JvmField
    @Volatile
    var connection: IKSdkConnectInterface? = null

    /** The lowest priority the SDK's log writes while the companion is connected; null writes all. */
    @Volatile
    private var companionLevel: Int? = null

    val logLevel: Int?
        get() = companionLevel

    @JvmStatic
    fun setLogLevel(level: Int?) {
        companionLevel = level
    }
}
