/*
 * Each invoke builds an InitServiceImpl over the shared initialization repository held by
 * InitServices.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.init.InitServiceImpl

internal object InitRequestFactory : Function0<Any> {
    override fun invoke(): Any =
        InitServiceImpl(InitServices.initializationRepository.value)
}
