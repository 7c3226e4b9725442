/*
 * Encrypts a notice id and status and posts it to the bid-notice endpoint. The response is folded
 * into an ApiSuccess or ApiFailure result that is only logged. Encryption or network exceptions
 * end in a debug log instead of propagating.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.core.DortaLorAdHolder
import com.dortalor.android.sdk.ads.data.sources.remote.model.RemoteNotice

/**
 * Lambda runnable class for sending remote notices.
 * @property noticeId The ID of the notice.
 * @property noticeStatus The status of the notice.
 */
class SendRemoteNoticeLambda(
    private val noticeId: String,
    private val noticeStatus: String
) {
    suspend operator fun invoke() {
        runCatching {
            val remoteNotice = RemoteNotice(noticeId, noticeStatus)
            val encryptData = DortaLorAdHolder.encryptObject(remoteNotice, RemoteNotice::class.java)
            AdLogger.logDebug("remoteNotice $remoteNotice")
            // A null encryption result skips the request entirely.
            encryptData?.let {
                val response = ApiManager.getApiService().postBidNotice(it)
                val state: KeyedResult<String> = try {
                    // A successful HTTP status with a null body still counts as failure, and a
                    // non-success status carries the HTTP message and code.
                    if (response.raw().isSuccessful) {
                        val data = response.body()
                        if (data != null) {
                            ApiSuccess(data)
                        } else {
                            ApiFailure("Empty body")
                        }
                    } else {
                        ApiFailure(response.raw().message, response.raw().code)
                    }
                } catch (e: Exception) {
                    ApiFailure(e.message)
                }
                when (state) {
                    is ApiSuccess -> {
                        AdLogger.logDebug("State.Success")
                    }
                    is ApiFailure -> {
                        AdLogger.logDebug("State.Error${state.id}" + state.code)
                    }
                }
            }
        }.onFailure { AdLogger.logDebug("State.onFailure:$it") }
    }
}
