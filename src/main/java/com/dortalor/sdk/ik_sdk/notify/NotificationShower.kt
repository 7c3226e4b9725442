/*
 * Posts the notification built by the content provider under one fixed ID, so each call replaces
 * the notification shown by the previous call.
 */
package com.dortalor.sdk.ik_sdk.notify

import android.app.NotificationManager
import v2.NotificationContentProvider

class NotificationShower(
    private val notificationManager: NotificationManager,
    private val contentProvider: NotificationContentProvider,
) {
    fun show() {
        val notification = contentProvider.getNotification()
        notificationManager.notify(899896, notification)
    }
}
