/*
 * Binds SdkState.serviceConnection to the log companion service, with auto-create, after
 * confirming through PackageManager that the package holding IKSdkConnectInterface is installed.
 */
package com.dortalor.sdk.ik_sdk.startup

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.dortalor.android.sdk.ik_log.IKSdkConnectInterface

class ConnectServiceBinder(
    private val context: Context,
) {
    fun run() {
        // The service is bound only when the log companion package is installed
        val serviceInstalled = runCatching {
            val pkg = IKSdkConnectInterface::class.java.`package`?.name
            pkg?.let {
                try {
                    context.packageManager.getPackageInfo(it, 0)
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
            }
        }.getOrNull()
        if (serviceInstalled == true) {
            // Binding errors are swallowed, so startup continues even if bindService throws.
            runCatching {
                val intent = Intent("com.dortalor.android.sdk.ik_log.IKSdkConnectInterface").apply {
                    setPackage("com.dortalor.android.sdk.ik_log")
                }
                context.bindService(intent, SdkState.serviceConnection, Context.BIND_AUTO_CREATE)
            }
        }
    }
}
