package app.ads4

import com.fyber.a_2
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
    val ad: a_2,
    val ioDispatcher: CoroutineDispatcher,
    val mainDispatcher: MainCoroutineDispatcher,
)
