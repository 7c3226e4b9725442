/*
 * Resolves the API base URL. A non-blank value already stored in PreferencesStore wins and ends
 * the work; otherwise the server is asked through the lazy service, and a non-blank data field is
 * stored, applied to ApiManager and used to rebuild the service. Errors while reading storage are
 * swallowed and fall through to the network path, and network errors are only logged.
 */
package com.dortalor.sdk.ads

import kotlinx.coroutines.flow.first

internal suspend fun fetchBaseUrl() {
    // Pakai URL tersimpan bila ada; kegagalan membaca diabaikan
    runCatching {
        val existing = PreferencesStore.getFlow().first()
        if (!existing.isNullOrBlank()) {
            ApiManager.setBaseUrl(existing)
            ApiManager.refreshApiService()
            // The return exits fetchBaseUrl itself, because runCatching is inline, so the network
            // request is skipped.
            return
        }
    }

    runCatching {
        val t = ApiManager.getLazyApiService().fetchLocationUrl()

        val state = try {
            if (t.isSuccessful) {
                t.body()?.let { ApiSuccess(it) }
                    ?: ApiFailure("Empty body")
            } else {
                ApiFailure(t.message(), t.code())
            }
        } catch (e: Exception) {
            ApiFailure(e.message)
        }

        if (state is ApiSuccess) {
            val response = state.value
            val urlServer = response?.data
            if (!urlServer.isNullOrBlank()) {
                PreferencesStore.saveValue(urlServer)
                ApiManager.setBaseUrl(urlServer)
                ApiManager.refreshApiService()
            }
            AdLogger.logDebug("requestBaseUrl State.Success: ${response?.data}")
        } else if (state is ApiFailure) {
            AdLogger.logDebug("requestBaseUrl State.Error ${state.code} ${state.message}")
        }
    }.exceptionOrNull()?.let {
        AdLogger.logDebug("requestBaseUrl State.Error ${it.message}")
    }
}
