package com.dortalor.android.sdk.core.fcm

import com.google.firebase.messaging.FirebaseMessagingService

/**
 * The SDK's Firebase messaging service: the context its push notifications are built in
 * (NotificationIcons.resolveIconResId reads the icon from its resources and package).
 */
open class IkmCoreFMService : FirebaseMessagingService()
