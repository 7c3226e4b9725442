package app.ads4

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Only bundles shared dependencies as public properties and defines no behavior of its own.
 */
abstract class BaseAdController(
    val appStoreManager: AppService,
    val networkMonitor: NetworkDataProvider,
    val rewardsManager: RewardsManager,
    val configProvider: ValueAdapter,
    val ad: AdDescriptor,
    val ioDispatcher: CoroutineDispatcher,
    val mainDispatcher: MainCoroutineDispatcher,
)
