// Stand-in for the Moloco SDK's media cache (not served by any registry): the repository that the service
// locator's MediaCacheFactory builds and its two downloaders. Each holds what it is given; nothing is downloaded.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

class MediaStreamDownloader(val mediaConfig: MediaConfig, val networkInfoProvider: Any, val errorHandler: Any, val httpClient: Any)

class MediaFileDownloader(val networkInfoProvider: Any, val errorHandler: Any, val httpClient: Any)

class MediaCacheRepository(
    val mediaConfig: MediaConfig,
    val mediaFileDownloader: MediaFileDownloader,
    val mediaStreamDownloader: MediaStreamDownloader,
    val locationProvider: Any,
)
