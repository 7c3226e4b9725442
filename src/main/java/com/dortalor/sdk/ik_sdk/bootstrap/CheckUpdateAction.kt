package com.dortalor.sdk.ik_sdk.bootstrap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Checks in the background whether an app update exists and logs the result.
internal class CheckUpdateAction(
    private val controller: AdController
) {
    suspend operator fun invoke() {
        // The check runs on the Default dispatcher, then resumes here to log.
        val hasUpdate = withContext(Dispatchers.Default) {
            UpdateCheckAction(controller)()
        }
        controller.showLogD("checkUpdateApp") { hasUpdateLog(hasUpdate) }
    }

    /**
     * Shared formatter, giving "hasUpdate true" or "hasUpdate false".
     */
    companion object {
        internal fun hasUpdateLog(hasUpdate: Boolean) = "hasUpdate $hasUpdate"
    }
}
