package com.dortalor.sdk.ik_sdk.startup

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

/**
 * The SDK's FCM start (InitRemoteDataTask): asks Firebase Messaging for the device's token (made on
 * first ask, which lets the device receive the SDK's pushes) and logs the outcome. Without a Firebase
 * app nothing is asked.
 */
class FcmTokenInitLambda(private val context: Context) : () -> Unit {
    override fun invoke() {
        if (FirebaseApp.getApps(context).isEmpty()) {
            AdLogger.debug("initFcm") { "no Firebase app, no token" }
            return
        }
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            AdLogger.debug("initFcm") { extractToken(task) }
        }
    }

    companion object {
        /** The token's line of the log: the token, or why there is none. */
        @JvmStatic
        fun extractToken(task: Task<*>): String =
            if (task.isSuccessful) "token ${task.result}" else "no token: ${task.exception?.message}"
    }
}
