package v2

import androidx.core.app.NotificationCompat

/**
 * The notification builder that NotificationShower posts from: the notification comes from the
 * builder's getNotification(), as NotificationCompat.Builder gives it.
 */
typealias NotificationContentProvider = NotificationCompat.Builder
