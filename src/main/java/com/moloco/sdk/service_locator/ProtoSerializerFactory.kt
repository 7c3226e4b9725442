/*
 * Each invoke returns a new ProtoSerializer, built with no dependencies.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.proto.ProtoSerializer

internal object ProtoSerializerFactory : Function0<Any> {
    override fun invoke(): Any =
        ProtoSerializer()
}
