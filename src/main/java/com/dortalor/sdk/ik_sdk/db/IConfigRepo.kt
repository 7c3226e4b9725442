package com.dortalor.sdk.ik_sdk.db

import com.dortalor.android.sdk.data.db.IKSdkDbDAO
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * The SDK's config repository as the remote-config savers see it: the DAO of the SDK's database.
 */
interface IConfigRepo {
    val localAdSource: IKSdkDbDAO?
}

/** Replaces the stored custom NCL config with [dto]. */
suspend fun IConfigRepo.updateCustomNcl(dto: IKSdkCustomNCLDto): Result<Unit?> =
    coroutineScope { CustomNclConfigSaver(dto).save(this) }

/** Replaces the stored interstitial config of the product with [dto]. */
suspend fun IConfigRepo.updateInterstitialOptimization(dto: IKSdkProdInterDto): Result<Unit?> =
    coroutineScope { InterConfigSaver(dto).save(this) }

/** Replaces the stored reward config with [dto]. */
suspend fun IConfigRepo.saveRewardAction(dto: IKSdkRewardDto): Result<Unit?> =
    coroutineScope { SaveRewardAction(dto)(this) }

/** The reward format's config, null when there is none or the query fails (read off the main thread). */
suspend fun IConfigRepo.getRewardDto(): IKSdkRewardDto? =
    withContext(Dispatchers.IO) { runCatching { localAdSource?.getSDKReward() }.getOrNull() }

/** The reward config of [screen] (its placement), null when the screen has none (read off the main thread). */
suspend fun IConfigRepo.getRewardDetail(screen: String): IKSdkProdRewardDetailDto? =
    withContext(Dispatchers.IO) { runCatching { localAdSource?.getConfigReward() }.getOrNull() }
        ?.data?.firstOrNull { it.screenName == screen }
