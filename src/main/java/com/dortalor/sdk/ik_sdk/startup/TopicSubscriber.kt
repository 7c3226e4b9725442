/*
 * Subscribes to a Firebase Cloud Messaging topic built from PremiumChecker's topic id, only when
 * that id is positive, and swallows any failure.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.content.Context
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging

/**
 * Subscribe to user topic.
 */
suspend fun subscribeTopic(context: Context) {
    runCatching {
        val topicId = PremiumChecker.getTopicId(context)
        if (topicId > 0) {
            Firebase.messaging.subscribeToTopic("ikn_sdk_topic_$topicId")
        }
    }
}
