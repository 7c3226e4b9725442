// Stand-in for the Moloco SDK's service locator objects (not served by any registry): each service is built
// once, on first use, by the factory of this package that makes it.
package com.moloco.sdk.service_locator

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfig

internal object AnalyticsServices {
    fun errorHandler(): Any = ErrorHandlerFactory()
    val crashHandler: Lazy<Any> = lazy { CrashHandlerFactory() }
}

internal object CommonServices {
    val serviceBundle: Lazy<Any> = lazy { ServiceBundleFactory() }
}

internal object ConfigServices {
    val configService: Lazy<Any> = lazy { ConfigServiceFactory() }
}

internal object DeviceServices {
    fun contextService(): Any = ContextServiceFactory()
    fun deviceInfoService(): Any = DeviceInfoFactory()
    val networkInfoProvider: Lazy<Any> = lazy { NetworkInfoFactory() }
}

internal object MediaServices {
    val mediaConfig: Lazy<MediaConfig> = lazy { MediaRendererFactory() as MediaConfig }
    val mediaCache: Lazy<Any> = lazy { MediaCacheFactory() }
}

internal object NetworkServices {
    fun apiService(): Any = ApiServiceFactory()
    val persistentWorker: Lazy<Any> = lazy { PersistentWorkerFactory() }
    fun httpClient(): Any = HttpClientFactory()
}

internal object PreferenceServices {
    val preferenceStore: Lazy<Any> = lazy { PreferenceStoreFactory() }
}

internal object UserTrackerServices {
    val userTracker: Lazy<Any> = lazy { UserTrackerFactory() }
    val eventBatch: Lazy<Any> = lazy { EventBatchFactory() }
}
