package com.dortalor.sdk.ads

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AdGlobals
{

    val scope = CoroutineScope(Dispatchers.IO)
    lateinit var simpleCache: l4.w_2
    lateinit var databaseProvider: l4.e_2

    // The function always runs on the main thread, and it never starts if the given scope is
    // already cancelled.
    fun runInScope(scope: CoroutineScope, function: () -> Unit) {
        scope.launch(context = Dispatchers.Main, CoroutineStart.DEFAULT) { function() }
    }

    fun preload(url: String)
    {
        try {
            // The catch only covers launching; errors thrown inside callRequest escape it.
            AdGlobals.scope.launch { callRequest(url) }
        }
        catch (th: Throwable){
            AdLogger.logDebug("callRequest error $th")
        }

    }
    fun reportAdEvent(adId: String, adType: String) {
        AdGlobals.scope.launch {
            AdBidApi.postBidNotice(adId, adType)
        }
    }

    fun cacheVideo(videoUrl: String) {
        // Blank URLs are ignored.
        if (videoUrl.isBlank()) return
        val dataSpec = k4.l_2(Uri.parse(videoUrl))
        scope.launch(Dispatchers.IO) {
            writeVideoCache(dataSpec)
        }
    }

}
