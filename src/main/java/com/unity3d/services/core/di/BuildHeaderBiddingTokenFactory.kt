/*
 * Assembles an AndroidBuildHeaderBiddingToken from nine services looked up in the
 * ServicesRegistry, all keyed with the same name, so each lookup is told apart only by its class.
 * The factory holds no state besides the registry reference.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.data.repository.TcfRepository
import com.unity3d.ads.core.domain.AndroidBuildHeaderBiddingToken
import com.unity3d.ads.core.domain.BuildHeaderBiddingToken
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetInitializationData
import com.unity3d.ads.core.domain.GetLimitedSessionToken
import com.unity3d.ads.core.domain.GetSharedDataTimestamps

/**
 * Implements the Kotlin function type () -> BuildHeaderBiddingToken, so an instance can be passed
 * wherever a producer of that type is expected and called like a lambda.
 */
internal class BuildHeaderBiddingTokenFactory(
    private val registry: ServicesRegistry
) : () -> BuildHeaderBiddingToken {
    /**
     * Arguments are positional, so their order must match the constructor's parameter order; the
     * nine lookups run left to right on every invoke, with no caching in this class.
     */
    override fun invoke(): BuildHeaderBiddingToken = AndroidBuildHeaderBiddingToken(
        registry.resolveService(key = ServiceKey("", GetByteStringId::class)),
        registry.resolveService(key = ServiceKey("", GetClientInfo::class)),
        registry.resolveService(key = ServiceKey("", GetSharedDataTimestamps::class)),
        registry.resolveService(key = ServiceKey("", GetLimitedSessionToken::class)),
        registry.resolveService(key = ServiceKey("", GetInitializationData::class)),
        registry.resolveService(key = ServiceKey("", DeviceInfoRepository::class)),
        registry.resolveService(key = ServiceKey("", SessionRepository::class)),
        registry.resolveService(key = ServiceKey("", CampaignRepository::class)),
        registry.resolveService(key = ServiceKey("", TcfRepository::class))
    )
}
