/*
 * Preloads through the cache manager, recording in ready whether an ad became available.
 */
package com.dortalor.sdk.ik_sdk.loader

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicBoolean

internal suspend fun adLoadLambda(preloader: AdCacheManager, scope: CoroutineScope, ready: AtomicBoolean) {
    preloader.preload(scope, ReadyFlagCallback(ready))
}
