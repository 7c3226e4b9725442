/*
 * A banner-specific controller: it keeps a PreferenceStore and passes every other dependency, the
 * IO and main dispatchers included, unchanged to the BaseAdController constructor.
 */
package app.ads4

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

internal class BannerController(
    val bannerStorage: PreferenceStore,
    appStoreManager: AdServices,
    networkMonitor: NetworkMonitor2,
    rewardsManager: RewardManager,
    configProvider: ValueAdapter,
    adSource: AdDescriptor,
    ioDispatcher: CoroutineDispatcher,
    mainDispatcher: MainCoroutineDispatcher
) : BaseAdController(
    appStoreManager,
    networkMonitor,
    rewardsManager,
    configProvider,
    adSource,
    ioDispatcher,
    mainDispatcher
)
