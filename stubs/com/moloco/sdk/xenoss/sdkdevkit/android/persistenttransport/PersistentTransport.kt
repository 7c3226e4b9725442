// Stand-in for the Moloco SDK (not served by any registry): the persistent transport, its worker and its
// locator. The transport hands each URL it is asked to send to its worker, which keeps them (no network).
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport

import android.content.Context
import com.moloco.sdk.service_locator.NetworkServices

interface HttpRequestSender {
    fun send(url: String)
}

interface HttpRequestClient : HttpRequestSender

class PersistentWorker(val context: Context) {
    val queued: MutableList<String> = mutableListOf()
}

class PersistentTransportImpl(val persistentWorker: Any) : HttpRequestClient {
    override fun send(url: String) {
        (persistentWorker as PersistentWorker).queued.add(url)
    }
}

object PersistentTransportLocator {
    val persistentTransport: Lazy<HttpRequestClient> = lazy { PersistentTransportImpl(NetworkServices.persistentWorker.value) }
}
