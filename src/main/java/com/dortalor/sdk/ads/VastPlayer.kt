/*
 * Takes VAST XML and checks that the network is available. It then parses the XML on the IO
 * dispatcher and reports either the parsed model or a VastError message to the optional
 * AdPreloader on the main thread.
 */
package com.dortalor.sdk.ads

import android.content.Context
import com.dortalor.sdk.ik_sdk.startup.PremiumChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class VastPlayer(
    private val context: Context,
    private val listener: AdPreloader?
) {

    private val scope = CoroutineScope(Dispatchers.Main)


    fun loadVideo(xmlData: String) {
        AdLogger.logDebug("VASTPlayer loadVideoWithData\n$xmlData")
        if (PremiumChecker.isNetworkAvailable(context)) {
            playMedia(xmlData)
        } else {
            sendError(VastError.ERROR_NO_NETWORK)
        }
    }

    fun sendError(error: VastError) {
        AdLogger.logDebug("VASTPlayer  sendError")
        listener?.let {
            // sendError can be called from the IO coroutine in playMedia, so it switches to Main
            // before invoking the listener; when the listener is null, nothing is launched.
            scope.launch(Dispatchers.Main) {
                it.onAdFailToLoad(error.message)
            }
        }
    }

    /** Reads the VAST document on IO and hands it to the listener on the main thread. */
    private fun playMedia(xmlData: String) {
        // load vast
        scope.launch(Dispatchers.IO) {
            val vastModel = VastHandlerParser().parseVastSchedule(xmlData)
            // A null model from parseVastSchedule is treated as a parse failure.
            if (vastModel == null) {
                sendError(VastError.ERROR_XML_PARSE)
            } else {
                scope.launch(Dispatchers.Main) { listener?.onVastLoaded(vastModel) }
            }
        }

    }

}
