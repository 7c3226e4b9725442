/*
 * Names are encoded before each lookup or append, and whatever the delegate returns is decoded.
 * Values are also encoded on append, with spaces written as plus signs. Entries come from
 * unwrapping the delegate to a ValueMap and decoding every key and value.
 */
package app.http.headers

import ads.util.unwrap
import io.ktor.http.decodeURLQueryComponent
import io.ktor.http.encodeURLParameter
import stringvalues.ValueMap

/**
 * Exposes decoded names and values over a builder that stores them URL-encoded.
 */
class NormalizedHeaders(@JvmField val delegate: ParameterBuilder) : ParameterBuilder {
    override val caseSensitiveName: Boolean =
        delegate.caseSensitiveName

    override fun getAll(name: String): List<String>? =
        delegate.getAll(name.encodeURLParameter())?.map {
            // Plus decodes back to space, mirroring spaceToPlus in appendAll.
            it.decodeURLQueryComponent(plusIsSpace = true)
        }

    override fun contains(name: String): Boolean =
        delegate.contains(name.encodeURLParameter())

    override fun appendAll(name: String, values: Iterable<String>) {
        delegate.appendAll(name.encodeURLParameter(), values.map { it.encodeURLParameter(spaceToPlus = true) })
    }

    /**
     * If two stored keys decode to the same name, associate keeps only the last one.
     */
    override fun entries(): Set<Map.Entry<String, List<String>>> = (delegate.unwrap() as ValueMap).entries()
        .associate { entry ->
            entry.key.decodeURLQueryComponent() to entry.value.map { it.decodeURLQueryComponent(plusIsSpace = true) }
        }.entries

    override fun isEmpty(): Boolean =
        delegate.isEmpty()

    override fun names(): Set<String> =
        delegate.names().map { it.decodeURLQueryComponent() }.toSet()

    override fun clear() {
        delegate.clear()
    }
}
