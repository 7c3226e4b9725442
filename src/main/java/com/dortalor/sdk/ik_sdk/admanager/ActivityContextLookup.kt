package com.dortalor.sdk.ik_sdk.admanager

import android.content.Context
import com.dortalor.sdk.ik_sdk.startup.ActivityState

class ActivityContextLookup(private val context: Context) {
    // Ưu tiên activity đầu tiên còn giữ, nếu không có thì dùng context đã cho
    fun lookup(): Context {
        // mapNotNull drops entries whose activity is gone, so only held activities count.
        return ActivityState.activities.mapNotNull { it.value }.firstOrNull() ?: context
    }
}
