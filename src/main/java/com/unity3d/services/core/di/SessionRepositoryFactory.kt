/*
 * Wires an AndroidSessionRepository from seven registry lookups: four ByteStringDataSource
 * instances picked by name, a NativeConfiguration value, an a0_2 named "io_dispatcher" and
 * SendDiagnosticEvent.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.AndroidSessionRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import gatewayprotocol.v1.NativeConfigurationOuterClass

import vm.a0_2

internal class SessionRepositoryFactory(
    private val registry: ServicesRegistry
) : () -> SessionRepository {
    /**
     * The four data sources share one class and differ only by name, so reordering these
     * positional arguments would still compile but give each constructor slot the wrong source;
     * "gateway_cache.pb" is also what BoldExperimentHandlerFactory resolves.
     */
    override fun invoke(): SessionRepository = AndroidSessionRepository(
        registry.resolveService(key = ServiceKey("gateway_cache.pb", ByteStringDataSource::class)),
        registry.resolveService(key = ServiceKey("privacy.pb", ByteStringDataSource::class)),
        registry.resolveService(key = ServiceKey("privacy_fsm.pb", ByteStringDataSource::class)),
        registry.resolveService(key = ServiceKey("native_configuration.pb", ByteStringDataSource::class)),
        registry.resolveService(key = ServiceKey("", NativeConfigurationOuterClass.NativeConfiguration::class)),
        registry.resolveService(key = ServiceKey("io_dispatcher", a0_2::class)),
        registry.resolveService(key = ServiceKey("", SendDiagnosticEvent::class))
    )
}
