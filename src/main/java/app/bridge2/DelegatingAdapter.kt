/*
 * A single class implements many unrelated listener, converter and supplier interfaces, and each
 * instance serves only those interfaces its constructor prepared. Every constructor sets an
 * integer kind and an untyped target, and most methods cast target straight to the type they
 * expect, so calling a method that does not match how the instance was built throws
 * ClassCastException. Ad callbacks either forward to a wrapped Moloco AdShowListener or pick a
 * Pangle renderer type by kind. Other kinds cover stream-to-file encoding, drawable transcoding,
 * gRPC request starts, WorkManager scheduling, error-report logging, Hilt component creation and
 * header printing. The companion decodes base64 image data URLs.
 */
package app.bridge2

import android.content.res.Resources
import android.util.Base64
import android.util.Log

import androidx.work.BackoffPolicy
import androidx.work.NetworkType

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.fyber.inneractive.sdk.external.InneractiveAdRequest
import com.fyber.inneractive.sdk.external.InneractiveInfrastructureError
import com.fyber.marketplace.fairbid.bridge.MarketplaceAdLoadError
import com.google.ads.mediation.facebook.rtb.FacebookRtbNativeAd
import com.google.ads.mediation.pangle.PangleConstants
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.ads.mediation.pangle.renderer.PangleAppOpenAd
import com.google.ads.mediation.pangle.renderer.PangleInterstitialAd
import com.google.ads.mediation.pangle.renderer.PangleNativeAd
import com.google.ads.mediation.pangle.renderer.PangleRewardedAd
import com.google.common.io.BaseEncoding
import com.moloco.sdk.acm.eventprocessing.DBRequestWorker
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import com.music.mp3.audio.musicplayer.ShowCaseApplication
import com.music.mp3.audio.musicplayer.DaggerShowCaseApplication_HiltComponents_SingletonC
import com.music.mp3.audio.musicplayer.AppSingletonComponent
import com.smaato.sdk.core.errorreport.ErrorReporter
import com.smaato.sdk.core.log.LogDomain
import com.smaato.sdk.core.network.Call
import com.smaato.sdk.core.network.Callback
import com.smaato.sdk.core.network.Response

import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.Preconditions

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit

import kotlin.Pair

import org.json.JSONObject

import app.network.grpc.ExecutorFactory
import app.network.grpc.MethodDefinition
import app.network.grpc.RequestCallback

import app.network.stream.ClientStream
import app.network.stream.StreamState

import app.ads4.ContractMarker

import app.ads4.RewardManager
import app.ads4.NetworkMonitor2
import app.ads4.AdRepository2
import app.ads4.AdConfig
import app.ads4.AdRequestConfig
import app.ads4.AdSessionStore
import app.ads4.AppStoreClient
import app.ads4.ClaimRewardUseCase
import app.ads4.LogConfig

import app.mediation.AdWrapper
import app.mediation.AdapterLink

import app.bridge.BridgeHelpers

import app.callback.EventCallback
import app.drawable.LazyDrawableResource
import app.engine.Resource
import app.handler.EventHandler
import app.http.HeadersBuilder
import app.load.Encoder
import app.load.Options
import app.marketplace.LoadedState
import app.marketplace.MarketplaceLoader
import app.pool.ArrayPool
import app.support.DataAgeChecker
import app.support.TaskCloseable
import app.support.TraceSupport
import app.transcode.ResourceTranscoder
import app.work.WorkScheduler

/**
 * Only the callbacks in onAdClicked, onAdDismissed and onAdShowed branch on kind; every other
 * override trusts that target already holds the right type.
 */
class DelegatingAdapter : ByteArrayConverter,
    Encoder,
    ResourceTranscoder,
    EventHandler,
    com.fyber.inneractive.sdk.interfaces.a_2,
    MediaViewListener,
    EventCallback,
    PAGAppOpenAdInteractionListener,
    PAGInterstitialAdInteractionListener,
    PAGNativeAdInteractionListener,
    PAGRewardedAdInteractionListener,
    AdShowListener,
    ComponentSupplier,
    Callback,
    ContractMarker {
    // Selects which behaviour the shared methods apply to [target]
    @JvmField
    var kind = 0

    /**
     * The runtime type depends on the constructor: Resources for kind 4, a names-and-values array
     * for 27, a Boolean or null for 22, ExecutorFactory for 28, ClaimRewardUseCase for 29, an f_2
     * config for 17.
     */
    @JvmField
    var target: Any? = null

    /**
     * Target stays null here, so only methods that tolerate a null target, such as the Moloco
     * forwards, transcode and convert, can be used.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * For the Pangle callbacks kind 11 means app-open, 12 interstitial, 13 native, and any other
     * value is treated as rewarded.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun getDataClass(): Class<*> = InputStream::class.java

    /**
     * The cast is to a nullable AdShowListener, so a null target drops the event silently, while a
     * non-null target of another type throws.
     */
    override fun onAdClicked(molocoAd: MolocoAd) {
        val adapter = target as AdShowListener?
        adapter?.onAdClicked(molocoAd)
    }

    /**
     * Builds a LoadedState from the unit controller and the spot's session, stores it, then reads
     * it back from the same holder and dispatches it; the store must come first or the holder
     * would dispatch its previous state.
     */
    override fun a(request: InneractiveAdRequest?) {
        val adapter = target as MarketplaceLoader
        val stateHolder = adapter.stateHolder
        val spot = adapter.spot as com.fyber.inneractive.sdk.flow.k_2
        val session = spot.c
        val controller = adapter.unitController
        stateHolder.current = LoadedState(controller, session)

        val adapter2 = target as MarketplaceLoader
        val holder = adapter2.stateHolder
        val state = holder.current
        holder.dispatch(state)
    }

    /**
     * Each branch uses a safe call on the renderer's i field, so a renderer without it ignores the
     * click.
     */
    override fun onAdClicked() {
        when (kind) {
            11 -> (target as PangleAppOpenAd).i?.reportAdClicked()
            12 -> (target as PangleInterstitialAd).i?.reportAdClicked()
            13 -> (target as PangleNativeAd).i?.reportAdClicked()
            else -> (target as PangleRewardedAd).i?.reportAdClicked()
        }
    }

    /**
     * Kind 17 is the only pairing schedulePeriodicRequest can work with, since that method casts
     * target to f_2.
     */
    constructor(initConfig: com.moloco.sdk.acm.f_2) {
        this.kind = 17
        target = initConfig
    }

    constructor(dataAgeChecker: DataAgeChecker) {
        kind = 16
        target = dataAgeChecker
    }

    /**
     * The error argument is not inspected; every infrastructure error reaches the load listener as
     * FAILED_TO_LOAD_AD.
     */
    override fun a(error: InneractiveInfrastructureError?) {
        val loader = (target as MarketplaceLoader).loadListener
        loader.onAdLoadFailed(MarketplaceAdLoadError.FAILED_TO_LOAD_AD)
    }

    /**
     * The use case receives its arguments in its own order (monitor, repository, reward manager,
     * store client, config, request config, session store) plus a fresh LogConfig.
     */
    constructor(
        networkMonitor: NetworkMonitor2,
        rewardManager: RewardManager?,
        adRepository: AdRepository2,
        adRequestConfig: AdRequestConfig?,
        sessionStore: AdSessionStore?,
        appStoreClient: AppStoreClient?,
        adConfig: AdConfig?
    ) {
        this.kind = 29
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c_2.l(ClaimRewardUseCase::class.java)
        val logConfig = LogConfig()
        target = ClaimRewardUseCase(
            networkMonitor,
            adRepository,
            rewardManager,
            appStoreClient,
            adConfig,
            adRequestConfig,
            sessionStore,
            logConfig
        )
    }

    /**
     * Kind 28 pairs with dispatchDefinition, which casts target to ExecutorFactory.
     */
    constructor() {
        kind = 28
        target = ExecutorFactory()
    }

    /**
     * Target becomes an AdapterLink around this instance, not the argument passed in.
     */
    constructor(targetObj: Any?) {
        kind = 2
        target = AdapterLink(this)
    }

    /**
     * Delegating to the single-argument constructor means target holds the copied names-and-values
     * array that toString prints.
     */
    constructor(headersBuilder: HeadersBuilder, count: Int) : this(headersBuilder) {
        kind = 27
    }

    constructor(resources: Resources?) {
        kind = 4
        target = resources
    }

    /**
     * toTypedArray builds a new array, so later changes to the builder's list do not reach this
     * instance.
     */
    constructor(headersBuilder: HeadersBuilder) {
        kind = 27
        target = headersBuilder.namesAndValues.toTypedArray()
    }

    /**
     * Target is set only when the key exists, so a JSON object without soundOn leaves it null
     * rather than false.
     */
    constructor(json: JSONObject) {
        kind = 22
        if (json.has("soundOn")) {
            target = json.optBoolean("soundOn")
        }
    }

    /**
     * Delegates to the (target, kind) constructor with 25, so kind is already 25 before the body
     * assigns it again.
     */
    constructor(channelBuilder: io.grpc.okhttp.b_2?) : this(channelBuilder, 25) {
        kind = 25
    }

    /**
     * Builds a connected-network constraint, copies the config's url and client fields into work
     * input data, and enqueues a request for DBRequestWorker with exponential backoff.
     */
    fun schedulePeriodicRequest() {
        val networkTypeConstraints = androidx.work.d_2().let {
            it.a = NetworkType.CONNECTED
            it.a()
        }

        val initConfig = target as com.moloco.sdk.acm.f_2
        val map = mapOf(
            "url" to initConfig.b,
            "AppKey" to initConfig.e.get("AppKey"),
            "AppBundle" to initConfig.e.get("AppBundle"),
            "AppVersion" to initConfig.e.get("AppVersion"),
            "OS" to initConfig.e.get("OS"),
            "osv" to initConfig.e.get("osv"),
            "SdkVersion" to initConfig.e.get("SdkVersion"),
            "Mediator" to initConfig.e.get("Mediator")
        )
        // If building the input data throws, the map is logged and the method returns without
        // enqueuing anything.
        val data = try {
            val put = arrayOf(*map.entries.map { Pair(it.key, it.value) }.toTypedArray())

            val dataBuilder = androidx.work.g_2()
            for (i in put) {
                dataBuilder.b(i.first, i.second)
            }
            dataBuilder.a()
        } catch (e: Exception) {
            Log.e("DBPeriodicRequest", "${e.message}. Data: $map")
            null
        } ?: return

        val workRequest = androidx.work.v_2(DBRequestWorker::class.java)
        workRequest.c.constraints = networkTypeConstraints
        val withData = workRequest.b(data)
        val timeUnit = TimeUnit.MILLISECONDS
        withData.a = true
        val spec = withData.c
        spec.backoffPolicy = BackoffPolicy.EXPONENTIAL
        // toMillis on MILLISECONDS returns its argument unchanged, so the initial backoff delay is
        // 10000 ms, ten seconds.
        spec.setBackoffDelayDuration(timeUnit.toMillis(10000L))
        val build = withData.a()

        // The scheduler instance comes from the config's c field, read again through a fresh cast
        // of target.
        WorkScheduler.getInstance((target as com.moloco.sdk.acm.f_2).c).enqueue(build)
    }

    /**
     * Ordinal 0 gives port 443 and ordinal 1 gives 80; any further enum constant raises an
     * AssertionError naming that constant.
     */
    override fun getDefaultPort(): Int {
        val negotiationType = (target as io.grpc.okhttp.b_2).g
        return when (negotiationType.ordinal) {
            0 -> {
                443
            }
            1 -> {
                80
            }
            else -> {
                throw AssertionError(negotiationType.toString() + " not handled")
            }
        }
    }

    /**
     * The stream reads the given array directly, and a null array makes ByteArrayInputStream throw
     * NullPointerException.
     */
    override fun convert(bytes: ByteArray?): Any {
        return ByteArrayInputStream(bytes)
    }

    /**
     * The definition goes to the factory's create, and whatever it returns is handed to
     * BridgeHelpers.requireNull.
     */
    fun dispatchDefinition(definition: MethodDefinition) {
        definition.let { BridgeHelpers.requireNull((target as ExecutorFactory).create(it)) }
    }

    /**
     * Each call builds a new ApplicationContextModule from the ShowCaseApplication target and
     * returns a new AppSingletonComponent; checkBuilderRequirement throws if the module field were
     * left unset.
     */
    override fun get(): Any {
        val builder = DaggerShowCaseApplication_HiltComponents_SingletonC.builder()
        val module = ApplicationContextModule(target as ShowCaseApplication)
        builder.applicationContextModule = Preconditions.checkNotNull(module)
        Preconditions.checkBuilderRequirement(builder.applicationContextModule, ApplicationContextModule::class.java)
        return AppSingletonComponent(builder.applicationContextModule)
    }

    /**
     * For method "pkg.Svc/Call" and body bytes 1, 2, 3 the path becomes "/pkg.Svc/Call?AQID" and
     * usesGet is set; without a body the path is just "/pkg.Svc/Call". The trace task is closed on
     * both success and failure.
     */
    fun sendRequest(requestCallback: RequestCallback?, body: ByteArray?) {
        TraceSupport.beginTask()
        val cleanupAction = TaskCloseable.INSTANCE
        try {
            val requestPath = buildString {
                append("/")
                append((target as ClientStream).method.fullName)
            }
            // A body is sent inside the query string
            val path = if (body != null) {
                (target as ClientStream).usesGet = true
                requestPath + "?" + BaseEncoding.base64().encode(body)
            } else {
                requestPath
            }

            // Starting the stream while holding the transport state's lock keeps the start from
            // interleaving with other code that takes the same lock.
            synchronized((target as ClientStream).transportState.lock) {
                StreamState.start((target as ClientStream).transportState, requestCallback, path)
            }
        } catch (t: Throwable) {
            try {
                cleanupAction.close()
            } catch (t2: Throwable) {
                // A failure while closing the trace task is attached to the original throwable, so
                // the first error is what propagates.
                t.addSuppressed(t2)
            }
            throw t
        }
        cleanupAction.close()
    }

    override fun encode(t: Any?, file: File?, options: Options?): Boolean {
        val data = t as InputStream?
        var success = false
        // A 64 KiB (65536-byte) array is borrowed from the pool and must be returned in finally,
        // whether the copy succeeds or fails.
        val buffer = (target as ArrayPool).get(
            ByteArray::class.java,
            65536
        ) as ByteArray
        var byteWriter: FileOutputStream? = null
        try {
            byteWriter = FileOutputStream(file)
            while (true) {
                // A null input stream raises NullPointerException here, which the IOException
                // handler does not catch; finally still closes the file and returns the buffer.
                val read = data!!.read(buffer)
                if (read == -1) {
                    break
                }
                byteWriter.write(buffer, 0, read)
            }
            // Closing inside the try means a failed flush on close counts as failure; the second
            // close in finally then has no effect.
            byteWriter.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }

        } finally {
            try {
                byteWriter?.close()
            } catch (_: IOException) {
            }
            (target as ArrayPool).put(buffer) // put back
        }
        // True only when every byte was copied and the file closed without an IOException.
        return success
    }

    /**
     * A non-null resource is wrapped lazily with the stored Resources, which may be null; a null
     * input yields null.
     */
    override fun transcode(t: Resource?, options: Options?): Resource? {
        val resources = target as Resources?
        return if (t != null) {
            LazyDrawableResource(resources, t)
        } else {
            null
        }
    }

    override fun onAdDismissed() {
        when (kind) {
            11 -> {
                (target as PangleAppOpenAd).i?.onAdClosed()
            }
            12 -> {
                (target as PangleInterstitialAd).i?.onAdClosed()
            }
            // Native ads (kind 13) take no action on dismissal.
            13 -> {
            }
            else -> {
                (target as PangleRewardedAd).i?.onAdClosed()
            }
        }
    }

    override fun onAdHidden(molocoAd: MolocoAd) {
        val o = target as AdShowListener?
        o?.onAdHidden(molocoAd)
    }

    override fun onAdShowFailed(molocoAdError: MolocoAdError) {
        val o = target as AdShowListener?
        o?.onAdShowFailed(molocoAdError)
    }

    override fun onAdShowSuccess(molocoAd: MolocoAd) {
        val o = target as AdShowListener?
        o?.onAdShowSuccess(molocoAd)
    }

    /**
     * Full-screen formats report opened and then an impression, while native (kind 13) reports
     * only the impression.
     */
    override fun onAdShowed() {
        when (kind) {
            11 -> {
                ((target as PangleAppOpenAd).let {
                    it.i?.onAdOpened()
                    it.i?.reportAdImpression()
                })
            }
            12 -> {
                ((target as PangleInterstitialAd).let {
                    it.i?.onAdOpened()
                    it.i?.reportAdImpression()
                })
            }
            13 -> {
                (target as PangleNativeAd).i?.reportAdImpression()
            }
            else -> {
                ((target as PangleRewardedAd).let {
                    it.i?.onAdOpened()
                    it.i?.reportAdImpression()
                })
            }
        }
    }

    /**
     * Video completion is forwarded only when the ad's f field is non-null.
     */
    override fun onComplete(view: MediaView?) {
        (target as FacebookRtbNativeAd).apply {
            if (f != null) {
                f.onVideoComplete()
            }
        }
    }

    override fun onEnterFullscreen(view: MediaView?) = Unit

    override fun onExitFullscreen(view: MediaView?) = Unit

    override fun onFailure(call: Call?, exception: Exception?) {
        (target as ErrorReporter)
            .logger
            .error(
                LogDomain.UNIFIED_BIDDING,
                "Error report request failed: %s",
                exception
            )
    }

    override fun onFullscreenBackground(view: MediaView?) = Unit

    override fun onFullscreenForeground(view: MediaView?) = Unit

    override fun onPause(view: MediaView?) = Unit

    override fun onPlay(view: MediaView?) = Unit

    /**
     * Any 2xx code, for example 204, is logged at debug as accepted; anything else, such as 302 or
     * 500, is logged as an error with the code.
     */
    override fun onResponse(call: Call?, response: Response) {
        val responseCode = response.responseCode()
        if (responseCode in 200..299) {
            (target as ErrorReporter)
                .logger
                .debug(
                    LogDomain.UNIFIED_BIDDING,
                    "Error report request has been accepted by server"
                )
        } else {
            (target as ErrorReporter)
                .logger
                .error(
                    LogDomain.UNIFIED_BIDDING,
                    "Error report request has not been accepted, response code: %d",
                    responseCode
                )
        }
    }

    override fun onUserEarnedReward(item: PAGRewardItem?) {
        // The reward item is wrapped with this instance and the number 15 before it reaches the
        // rewarded renderer's i field.
        val adRef = AdWrapper(this, item, 15)
        (target as PangleRewardedAd).i?.onUserEarnedReward(adRef)
    }

    /**
     * Reward failures are only logged through the Pangle tag; no listener is informed.
     */
    override fun onUserEarnedRewardFail(code: Int, message: String?) {
        val error = PangleConstants.createSdkError(
            code,
            String.format("Failed to reward user: %s", message)
        )
        Log.d(PangleMediationAdapter.TAG, error.toString())
    }

    override fun onVolumeChange(view: MediaView?, volume: Float) = Unit

    /**
     * With array ["Accept","json","Host","x"] the result is "Accept: json\nHost: x\n"; size/2
     * rounds down, so for an odd length the last name is left out. Other kinds use
     * Object.toString.
     */
    override fun toString(): String {
        return when (kind) {
            27 -> {
                // Alternating names and values, one "name: value" pair per line
                val builder = StringBuilder()
                for (i in 0 until (target as Array<*>).size / 2) {
                    builder.append(if (i * 2 in (target as Array<*>).indices) (target as Array<*>)[i * 2] else null)
                        .append(": ")
                        .append(if (i * 2 + 1 in (target as Array<*>).indices) (target as Array<*>)[i * 2 + 1] else null)
                        .append("\n")
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun decodeDataUrl(s: String): ByteArrayInputStream {
            if (!s.startsWith("data:image")) {
                throw IllegalArgumentException("Not a valid image data URL.")
            }
            var commaIndex = s.indexOf(',')
            if (commaIndex == -1) {
                throw IllegalArgumentException("Missing comma in data URL.")
            }
            // Only the text before the first comma is checked, so the ;base64 marker must end the
            // header directly.
            if (!s.substring(0, commaIndex).endsWith(";base64")) {
                throw IllegalArgumentException("Not a base64 image data URL.")
            }
            // Moving past the comma makes decoding start at the first payload character.
            commaIndex++
            val bytes = Base64.decode(s.substring(commaIndex), 0)
            return ByteArrayInputStream(bytes)
        }
    }
}
