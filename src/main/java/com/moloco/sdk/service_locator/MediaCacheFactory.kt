/*
 * Builds a MediaCacheRepository from the shared media config, a location provider object and two
 * downloaders, one for streams and one for files. Each downloader gets the network info provider,
 * the error handler and the HTTP client. Every dependency is fetched from its service holder when
 * invoke runs, so those holders must be ready first.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.publisher.nativead.ApplicationContext
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCacheRepository
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaFileDownloader
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaStreamDownloader

internal object MediaCacheFactory : Function0<Any> {
    override fun invoke(): Any {
        // Only the stream downloader also takes the media config.
        val mediaStreamDownloader = MediaStreamDownloader(
            MediaServices.mediaConfig.value,
            DeviceServices.networkInfoProvider.value,
            AnalyticsServices.errorHandler(),
            NetworkServices.httpClient()
        )
        val mediaConfig = MediaServices.mediaConfig.value
        val mediaFileDownloader = MediaFileDownloader(
            DeviceServices.networkInfoProvider.value,
            AnalyticsServices.errorHandler(),
            NetworkServices.httpClient()
        )
        // The context and the two strings are set on the provider object before the repository
        // receives it.
        val context = ApplicationContext(null)
        val locationProvider = com.fyber.a_2()
        locationProvider.b = context
        locationProvider.c = "com.moloco.sdk.xenoss.sdkdevkit.android.cache"
        locationProvider.d = "MediaCacheLocationProviderImpl"
        return MediaCacheRepository(
            mediaConfig,
            mediaFileDownloader,
            mediaStreamDownloader,
            locationProvider,
        )
    }
}
