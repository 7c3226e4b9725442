/*
 * Packs many unrelated helper roles into one class: `kind` picks the role, and the two untyped
 * slots `target` and `holder` hold whatever that role needs. Each constructor sets `kind` and
 * fills the slots, and every later method casts the slots to the types its role expects. A method
 * called on an instance built for a different role fails with ClassCastException. The roles
 * include ad SDK init, reward and listener forwarding, bitmap encode and decode hooks, a cached
 * key digest, keyed write-lock release, header list building, a linked chain builder, a
 * cancellable scheduled task and partner config with a clamped bid adjustment.
 */
package app.mediation

import adevents.ShowListenerFactory
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.g_2
import androidx.lifecycle.n_2
import androidx.lifecycle.s_2
import app.ads4.AppStoreClient
import bitmapdecode.BitmapResource
import bitmapdecode.DecodeCallbacks
import bitmapdecode.DrawableResource
import bitmappool.ArrayPool
import bitmappool.BitmapPool
import chain.Link
import clients.ClientSource
import codec.Key
import codec.Options
import codec.ResourceEncoder
import com.bumptech.glide.load.EncodeStrategy
import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.explorestack.iab.mraid.MraidPlacementType
import com.google.ads.mediation.ironsource.IronSourceMediationAdapter
import com.google.ads.mediation.mintegral.MintegralConstants
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.common.base.Preconditions
import com.ironsource.mediationsdk.logger.IronSourceError
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.SDKInitStatusListener
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.BannerAdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.c_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.`c$c`
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.`c$d`
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.j_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.l_2
import com.smaato.sdk.core.remoteconfig.publisher.Partner
import com.smaato.sdk.core.util.TextUtils
import com.unity3d.ironsourceads.InitListener
import engine.Resource
import factory.InstanceFactory
import http.HeadersBuilder
import imagedecode.HeaderDecodedListener
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicReference
import lookup.LookupMap
import mraid.MraidHost
import mraid.PlacementTypeValue
import objectpool.ObjectPool
import org.json.JSONObject
import pools.FactoryPools
import storage.KeyValueMap
import support.Registry
import sync.ManagedRunnable
import sync.Subscriber
import util.ExceptionCatchingStream
import util.HexUtil
import util.LruCache

class AdWrapper : ResourceEncoder, DecodeCallbacks, InitListener, SDKInitStatusListener, RewardItem, BiddingTokenCallback, com.moloco.sdk.internal.publisher.m_2, c_2, l_2 {

    // Selects which of the roles below this instance plays.
    @JvmField
    var kind:Int = 0

    /**
     * First role-dependent slot, for example the chain head in appendLink, the LruCache in
     * computeDigest, the lock map in releaseLock or the partner name in buildPartner.
     */
    @JvmField
    var target:Any? = null

    /**
     * Second role-dependent slot, for example the chain tail, the object pool for digests, the
     * HeadersBuilder, the WriteLockPool or the listener that Moloco callbacks are forwarded to.
     */
    @JvmField
    var holder:Any? = null

    /**
     * Base constructor that every other constructor chains to; `marker` is ignored, and both slots
     * start null until the caller fills them.
     */
    constructor(kind: Int, marker: Int) {
        this.kind = kind
    }

    /**
     * Takes the arguments in the order kind, target, holder; the overload below takes holder and
     * target first and kind last.
     */
    constructor(kind:Int, target: Any?, holder: Any?) : this(kind, 0) {
        this.target = target
        this.holder = holder
    }

    /**
     * Setting `kind` again repeats what the chained call already stored; the result is the same as
     * the overload above with the slots swapped in the argument list.
     */
    constructor(holder: Any?, target: Any?, kind: Int) : this(kind, 0) {
        this.kind = kind
        this.holder = holder
        this.target = target
    }

    /**
     * Both branches cast `target` and forward the call, so kind 18 behaves like any other kind,
     * and a null target makes this do nothing.
     */
    override fun a() {
        return when (this.kind) {
            18 -> {
                (this.target as c_2?)?.a()
            }

            else -> {
                (this.target as c_2?)?.a()
            }
        }
    }

    /**
     * Needs `holder` to be an ExceptionCatchingStream. If the stream recorded an exception during
     * decoding, the bitmap already produced is handed back to the pool before the exception is
     * rethrown, so it is not lost. With no recorded exception this does nothing.
     */
    override fun onDecodeComplete(bitmap: Bitmap?, pool: BitmapPool) {
        try {
            val exception = (this.holder as ExceptionCatchingStream).exception
            if (exception != null) {
                if (bitmap != null) {
                    pool.put(bitmap)
                }
                throw exception
            }
        } catch (undeclared:Throwable) {
            throw undeclared
        }
    }

    /**
     * Kind 10 stores the MRAID host and fixes the placement type to interstitial.
     */
    constructor(host: MraidHost) : this(10, 0) {
        this.holder = host
        this.target = PlacementTypeValue(MraidPlacementType.INTERSTITIAL)
    }

    /**
     * Kind 9 opens the "odt_storage" preferences in private mode (0) and pairs them with a fresh
     * KeyValueMap.
     */
    constructor(context: Context) : this(9, 0) {
        this.target = context.getSharedPreferences("odt_storage", 0)
        this.holder = KeyValueMap(6)
    }

    /**
     * Kind 20 registers the observer at once; destroy() later passes the same `holder` back to the
     * lifecycle, so the two slots must not be replaced in between.
     */
    constructor(lifecycle: n_2, c1: `c$c`, d1: `c$d`) : this(20, 0) {
        this.target = lifecycle
        val observer = g_2(4, c1, d1)
        this.holder = observer
        lifecycle.a(observer)
    }

    /**
     * Kind 17 keeps the raw listener in `target`, while onAdClicked, onAdHidden, onAdShowSuccess
     * and c() all forward to the factory-built listener in `holder`.
     */
    constructor(listener: BannerAdShowListener, appLifecycleTrackerService: com.moloco.sdk.internal.services.g_2, customUserEventBuilderService: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.i_2, function: Function0<*>, function1: Function0<*>, type: AdFormatType) : this(17, 0) {
        this.target = listener
        this.holder = ShowListenerFactory.create(listener, appLifecycleTrackerService, customUserEventBuilderService, function, function1, type)
    }

    constructor(first:ArrayList<*>, second:ArrayList<*>) : this(16, 0) {
        this.target = first
        this.holder = second
    }

    /**
     * Gives default slots for the kinds built from an int alone; kind 23 leaves both slots null.
     */
    constructor(kind: Int) : this(kind, 0) {
        when (kind) {
            2 -> {
                // Kind 2 is the computeDigest role: the cache is created with 1000, and the pool's
                // InstanceFactory is bound to this instance.
                this.target = LruCache(1000L)
                this.holder = FactoryPools.threadSafe(10, InstanceFactory(this, 28))
            }

            8 -> {
                this.target = AtomicReference<Any?>()
                this.holder = LookupMap(0)
            }

            23 -> {
            }

            // These defaults are the same values buildPartner falls back to.
            25 -> {
                this.target = "SMAATO"
                this.holder = 100.0
            }

            29 -> {
                this.holder = HeadersBuilder(7)
            }

            else -> {
                // Any kind not listed above gets the lock map and lock pool that releaseLock uses.
                this.target = HashMap<String, WriteLock>()
                this.holder = WriteLockPool(0)
            }
        }
    }

    /**
     * Wraps the client and chains to the ClientSource constructor, which already sets kind 3, so
     * the assignment here changes nothing.
     */
    constructor(client:AppStoreClient) : this(ClientSource(client)) { this.kind = 3 }

    constructor(source:ClientSource) : this(3, 0) {
        this.holder = Registry(7)
        this.target = source
    }

    constructor(fragment: Fragment) : this(21, 0) {
        this.holder = fragment
    }

    /**
     * Reads partner or size config from JSON, where the -1 defaults mean "absent" and leave a slot
     * null. For kind 25, {"name":"X"} gives target "X" and holder null, which buildPartner later
     * turns into 100.0. For other kinds, {"small":3} sets only target to 3. An explicit -1 or -1.0
     * in the JSON is treated as absent too.
     */
    constructor(obj: JSONObject, i:Int) : this(i, 0) {
        when (i) {
            25->{
                this.target = obj.optString("name", null)
                if (obj.optDouble("bidAdjustment", -1.0) != -1.0) {
                    this.holder = obj.optDouble("bidAdjustment")
                }
            }
            else ->{
                if (obj.optInt("small", -1) != -1) {
                    this.target = obj.optInt("small")
                }
                if (obj.optInt("mid", -1) != -1) {
                    this.holder = obj.optInt("mid")
                }
            }
        }
    }
    /**
     * Kind 27, with both slots null.
     */
    constructor(): this(27, 0)

    /**
     * The trailing int is ignored; this behaves exactly like the two-argument constructor.
     */
    constructor(runnable: ManagedRunnable, future: ScheduledFuture<*>, i: Int): this(runnable, future)

    /**
     * Kind 28 task handle; Guava checkNotNull throws NullPointerException with the given name when
     * either argument is null.
     */
    constructor(runnable: ManagedRunnable, future: ScheduledFuture<*>) : this(28, 0) {
        this.target = Preconditions.checkNotNull(runnable, "runnable")
        this.holder = Preconditions.checkNotNull(future, "future")
    }

    /**
     * Kind 26 keeps only the subscriber; a null subscriber is rejected at once by checkNotNull.
     */
    constructor(subscriber: Subscriber) : this(26, 0) {
        this.target = Preconditions.checkNotNull(subscriber)
        this.holder = null
    }

    /**
     * Like a(), both branches forward to `target` identically and skip a null target.
     */
    override fun b(internalError: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2) {
        when (this.kind) {
            18 -> {
                (this.target as c_2?)?.b(internalError)
            }

            else -> {
                (this.target as c_2?)?.b(internalError)
            }
        }

    }

    /**
     * Forwards to the kind 17 listener in `holder`.
     */
    override fun c(internalError: com.moloco.sdk.internal.m_2) {
        return (this.holder as com.moloco.sdk.internal.publisher.m_2).c(internalError)
    }

    /**
     * Builds a singly linked chain with `target` as head and `holder` as tail. The first call sets
     * the head, and each call links the previous tail to the new link. For example, appending A
     * and then B leaves target A, A.next B and holder B.
     */
    fun appendLink(link: Link?) {
        if (this.target as Link? == null) {
            this.target = link
        }
        (this.holder as Link?)?.next = link
        this.holder = link
    }

    /**
     * Removes the observer that the kind 20 constructor registered.
     */
    override fun destroy() {
        return (this.target as n_2).c(this.holder as s_2)
    }

    /**
     * Delegates to the encoder in `holder`; the same encoder does the writing in encodeResource.
     */
    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        return (this.holder as ResourceEncoder).getEncodeStrategy(options)
    }

    /**
     * Kind 13 parses the amount string of RewardInfo, so a non-numeric value such as "ten" or an
     * empty string is logged and reported as 0. Every other kind reads PAGRewardItem, whose amount
     * is used as is.
     */
    override fun getAmount():Int {
        return when (this.kind) {
            13-> {
                try {
                    Integer.parseInt((this.target as RewardInfo).rewardAmount)
                }catch (e:Exception) {
                    Log.w(MintegralMediationAdapter.TAG, "Failed to get reward amount.", e)
                    0
                }
            }
            else-> (this.target as PAGRewardItem).rewardAmount
        }
    }

    /**
     * Uses the same split as getAmount: RewardInfo for kind 13 and PAGRewardItem otherwise.
     */
    override fun getType():String {
        return when (this.kind) {
            13-> (this.target as RewardInfo).rewardName
            else-> (this.target as PAGRewardItem).rewardName
        }
    }

    /**
     * Locks on the stream object itself, so this update is ordered with other code that
     * synchronizes on the same stream.
     */
    override fun resetPosition() {
        val stream = this.target as com.bumptech.glide.load.resource.bitmap.a_2
        synchronized(stream) { stream.d = stream.b.size }
    }

    /**
     * The incoming error is ignored; a timeout error is chosen from the creative type instead.
     * Kind 18 reads the type from a banner holder and sends banner errors, while other kinds read
     * the fullscreen holder's `h` and send fullscreen errors. A null type is only logged, so
     * `target` is not notified, and types not listed do nothing.
     */
    override fun i(error: a_2) {
        when (this.kind) {
            18 -> {
                when ((this.holder as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.f_2).creativeType) {
                    j_2.VAST -> {
                        (this.target as c_2?)?.i(a_2.VAST_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
                    }

                    j_2.MRAID -> {
                        (this.target as c_2?)?.i(a_2.MRAID_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
                    }

                    j_2.IMAGE -> {
                        (this.target as c_2?)?.i(a_2.STATIC_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
                    }

                    // The log tag comes from the holder's `n`; the fullscreen branch uses a fixed
                    // tag.
                    null -> {
                        MolocoLogger.error(
                            (this.holder as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.f_2).n,
                            "creativeType is null"
                        )
                    }

                    else -> {
                    }
                }
            }

            else -> {
                when ((this.holder as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j_2).h) {
                    j_2.VAST -> {
                        (this.target as c_2?)?.i(a_2.VAST_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
                    }

                    j_2.MRAID -> {
                        (this.target as c_2?)?.i(a_2.MRAID_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
                    }

                    j_2.IMAGE -> {
                        (this.target as c_2?)?.i(a_2.STATIC_FULLSCREEN_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
                    }

                    null -> {
                        MolocoLogger.error(
                            "AggregatedFullscreenAd",
                            "creativeType is null"
                        )
                    }

                    else -> {
                    }
                }
            }
        }

    }

    /**
     * `data` must be a Resource that holds a BitmapDrawable, or the casts throw. Its bitmap is
     * rewrapped with the pool in `target` so the encoder in `holder` gets a BitmapResource.
     */
    override fun encodeResource(data: Any?, file: File, options: Options): Boolean {
        return  (this.holder as ResourceEncoder).encodeResource(
            BitmapResource(
                ((data as Resource).get() as BitmapDrawable).bitmap,
                this.target as BitmapPool
            ), file, options
        )
    }

    /**
     * Normalises the partner before building it. An empty or null name becomes the default name. A
     * missing bid adjustment becomes 100.0, one above 200 is capped at 200 (250 gives 200.0) and a
     * negative one resets to 100.0 (-5 gives 100.0). A value of 150 passes through unchanged.
     */
    fun buildPartner(): Partner {
        if (TextUtils.isEmpty(this.target as String?)) {
            this.target = "SMAATO"
        }
        if (this.holder as Double? == null) {
            this.holder = 100.0
        } else if ((this.holder as Double?)!! > 200.0) {
            this.holder = 200.0
        } else if ((this.holder as Double?)!! < 0.0) {
            this.holder = 100.0
        }
        return Partner(this.target as String?, (this.holder as Double).toDouble(), null)
    }

    /**
     * Sets the runnable's cancelled flag first, then cancels the future without interrupting a
     * running task; isNotCompleted reads the same flag.
     */
    fun cancelTask() {
        (this.target as ManagedRunnable).isCancelled = true
        (this.holder as ScheduledFuture<*>).cancel(false)
    }

    // Hex-encoded digest of the key, cached per key.
    fun computeDigest(key: Key): String {
        // Only the lookup holds the cache monitor, so two threads that miss on the same key may
        // both compute the digest and both put it.
        var s = synchronized(this.target as LruCache) { return@synchronized (this.target as LruCache).get(key) as String? }
        if (s == null) {
            // The container is borrowed from the pool and returned in the finally block, even if
            // hashing throws.
            val acquired = (this.holder as ObjectPool).acquire()
            com.moloco.sdk.internal.publisher.nativead.e_2.y(acquired)
            val container = acquired as DigestContainer
            try {
                key.updateDiskCacheKey(container.digest)
                val bs = container.digest.digest()
                // DIGEST_CHARS is one shared buffer, so it is filled and copied into a String
                // under its own monitor. Each byte gives two characters, high nibble first. For
                // example, byte -89 masks to 167, so index 167 ushr 4 = 10 and then index 167 and
                // 0xf = 7 are read from HEX_CHARS. The String is built from the whole buffer, so
                // the buffer length must be twice the digest length.
                s = synchronized(HexUtil.DIGEST_CHARS) {
                    var i = 0
                    while (i < bs.size) {
                        val b = bs[i]
                        val i2 = i * 2
                        HexUtil.DIGEST_CHARS[i2] = HexUtil.HEX_CHARS[(b.toInt() and 0xff) ushr 4]
                        HexUtil.DIGEST_CHARS[i2 + 1] = HexUtil.HEX_CHARS[b.toInt() and 0xf]
                        ++i
                    }
                    return@synchronized String(HexUtil.DIGEST_CHARS)
                }
            } finally {
                (this.holder as ObjectPool).release(container)
            }
        }
        // Also runs on a cache hit, storing the value that was just found under the same key
        // again.
        synchronized(this.target as LruCache) {
            (this.target as LruCache).put(key, s)
            return s
        }
    }

    override fun onAdClicked(ad: MolocoAd) {
        return (this.holder as com.moloco.sdk.internal.publisher.m_2).onAdClicked(ad)
    }

    override fun onAdHidden(ad: MolocoAd) {
        return (this.holder as com.moloco.sdk.internal.publisher.m_2).onAdHidden(ad)
    }

    override fun onAdShowSuccess(ad: MolocoAd) {
        return (this.holder as com.moloco.sdk.internal.publisher.m_2).onAdShowSuccess(ad)
    }

    /**
     * Passes the bidding token, possibly null, to the signal callback as success.
     */
    override fun onBiddingTokenCollected(s: String?) {
        return (this.target as SignalCallbacks).onSuccess(s as String?)
    }

    /**
     * Wraps the SDK message in an AdError with code 105, reports only its message to the mediation
     * callback and logs the full error.
     */
    override fun onInitFail(s: String?) {
        val e: AdError = MintegralConstants.createSdkError(105, s)
        (this.target as InitializationCompleteCallback).onInitializationFailed(e.message)
        Log.w(MintegralMediationAdapter.TAG, e.toString())
    }

    override fun onInitFailed(e: IronSourceError) {
        return (this.target as InitializationCompleteCallback).onInitializationFailed(e.errorMessage)
    }

    /**
     * Kind 11 sets the flag IronSourceMediationAdapter.b before reporting success; every other
     * kind reports success directly.
     */
    override fun onInitSuccess() {
        when (this.kind) {
            11 -> {
                IronSourceMediationAdapter.b.set(true)
                (this.target as InitializationCompleteCallback).onInitializationSucceeded()
            }

            else -> return (this.target as InitializationCompleteCallback).onInitializationSucceeded()
        }
    }


    /**
     * Checks that the name is not empty and that the name and the raw value contain only
     * characters 0x20 to 0x7e, so a tab or newline throws. For example, "X-Id\n" fails at index 4.
     * It then replaces any existing header of the same name, ignoring case, and appends the name
     * and the trimmed value.
     */
    fun addHeader(name: String, value: String?) {
        val builder = this.holder as HeadersBuilder
        if (name.isEmpty()) {
            throw IllegalArgumentException("name is empty")
        }
        var length = name.length
        var i = 0
        for (index in 0 until length) {
            val ch = name.get(index)
            if (ch <= '\u001f' || ch >= '\u007f') {
                throw IllegalArgumentException(
                    String.format(
                        Locale.US,
                        "Unexpected char %#04x at %d in header name: %s",
                        ch.code, index,
                        name
                    )
                )
            }
        }
        if (value == null) {
            throw IllegalArgumentException("value == null")
        }
        length = value.length
        for (index in 0 until length) {
            val ch = value.get(index)
            if (ch <= '\u001f' || ch >= '\u007f') {
                throw IllegalArgumentException(
                    String.format(
                        Locale.US,
                        "Unexpected char %#04x at %d in header value: %s",
                        ch.code, index, value
                    )
                )
            }
        }
        // The list stores flat name/value pairs. Removing at i twice drops one pair, and the i -=
        // 2 followed by i += 2 checks the same index again, now holding the next pair.
        while (i < builder.namesAndValues.size) {
            if (name.equals(builder.namesAndValues[i] as String?, ignoreCase = true)) {
                builder.namesAndValues.removeAt(i)
                builder.namesAndValues.removeAt(i)
                i -= 2
            }
            i += 2
        }
        builder.namesAndValues.add(name)
        builder.namesAndValues.add(value.trim())
    }

    /**
     * True only while the runnable has neither started nor been cancelled.
     */
    fun isNotCompleted(): Boolean {
        return !(this.target as ManagedRunnable).hasStarted && !(this.target as ManagedRunnable).isCancelled
    }

    /**
     * With no ArrayPool in `holder`, every call allocates a new array.
     */
    fun getBuffer(size: Int): ByteArray? {
        return if (this.holder as ArrayPool? == null) {
            ByteArray(size)
        } else {
            (this.holder as ArrayPool).get(ByteArray::class.java, size) as ByteArray?
        }
    }

    /**
     * Releases one thread's interest in the lock for `key`. The count and map updates happen under
     * this instance's monitor. For example, with two interested threads, the first release drops
     * the count from 2 to 1 and keeps the entry. The second drops it to 0, removes the entry and
     * checks that the removed object is the same lock.
     */
    @Suppress("UNCHECKED_CAST")
    fun releaseLock(key: String?) {
        val writeLock: WriteLock
        synchronized(this) {
            val found = (this.target as MutableMap<Any?, Any?>)[key]
            com.moloco.sdk.internal.publisher.nativead.e_2.y(found)
            writeLock = found as WriteLock
            val count = writeLock.interestedThreads
            // A count below 1 means more releases than acquisitions for this key.
            if (count < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: $key" + ", interestedThreads: ${writeLock.interestedThreads}"
                )
            }
            writeLock.interestedThreads = count - 1
            if (writeLock.interestedThreads == 0) {
                val removed = (this.target as MutableMap<Any?, Any?>).remove(key) as WriteLock?
                if (removed != writeLock) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: $writeLock" +
                                ", but actually removed: $removed, safeKey: $key"
                    )
                }
                val lockPool = this.holder as WriteLockPool
                synchronized(lockPool.pool) {
                    // Keeps at most 10 idle locks for reuse; extra ones are left for garbage
                    // collection.
                    if (lockPool.pool.size < 10) {
                        lockPool.pool.offer(removed)
                    }
                }
            }
        }
        // The unlock happens after the monitor is left, so the bookkeeping above is finished
        // before another thread can take the lock.
        writeLock.lock.unlock()
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimated(source: ImageDecoder.Source, width: Int, height: Int, options: Options): DrawableResource {
            // Decodes through the platform ImageDecoder with the requested size and options. Only
            // an AnimatedImageDrawable is accepted; any other drawable, such as a still image,
            // raises IOException.
            val drawable = ImageDecoder.decodeDrawable(source, HeaderDecodedListener(width, height, options))
            if (drawable is AnimatedImageDrawable) {
                return DrawableResource(drawable, 2)
            }
            throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
        }
    }
}
