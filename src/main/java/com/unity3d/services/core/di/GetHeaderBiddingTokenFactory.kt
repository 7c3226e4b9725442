/*
 * Wraps the BuildHeaderBiddingToken held in the registry in a CommonGetHeaderBiddingToken; that is
 * the type BuildHeaderBiddingTokenFactory produces from its nine dependencies.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.BuildHeaderBiddingToken
import com.unity3d.ads.core.domain.CommonGetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetHeaderBiddingToken

internal class GetHeaderBiddingTokenFactory(
    private val registry: ServicesRegistry
) : () -> GetHeaderBiddingToken {
    override fun invoke(): GetHeaderBiddingToken = CommonGetHeaderBiddingToken(
        registry.resolveService(key = ServiceKey("", BuildHeaderBiddingToken::class))
    )
}
