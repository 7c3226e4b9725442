package com.dortalor.sdk.ik_sdk.bootstrap

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.tasks.await

/**
 * Asks Play's in-app update service whether a newer version of the app is out. Without the SDK's
 * context, or when the store cannot answer, there is no update to tell of.
 */
internal class UpdateCheckAction(private val controller: AdController) {
    suspend operator fun invoke(): Boolean {
        val context = AppContextProvider.getContext() ?: return false
        return runCatching {
            val info = AppUpdateManagerFactory.create(context).appUpdateInfo.await()
            info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
        }.onFailure { e -> controller.showLogD("checkUpdateApp") { "no answer: ${e.message}" } }
            .getOrDefault(false)
    }
}
