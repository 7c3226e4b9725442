/*
 * Wraps one value and chooses behaviour by an integer type: sorting with a comparator, building an
 * installation-id result, reading meta from a cache or holder, converting a response body to an
 * Optional, or opening a file channel. Each method casts value to the type it needs, so calling a
 * method that does not match how the instance was built throws ClassCastException.
 */
package app.ads4

import android.os.ParcelFileDescriptor
import com.google.firebase.inappmessaging.internal.InstallationIdResult
import com.google.firebase.installations.InstallationTokenResult
import com.google.gson.GsonBuilder
import converter.BodyConverter
import http.ResponseContent
import io.tormera.sdk.AssetStateJsonAdapter
import pool.ConnectionPoolState
import reactive.Transform
import tasks.TaskScheduler
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.Collections
import java.util.Comparator
import java.util.Optional
import java.util.concurrent.TimeUnit

// Combines several small adapters; [type] selects which behaviour applies to [value].
class ValueAdapter : CommonParams, Transform, org.chromium.net.c_2, BodyConverter {
    var type: Int
    val value: Any

    constructor(value: Any, type: Int) {
        this.type = type
        this.value = value
    }

    /**
     * Delegates to the pool constructor, so type ends up as 7.
     */
    constructor(unit: TimeUnit) : this(ConnectionPoolState(TaskScheduler.shared, unit))

    constructor(type: Int) {
        this.type = type
        // Any type other than 7 gets a Gson instance that reads BaseResult through
        // AssetStateJsonAdapter; type 7 gets a pool that uses minutes.
        if (type != 7) {
            value = GsonBuilder().registerTypeAdapter(BaseResult::class.java, AssetStateJsonAdapter()).create()
        } else {
            value = ConnectionPoolState(TaskScheduler.shared, TimeUnit.MINUTES)
        }
    }

    constructor(metaCache: MetaCache) {
        type = 0
        value = metaCache
    }

    /** Holds the manifest's meta ([ConfigHolder] of kind 0). */
    constructor(metaHolder: ConfigHolder) {
        type = 2
        value = metaHolder
    }

    constructor(delegate: ValueAdapter) {
        type = 1
        value = delegate
    }

    constructor(pool: ConnectionPoolState) {
        type = 7
        value = pool
    }

    fun isEnabled(): Boolean {
        // Requires a MetaCache value; with no meta yet, this reports false.
        return currentMeta()?.enabled ?: false
    }

    override fun apply(input: Any?): Any? {
        when (type) {
            3 -> {
                val values = input as Array<*>
                // Exactly two entries are needed: index 0 holds the id string and index 1 holds
                // the token result.
                if (values.size != 2) {
                    throw IllegalArgumentException("Array of size 2 expected but got " + values.size)
                }
                return InstallationIdResult.create(values[0] as String, values[1] as InstallationTokenResult)
            }
            else -> {
                // Sorts the caller's list in place, using value as the comparator, and returns
                // that same list.
                val list = input as MutableList<Any?>
                Collections.sort(list, value as Comparator<Any?>)
                return list
            }
        }
    }

    fun isAllowed(): Boolean {
        // Unlike isEnabled, missing meta counts as allowed.
        return currentMeta()?.allowed ?: true
    }

    /** The last synced manifest's meta, null before a manifest is known. */
    fun getCurrentState(): MetaDTO? {
        return (value as ConfigHolder).get() as MetaDTO?
    }

    fun currentMeta(): Meta? {
        return (value as MetaCache).get() as Meta?
    }

    override fun convert(input: Any?): Any? {
        val body = input as ResponseContent
        // A null result from the wrapped converter becomes an empty Optional rather than null.
        return Optional.ofNullable((value as BodyConverter).convert(body))
    }

    @Throws(IOException::class)
    fun d(): FileChannel {
        when (type) {
            8 -> return FileInputStream(value as File).channel
            else -> {
                val descriptor = value as ParcelFileDescriptor
                // statSize is -1 when the descriptor is not a file; the descriptor is closed
                // before throwing, so it is not left open.
                if (descriptor.statSize == -1L) {
                    descriptor.close()
                    throw IllegalArgumentException("Not a file: $descriptor")
                }
                // Closing the returned channel's stream also closes the descriptor.
                return ParcelFileDescriptor.AutoCloseInputStream(descriptor).channel
            }
        }
    }
}
