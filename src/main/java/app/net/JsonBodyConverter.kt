/*
 * Holds a kind code and two untyped slots whose contents depend on the constructor: config holders
 * filled from a stored manifest, a channel with a cache factory, a request URL with an adapter, or
 * two counters. Each method casts the slots to the types it expects, so it works only on an
 * instance built with matching contents. convert reads one JSON document from a response body
 * through a Gson reader and a TypeAdapter. It requires that nothing follows that document and
 * always closes the body.
 */
package app.net

import app.ads4.BannerStorage
import app.ads4.ConfigHolder
import app.ads4.ManifestConfig
import app.ads4.ManifestDTO
import app.ads4.PreferenceStore
import app.bridge2.DelegatingAdapter
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import datasource.CacheAwareDataSourceFactory
import ho.r_2
import io.tormera.sdk.va
import java.util.concurrent.atomic.AtomicLong
import app.mediation.AdWrapper
import nn.s0_2
import state.ReleasedState

// kind selects which role the shared primary/secondary slots play
class JsonBodyConverter(
    var kind: Int,
    val primary: Any?,
    val secondary: Any?
) : r_2 {

    /**
     * Kind 5 reads a ManifestConfig from storage and copies its meta and tracker into the two
     * holders. A missing entry sets both holders to null.
     */
    constructor(storage: BannerStorage) : this(5, ConfigHolder(0), ConfigHolder(1)) {
        val manifestConfig = (storage as PreferenceStore).read(va.MANIFEST_STORAGE_KEY) as ManifestConfig?
        setManifest(manifestConfig?.manifest)
    }

    constructor(channel: io.ktor.utils.io.a_2) : this(
        4,
        channel,
        CacheAwareDataSourceFactory.DEFAULT
    )

    constructor(wrapper: AdWrapper) : this(
        0,
        wrapper.target as RequestUrl,
        DelegatingAdapter(wrapper.holder as ReleasedState, 0)
    )

    constructor() : this(2, AtomicLong(), AtomicLong())

    constructor(wrapper: AdWrapper, i: Int) : this(wrapper)

    constructor(i: Int) : this()

    fun setManifest(manifest: ManifestDTO?) {
        (primary as ConfigHolder).value.set(manifest?.meta)
        (secondary as ConfigHolder).value.set(manifest?.config?.tracker)
    }

    fun reset() {
        (primary as AtomicLong).set(0)
        (secondary as AtomicLong).set(0)
    }

    override fun convert(value: s0_2): Any? {
        val reader = (primary as Gson).newJsonReader(value.charStream())
        return try {
            val result = (secondary as TypeAdapter<*>).read(reader)
            // Content after the first value, such as a second object, fails here.
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            result
        } finally {
            value.close()
        }
    }

    override fun toString(): String {
        return when (kind) {
            0 -> "Request{url=" + (primary as RequestUrl) + '}'
            else -> super.toString()
        }
    }
}
