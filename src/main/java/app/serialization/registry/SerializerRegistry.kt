/*
 * Holds five serializer maps keyed by class. requireSerializer reads only the class map and passes
 * the result, null when absent, to BridgeHelpers.consume.
 */
package app.serialization.registry

import app.bridge.BridgeHelpers
import kotlin.reflect.KClass

class SerializerRegistry(
    @JvmField val classSerializers: Map<KClass<*>, *>,
    @JvmField val polymorphicSerializers: Map<KClass<*>, *>,
    @JvmField val polymorphicDefaults: Map<KClass<*>, *>,
    @JvmField val contextualSerializers: Map<KClass<*>, *>,
    @JvmField val contextualDefaults: Map<KClass<*>, *>
) {
    fun requireSerializer(kClass: KClass<*>, typeArgumentsSerializers: List<*>) {
        BridgeHelpers.consume(classSerializers[kClass])
    }
}
