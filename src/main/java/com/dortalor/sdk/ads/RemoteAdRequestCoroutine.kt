/*
 * Requests ads for one ad unit. It encrypts a request that names the unit, posts it, decrypts the
 * reply into a DortaLorAdResponse and reports the outcome to the callback. Each callback is posted
 * through AdGlobals.runInScope onto the main thread within the given scope. Failures map as
 * follows: INVALID_REQUEST when encryption returns null, NO_FILL for a null success body,
 * INVALID_RESPONSE when decryption returns null. Any other failure becomes an error built from the
 * HTTP code and message, or from the exception message.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.core.DortaLorAdHolder
import com.dortalor.android.sdk.ads.data.sources.remote.model.DortaLorAdResponse
import com.dortalor.android.sdk.ads.data.sources.remote.model.RemoteDortaLorAd
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import kotlinx.coroutines.CoroutineScope

class RemoteAdRequestCoroutine(
    private val adUnit: String,
    private val callback: DortaLorAdLoadCallback<DortaLorAdResponse>
)
{
    suspend operator fun invoke(scope: CoroutineScope) {
        val remoteAds = RemoteDortaLorAd()
        remoteAds.setAdunit(adUnit)

        AdLogger.logDebug("remoteAds : $remoteAds")

        try {
            val body = DortaLorAdHolder.encryptObject(
                remoteAds,
                RemoteDortaLorAd::class.java
            )
            AdLogger.logDebug("body : $body")
            if (body == null) {
                // Encryption failed
                AdGlobals.runInScope(scope) { callback.onAdFailedToLoad(DortaLorAdError.INVALID_REQUEST) }
                return
            }

            // Request ads from server
            val response = ApiManager.getApiService().postBid(body)
            // An exception while reading the response becomes an Error with no code, so it is
            // reported through the same branch as HTTP failures.
            val result: ApiResult = try {
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        ApiResult.Success(responseBody)
                    } else {
                        ApiResult.Error("Empty body")
                    }
                } else {
                    // A non-successful reply keeps its HTTP code; for example, 404 with message
                    // "Not Found" becomes DortaLorAdError(404, "Not Found").
                    ApiResult.Error(response.message(), response.code())
                }
            } catch (e: Exception) {
                ApiResult.Error(e.message)
            }

            when (result) {
                is ApiResult.Success -> {
                    AdLogger.logDebug("requestAds State.Success: ${result.body}")
                    // The body is cast to String before decryption. Any other type throws
                    // ClassCastException, and the outer catch reports that exception's message.
                    val responseBody = result.body
                    if (responseBody == null) {
                        // Empty response body
                        AdGlobals.runInScope(scope) { callback.onAdFailedToLoad(DortaLorAdError.NO_FILL) }
                        return
                    }

                    // Decrypt ads response from server
                    val adResponse = DortaLorAdHolder
                        .getObject(responseBody as String, DortaLorAdResponse::class.java)

                    AdLogger.logDebug("repsonse: $adResponse")
                    if (adResponse == null) {
                        // Decrypt error
                        AdGlobals.runInScope(scope) { callback.onAdFailedToLoad(DortaLorAdError.INVALID_RESPONSE) }
                        return
                    }

                    // Notify
                    AdGlobals.runInScope(scope) { callback.onAdLoaded(adResponse) }
                }

                is ApiResult.Error -> {
                    AdLogger.logDebug("requestAds State.Error ${result.code} ${result.message}")
                    // Request ads error
                    AdGlobals.runInScope(scope) { callback.onAdFailedToLoad(DortaLorAdError(result.code, result.message)) }
                }
            }
        } catch (e: Throwable) {
            // Request ads error
            AdGlobals.runInScope(scope) { callback.onAdFailedToLoad(DortaLorAdError(null, e.message)) }
        }
    }
}
