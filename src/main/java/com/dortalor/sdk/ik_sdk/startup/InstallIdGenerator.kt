/*
 * Switches to Dispatchers.IO to run AdDisplayManager(context).execute() and suspends the caller
 * until it finishes; generate returns nothing.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

class InstallIdGenerator(private val context: Context) {

    suspend fun generate() {
        // The generated id is not kept
        runCatching {
            UUID.randomUUID().toString()
        }
        withContext(Dispatchers.IO) {
            AdDisplayManager(context).execute()
        }
    }
}
