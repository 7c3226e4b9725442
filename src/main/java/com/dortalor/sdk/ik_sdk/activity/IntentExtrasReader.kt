/*
 * Pulls a serialized extras map out of the activity's launch intent, with a read path chosen by
 * API level. Each path swallows its exceptions, and the final cast drops anything that is not a
 * HashMap, so callers get a map or null.
 */
package com.dortalor.sdk.ik_sdk.activity

import android.os.Build
import com.dortalor.android.sdk.activity.IkmASideC
import utils.IntentUtils

internal class IntentExtrasReader(private val activity: IkmASideC) {

    fun read(): HashMap<*, *>? =
        run {
            val intent = activity.intent ?: return@run null
            // Android 13 and newer go through the helper, while older versions use the deprecated
            // untyped getter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                runCatching {
                    IntentUtils.getSerializableMap(intent)
                }.getOrNull()
            } else {
                @Suppress("DEPRECATION")
                runCatching {
                    // A value under "ikn_mby" that is not a map becomes null.
                    intent.getSerializableExtra("ikn_mby") as? HashMap<*, *>
                }.getOrNull()
            }
        } as? HashMap<*, *>
}
