/*
 * Gives startup code a suspend entry point to WebAdHost.load.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.content.Context

internal object WebAdHostInitializer {
        suspend fun load(context: Context) = WebAdHost.load(context)
}
