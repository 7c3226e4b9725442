/*
 * Keeps process-wide ad state. A single IO coroutine scope runs the background jobs that preload,
 * reportAdEvent and cacheVideo start. The media cache and database provider must be assigned
 * before cacheDataSourceFactory is first read. runInScope moves callbacks onto the main thread.
 */
package com.dortalor.sdk.ads

import android.net.Uri
import androidx.media3.database.DatabaseProvider
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AdGlobals
{

    // This scope has no lifecycle, and nothing in this object cancels it, so launched jobs run
    // until they finish.
    val scope = CoroutineScope(Dispatchers.IO)
    lateinit var simpleCache: SimpleCache
    lateinit var databaseProvider: DatabaseProvider

    // Reads through simpleCache, from the network on a miss; made on first use, once simpleCache is set.
    val cacheDataSourceFactory: CacheDataSource by lazy {
        CacheDataSource.Factory().setCache(simpleCache).setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
            .createDataSource()
    }

    // Runs function on the main thread inside the caller's scope, so cancelling that scope also
    // drops callbacks that have not run yet.
    fun runInScope(scope: CoroutineScope, function: () -> Unit) {
        scope.launch(context = Dispatchers.Main, CoroutineStart.DEFAULT) { function() }
    }

    fun preload(url: String)
    {
        try {
            AdGlobals.scope.launch { UrlPingJob(url).ping() }
        }
        catch (th: Throwable){
            AdLogger.logDebug("callRequest error $th")
        }

    }
    fun reportAdEvent(adId: String, adType: String) {
        AdGlobals.scope.launch {
            SendRemoteNoticeLambda(adId, adType)()
        }
    }

    fun cacheVideo(videoUrl: String) {
        // Blank URLs return here, before parsing, so no caching job is started for them.
        if (videoUrl.isBlank()) return
        val dataSpec = DataSpec(Uri.parse(videoUrl))
        scope.launch(Dispatchers.IO) {
            PrecacheVideoLambda(this, dataSpec)()
        }
    }

}
