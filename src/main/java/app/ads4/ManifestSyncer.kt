package app.ads4

import android.content.Context
import app.net.JsonBodyConverter
import app.pathdata.Clock
import errors.toSdkError
import io.tormera.sdk.BaseSdkException
import io.tormera.sdk.InitTrigger
import io.tormera.sdk.SdkException
import io.tormera.sdk.SdkException2
import io.tormera.sdk.StorageKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.net.MalformedURLException
import java.util.Date

internal class ManifestSyncer(
    val context: Context,
    val fetcher: ManifestLoader,
    val repository: AdRepository2, // The hub for reading/writing data
    val generalStorage: BannerStorage,
    val manifestStorage: BannerStorage,
    val manifestRegistry: JsonBodyConverter,
    val bannerStorage: BannerStorage,
    val adStore: CacheCleaner,
    val adReporter: AdReporter,
    val assetLoader: AdLoader3,
    val logger: LogConfig,
    val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Initialises the ad data. With a cached manifest its ads are processed right away and a fresh
     * manifest is fetched in the background; without one a manifest is fetched and saved first.
     */
    suspend fun initialise(onTimeout: () -> Unit) {
        var trigger: InitTrigger = InitTrigger.SYNCHRONOUS_INITIALISATION
        val currentManifest = manifestStorage.read(StorageKey.MANIFEST_STORAGE_KEY)?.getManifest()

        if (currentManifest != null) {
            // Completed rewards are moved into the database before the cached manifest is
            // processed.
            preloadAssets()

            var currentCheckFailure: Exception? = null
            try {
                processManifest(currentManifest)
                recordSyncSuccess(trigger)
            } catch (ex: Exception) {
                currentCheckFailure = ex
                val error = ex.toSdkError()
                repository.tracker().track(
                    TrackingEvent(
                        "manifest_data_sync_failed",
                        hashMapOf(
                            "trigger" to trigger.lowerCaseName,
                            "reason" to error.type.displayName,
                            "detailed_reason" to error.message
                        )
                    )
                )
            }

            // Refresh the manifest in the background while the cached one is already in use
            CoroutineScope(ioDispatcher).launch {
                try {
                    // This reassignment runs inside the coroutine, after the outer sync has
                    // already tracked its result, so only the background fetch and save events are
                    // labelled as background.
                    trigger = InitTrigger.BACKGROUND_INITIALISATION
                    val newManifest = fetchManifest(trigger)
                    saveManifest(currentManifest, newManifest, trigger)
                } catch (ex: Exception) {
                    val error = ex.toSdkError()
                    repository.tracker().track(
                        TrackingEvent(
                            "manifest_data_sync_failed",
                            hashMapOf(
                                "trigger" to trigger.lowerCaseName,
                                "reason" to error.type.displayName,
                                "detailed_reason" to error.message
                            )
                        )
                    )
                } finally {
                    // onTimeout runs once the background fetch finishes, whether it succeeded or
                    // failed, not when initialise returns.
                    onTimeout()
                }
            }

            // A failure of the cached manifest is rethrown only after the background refresh has
            // been launched, so a fresh manifest is still fetched even when the cached one cannot
            // be processed.
            if (currentCheckFailure != null) {
                throw currentCheckFailure
            }

        } else {
            try {
                val manifest = fetchManifest(trigger)
                saveManifest(null, manifest, trigger)
            } catch (ex: SdkException) {
                repository.tracker().track(
                    TrackingEvent(
                        "manifest_fetch_failed",
                        hashMapOf(
                            "trigger" to trigger.lowerCaseName,
                            "reason" to ex.errorType.label,
                            "detailed_reason" to ex.message
                        )
                    )
                )
                // Fetch failures and data failures are tracked under different events and both are
                // rethrown. onTimeout still runs in finally.
                throw ex
            } catch (ex: Exception) {
                val error = ex.toSdkError()
                repository.tracker().track(
                    TrackingEvent(
                        "manifest_data_sync_failed",
                        hashMapOf(
                            "trigger" to trigger.lowerCaseName,
                            "reason" to error.type.displayName,
                            "detailed_reason" to error.message
                        )
                    )
                )
                throw ex
            } finally {
                onTimeout()
            }
        }
    }

    /**
     * Clears the current ad cache by removing all ads, including **completed rewards ready to be replayed**!
     */
    suspend fun refreshAds() {
        val rewards = repository.advertisingDao().loadRewards()
        rewards.joinToString { it.key }

        // Rewards are read before dispatchAll, so removeRewards gets the list from before the
        // clear.
        repository.dispatchAll()
        adStore.removeRewards(rewards)
    }

    /**
     * Fetches a fresh manifest and saves it, reporting any failure before rethrowing it.
     */
    suspend fun syncManifest(trigger: InitTrigger) {
        try {
            // With no stored manifest, null is passed on, so no test-mode clear can happen.
            val currentManifest = manifestStorage.read(StorageKey.MANIFEST_STORAGE_KEY)
            val manifest = currentManifest?.getManifest()

            val newManifest = fetchManifest(trigger)
            saveManifest(currentManifest = manifest, manifest = newManifest, trigger)
        } catch (ex : Exception) {
            // An SdkException comes from fetchManifest and is reported as a fetch failure.
            // Anything else arises while saving or processing and is reported as a data sync
            // failure. Both are rethrown.
            when(ex) {
                is SdkException -> {
                    repository.tracker().track(
                        TrackingEvent(
                            "manifest_fetch_failed",
                            hashMapOf(
                                "trigger" to trigger.lowerCaseName,
                                "reason" to ex.errorType.label,
                                "detailed_reason" to ex.message
                            )
                        )
                    )
                }
                else -> {
                    val casted = ex.toSdkError()
                    repository.tracker().track(
                        TrackingEvent(
                            "manifest_data_sync_failed",
                            hashMapOf(
                                "trigger" to trigger.lowerCaseName,
                                "reason" to casted.type.displayName,
                                "detailed_reason" to casted.message
                            )
                        )
                    )
                }
            }

            throw ex
        }
    }

    /**
     * Applies the provided manifest, processes its ads and caches it together with its expiry date.
     */
    suspend fun saveManifest(currentManifest: ManifestDTO?, manifest: ManifestDTO, trigger: InitTrigger) {
        // The registry takes the new manifest before processing. If processManifest throws, the
        // registry keeps it, but storage is not written and no sync success is recorded.
        manifestRegistry.setManifest(manifest)

        // Ads are cleared only when leaving test mode: the cached manifest had it enabled and the
        // new one does not. A null meta on the new manifest counts as disabled. Entering or
        // staying in test mode clears nothing.
        if (currentManifest?.meta?.testModeEnabled == true && manifest.meta?.testModeEnabled != true) {
            refreshAds()
        }

        processManifest(manifest)

        // The ttl is in seconds and defaults to one hour. ttl 600 gives validUntil = now + 600000
        // ms. Multiplying by 1000L keeps the product a Long.
        val ttl = manifest.meta?.ttl ?: (60 * 60)
        val validUntil = Date(Clock.currentTimeMillis() + ttl * 1000L)
        val manifestConfig = ManifestConfig(manifest = manifest, validUntil = validUntil)
        manifestStorage.write(StorageKey.MANIFEST_STORAGE_KEY, manifestConfig)

        // Reset header banner clicks in storage
        bannerStorage.write(StorageKey.BANNER_STORAGE_KEY, BannerClickUsage(clickTimestamps = arrayListOf()))

        recordSyncSuccess(trigger)
    }

    /**
     * Processes a manifest by:
     * 1. Building the ads it lists, up to the configured maximum.
     * 2. Loading their assets and failing if none could be loaded.
     * 3. Saving the results and marking cached ads that are no longer listed as outdated.
     * 4. Cleaning up the asset cache.
     */
    suspend fun processManifest(manifest: ManifestDTO) {
        val cacheConfig = manifest.config.cache.value

        // Ads with no uri at all are dropped. Each quality falls back to the others. With only low
        // present, high, medium and low all use the low uri.
        val ads = manifest.ads?.mapNotNull {
            val appConfig = manifest.config.platform.value
            var platformConfig = it.config

            // Without a per-ad config, one is built from the manifest's platform config. Its
            // reward config may still be null, so the flags below default to false and the counts
            // to 0.
            if (platformConfig == null) {
                platformConfig = AdConfigDTO(platform = appConfig)
            }

            val rewardConfig = platformConfig.config

            // Any type other than "video" yields a null type.
            AdvertisingBuilder(
                id = it.id,
                type = if (it.type == "video") AdvertisingType.VIDEO else null,
                resolution = it.contentType ?: "",
                duration = it.duration ?: 0,
                source = AdvertisingSourceBuilder(
                    high = (it.uri?.high ?: it.uri?.medium ?: it.uri?.low ?: return@mapNotNull null)!!,
                    medium = it.uri?.medium ?: (it.uri?.high ?: it.uri?.low ?: return@mapNotNull null)!!,
                    low = it.uri?.low ?: (it.uri?.high ?: it.uri?.medium ?: return@mapNotNull null)!!
                ),
                tracker = AdvertisingTrackerBuilder(
                    impression = it.tracker?.impression ?: arrayListOf<String>(),
                    click = it.tracker?.rewardClick ?: arrayListOf<String>(),
                    rewardImpression = it.tracker?.rewardImpression ?: arrayListOf<String>(),
                    skip = it.tracker?.skip ?: arrayListOf<String>(),
                    reward = it.tracker?.adReward ?: arrayListOf<String>(),
                    videoStart = it.tracker?.videoStart ?: arrayListOf<String>(),
                    videoFirstQuartile = it.tracker?.video1stQuartile ?: arrayListOf<String>(),
                    videoMidpoint = it.tracker?.videoMidpoint ?: arrayListOf<String>(),
                    videoThirdQuartile = it.tracker?.video3rdQuartile ?: arrayListOf<String>(),
                    videoEnd = it.tracker?.videoEnd ?: arrayListOf<String>()
                ),
                config = AdvertisingConfigBuilder(
                    cpi = platformConfig.cpi,
                    skip = if (rewardConfig?.skipEnabled == true) {
                        AdvertisingConfigSkip(countDown = rewardConfig.skipCountdown ?: 0, delay = rewardConfig.skipDelay ?: 0)
                    } else { null },
                    prompt = AdvertisingConfigPrompt(playback = rewardConfig?.promptPlayback ?: false, dismiss = rewardConfig?.promptDismiss ?: false),
                    audioMuted = rewardConfig?.audioMuted ?: false
                ),
                auction = AdvertisingAuctionBuilder(
                    platform = it.auction?.platform ?: "",
                    cpm = it.auction?.bidCpm ?: 0,
                    cpi = it.auction?.bidCpi ?: 0.0
                ),
                appMeta = AdvertisingApp(
                    storeId = it.targetAppMeta!!.storeId,
                    storeName = it.targetAppMeta?.storeName ?: "",
                    iconUrl = it.targetAppMeta?.iconUrl
                ),
                campaign = it.campaignId,
                status = false,
                asset = PendingAsset
            )
        } ?: emptyList()

        // maxAds caps the list, and a missing maxAds keeps every ad. With 5 ads, maxAds 3 keeps
        // the first 3 and maxAds 10 keeps all 5.
        val assetCap = minOf(cacheConfig?.maxAds ?: ads.size, ads.size)
        // toList copies the sublist so it no longer views ads.
        val processables = ads.subList(0, assetCap).toList()

        processables.joinToString(", ") { it.id }
        // This is read before saveRewards below, so it holds only ads from before this manifest.
        // That is what makes the outdated check meaningful.
        val cachedDescriptors = repository.advertisingDao().loadRewards()
        cachedDescriptors.joinToString(", ") { it.id }

        // Load the assets of the new ads
        val loadResult = assetLoader.collectResults(adApis = processables)
        // Only results whose asset is a TextValue count as loaded.
        val assetableItems = loadResult.filter { it.asset is TextValue }

        // The lambda throws SdkException2 itself, so check's IllegalStateException is never built.
        // On this path nothing is enqueued or saved, and the old ads stay untouched.
        check(assetableItems.isNotEmpty()) { throw SdkException2(SdkException2.ErrorType.ASSETS_FAILED_TO_LOAD, "No assets loaded") }

        // All processed ads are enqueued, including those whose assets failed to load.
        adReporter.enqueueAds(ads = processables)

        // Store the load results of the new ads
        repository.advertisingDao().saveRewards(rewards = loadResult)

        // Find all items from before the fetch that are now missing from the new list.
        val adsToMarkAsOutdated = cachedDescriptors.filter { oldItem ->
            // An item is obsolete if the new list has no entry with the same ID.
            processables.none { newItem -> newItem.id == oldItem.id }
        }
        adsToMarkAsOutdated.joinToString(", ") { it.id }

        if (adsToMarkAsOutdated.isNotEmpty()) {
            // Mark these descriptors as outdated and save them back to the repository.
            adsToMarkAsOutdated.forEach { item -> item.isOutdated = true }
            // Only the outdated items are saved a second time, now flagged.
            repository.advertisingDao().saveRewards(rewards = adsToMarkAsOutdated)
        }

        // Run cleanup
        adStore.cleanAppSheetCache()
    }

    /**
     * Fetches the manifest and maps any failure to an [SdkException].
     */
    suspend fun fetchManifest(trigger: InitTrigger): ManifestDTO {
       // MalformedURLException maps to MALFORMED_URL and any other unexpected failure to
       // INTERNAL_NETWORK_ERROR. An SdkException thrown from one catch clause is not caught by the
       // later ones.
       val manifest = try {
            fetcher.loadManifest(context = context)
        } catch (ex: MalformedURLException) {
            throw SdkException(SdkException.ErrorType.MALFORMED_URL, ex.message)
        } catch (ex: BaseSdkException) {
            // This when has no else, so every BaseSdkException subtype needs a branch here.
            throw when (ex) {
                is BaseSdkException.InternalException -> SdkException(SdkException.ErrorType.INTERNAL_NETWORK_ERROR, ex.message)
                is BaseSdkException.EnumReasonException -> SdkException(SdkException.ErrorType.RESPONSE_SERIALIZATION, ex.message)
                is BaseSdkException.ConfigException -> SdkException(
                    when (ex.message) {
                        "409" -> SdkException.ErrorType.API_KEY_MISMATCH
                        else -> SdkException.ErrorType.UNACCEPTABLE_STATUS_CODE
                    }, ex.message
                )
            }
        } catch (ex: Exception) {
            throw SdkException(SdkException.ErrorType.INTERNAL_NETWORK_ERROR, ex.message)
        }

       // Success is tracked only after loadManifest returned without throwing.
       repository.tracker().track(
           TrackingEvent(
               "manifest_fetch_success",
               hashMapOf("trigger" to trigger.lowerCaseName)
           )
       )

       return manifest
    }

    /**
     * Stores the completed rewards awaiting claim in the database and removes their cached files.
     */
    suspend fun preloadAssets() {
        // Get all items currently ready to be displayed.
        val completedItems = repository.advertisingDao().loadCompletedRewards()
        completedItems.joinToString(", ") { it.value }

        // Returning early avoids an insert call with no rows.
        if (completedItems.isEmpty()) {
            return
        }

        repository.advertisingDao().database.insert(
            *completedItems.map { item -> com.bumptech.glide.d_2.f(item) }.toTypedArray()
        )

        // Cached files are removed only after the rows are inserted.
        adStore.removeRewards(rewards = completedItems)
    }

    /**
     * Records a successful manifest data synchronization by updating the timestamp
     * in the general storage and tracking the event.
     */
    fun recordSyncSuccess(trigger: InitTrigger) {
        // When manifestSyncTimestamp is null, previousSync equals now and the elapsed time is
        // reported as "0". A last sync at 1000000 ms and now at 1060000 ms reports "60000".
        val storageData = generalStorage.read(StorageKey.GENERAL_STORAGE_KEY) ?: GeneralStorageData(0)
        val currentTime = System.currentTimeMillis()
        val previousSync = storageData.manifestSyncTimestamp ?: currentTime

        repository.tracker().track(
            TrackingEvent(
                "manifest_data_sync_success",
                hashMapOf(
                    "trigger" to trigger.lowerCaseName,
                    "time_since_last_change" to (currentTime - previousSync).toString()
                )
            )
        )

        // Update the timestamp in storage
        storageData.manifestSyncTimestamp = currentTime
        // The timestamp is written after tracking, so the event measures the gap to the previous
        // sync.
        generalStorage.write(StorageKey.GENERAL_STORAGE_KEY, storageData)
    }
}
