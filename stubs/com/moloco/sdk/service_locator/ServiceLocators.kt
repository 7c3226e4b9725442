// Stand-in for the Moloco SDK's service locator objects (not served by any registry): each service is built
// once, on first use, by the factory of this package that makes it.
package com.moloco.sdk.service_locator

internal object CommonServices {
    val serviceBundle: Lazy<Any> = lazy { ServiceBundleFactory() }
}

internal object ConfigServices {
    val configService: Lazy<Any> = lazy { ConfigServiceFactory() }
}

internal object DeviceServices {
    fun contextService(): Any = ContextServiceFactory()
    fun deviceInfoService(): Any = DeviceInfoFactory()
}

internal object NetworkServices {
    fun apiService(): Any = ApiServiceFactory()
    val persistentWorker: Lazy<Any> = lazy { PersistentWorkerFactory() }
}

internal object PreferenceServices {
    val preferenceStore: Lazy<Any> = lazy { PreferenceStoreFactory() }
}

internal object UserTrackerServices {
    val userTracker: Lazy<Any> = lazy { UserTrackerFactory() }
    val eventBatch: Lazy<Any> = lazy { EventBatchFactory() }
}
