/*
 * Bundles many small tasks into one Runnable. The type code chosen at construction picks a branch
 * in run, and that branch casts the three stored references to the types it needs. Most codes from
 * 0 to 12 forward to a callback or service call, and type 2 runs a Callable, then posts its result
 * back through a type-1 instance on a Handler. Type 13 opens and configures a transport socket,
 * and any other code runs one outlier-detection pass over endpoint trackers. A reference of the
 * wrong type fails with a ClassCastException only when run executes, not at construction.
 */
package dispatch

import android.content.ComponentName
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.IBinder
import android.view.View

import certs.SecurityInfo

import com.explorestack.iab.CacheControl
import com.google.common.base.Preconditions
import com.google.common.collect.ImmutableList

import consumer.ValueConsumer

import errors.AdError

import fontcallback.FontRetrievalCallback

import framing.FrameReader

import io.grpc.ChannelLogger.ChannelLogLevel
import io.grpc.ConnectivityState
import io.grpc.SecurityLevel
import io.grpc.StatusException
import io.grpc.okhttp.internal.framed.ErrorCode

import java.net.InetSocketAddress
import java.net.Socket
import java.util.ArrayList
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicLong
import java.util.logging.Level

import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession

import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

import outlier.EndpointTracker
import outlier.OutlierAlgorithm
import outlier.OutlierConfig
import outlier.OutlierDetector

import processing.TaskProcessor
import processing.TaskToken

import rpc.AttributeSetBuilder
import rpc.CallListener
import rpc.ChannelLog
import rpc.GsonHolder
import rpc.Headers
import rpc.Picker
import rpc.QueuedTask
import rpc.SecurityLogging
import rpc.TaskSynchronizer
import rpc.TlsDetails
import rpc.TransportAttributes

import rpcinternal.ChannelHelper
import rpcinternal.PendingCall
import rpcinternal.PendingListener
import rpcinternal.SecurityAttributes
import rpcinternal.TimeSource
import rpcinternal.UriUtils

import service.ServiceBinder

import streams.Streams

import support.TaskRunner

import transport.ClientTransport
import transport.PlaceholderSource
import transport.SocketWriter
import transport.TlsSockets

import typeface.FontCallbackHolder

import vastload.VastAdRequest

import views.ViewController

/** Stores references to objects used in method calls or async callbacks; [type] selects the task that [run] performs. */
class DispatchRunnable : Runnable {
    /**
     * Selects the branch in run: codes 0 through 13 have their own branches, and any other value,
     * negative ones included, runs the outlier-detection pass.
     */
    val type: Int

    /**
     * What target, argument and owner hold depends on type; in type 2, for example, target is the
     * Callable, argument the consumer and owner the Handler.
     */
    val target: Any?
    val argument: Any?
    val owner: Any?

    constructor(context: Context?, uri: String?, activity: Runnable?) {
        // This constructor always yields type 6: the context becomes target, the uri becomes
        // argument and the runnable becomes owner.
        this.type = 6
        this.target = context
        this.argument = uri
        this.owner = activity
    }

    /**
     * General form, with owner as the first parameter rather than following the field order.
     */
    constructor(owner: Any?, type: Int, target: Any?, argument: Any?) {
        this.type = type
        this.owner = owner
        this.target = target
        this.argument = argument
    }

    /**
     * Always yields type 3, so run passes token and extras to processor.startTask.
     */
    constructor(processor: TaskProcessor, token: TaskToken?, extras: com.fyber.a_2?) {
        this.type = 3
        this.target = processor
        this.argument = token
        this.owner = extras
    }

    override fun run() {
        when (type) {
            // Nothing happens when the holder's callback is null.
            0 -> ((target as FontCallbackHolder).callback as FontRetrievalCallback?)?.onFontRetrieved(argument as Typeface?)
            1 -> (target as ValueConsumer<Any?>).accept(argument)
            // The Callable runs on whatever thread executes this runnable; only the delivery of
            // its result moves to the Handler's thread.
            2 -> {
                var result: Any? = null
                try {
                    // Only Exception is caught, so an Error thrown by call() escapes and nothing
                    // is posted.
                    result = (target as Callable<*>).call()
                } catch (throwable: Exception) {
                    // A failed call delivers null to the consumer.
                }
                (owner as Handler).post(DispatchRunnable(this, 1, argument as ValueConsumer<Any?>?, result))
            }
            3 -> (target as TaskProcessor).startTask(argument as TaskToken?, owner as com.fyber.a_2?)
            4 -> (owner as ServiceBinder).onConnected(target as ComponentName?, argument as IBinder?)
            5 -> {
                (owner as ViewController).bind(target as View?)
                (argument as Runnable?)?.run()
            }
            // The prepared uri runs in the context first, and the owner runnable, when present, is
            // scheduled only after that call returns.
            6 -> {
                TaskRunner.execute(target as Context?, TaskRunner.prepare(argument as String?))
                (owner as Runnable?)?.let { TaskRunner.schedule(it) }
            }
            // The measurer, when present, always gets the original error, and it gets it before
            // the listener is told.
            7 -> {
                (owner as VastAdRequest).adMeasurer?.onError(target as AdError?)
                (argument as io.bidmachine.ads.networks.vast.c_2?)?.let { listener ->
                    val bVastAd = owner as VastAdRequest
                    // The error is rewrapped only for PartialLoad caching when the ad was
                    // displayed but never finished loading; any other mode, or a PartialLoad that
                    // did load, passes the original error unchanged.
                    if (bVastAd.cacheControl == CacheControl.PartialLoad && bVastAd.displayed.get() && !bVastAd.loaded.get()) {
                        // The new error has code 6 and a message that embeds the cache mode and
                        // the original error.
                        listener.onVastLoadFailed(bVastAd, AdError(6, String.format(
                            "%s load failed after display - %s", bVastAd.cacheControl, target as AdError?
                        )))
                    } else {
                        listener.onVastLoadFailed(bVastAd, target as AdError?)
                    }
                }
            }
            8 -> {
                (target as io.bidmachine.ads.networks.vast.e_2?)?.onVastShowFailed(owner as VastAdRequest?, argument as AdError?)
            }
            9 -> (owner as TaskSynchronizer).execute(target as QueuedTask?)
            10 -> (owner as PendingCall).realCall.start(target as CallListener?, argument as Headers?)
            // Here argument, the headers, is passed first and target second, the reverse of the
            // order most branches use.
            11 -> (owner as PendingListener).listener.onClose(argument as Headers?, target as GsonHolder?)
            // Only a helper identical to channel.x may apply its update; updates from any other
            // helper are dropped.
            12 -> {
                (owner as ChannelHelper).let { helper ->
                    if (helper === helper.channel.x) {
                        // The picker is stored and passed to E.i even for SHUTDOWN; only the INFO
                        // log and the r.c call are skipped in that state.
                        helper.channel.y = target as Picker?
                        helper.channel.E.i(target as Picker?)
                        val newState = (argument as ConnectivityState?)
                        if (newState != ConnectivityState.SHUTDOWN) {
                            (owner as ChannelHelper).channel.N.b(
                                ChannelLogLevel.INFO,
                                "Entering {0} state with picker: {1}",
                                newState, target as Picker?
                            )
                            (owner as ChannelHelper).channel.r.c(argument as ConnectivityState?)
                        }
                    }
                }
            }
            13 -> {
                // Blocks until the latch is counted down; on interruption the interrupt flag is
                // restored and connection setup continues anyway.
                try {
                    (target as CountDownLatch).await()
                } catch (ie: InterruptedException) {
                    Thread.currentThread().interrupt()
                }
                // sc and s stay null until setup reaches them, and s stays null for plaintext
                // connections.
                var sc: Socket? = null
                // Starts as a buffered placeholder so that the finally block always has a source
                // to wrap, even when socket setup fails.
                var source = Streams.buffer(PlaceholderSource())
                var s: SSLSession? = null

                try {
                    // Connects directly when no proxy is configured; a proxy is accepted only when
                    // its address is an InetSocketAddress.
                    sc = if ((owner as ClientTransport).proxyParameters == null) {
                        (owner as ClientTransport).socketFactory.createSocket(
                            (owner as ClientTransport).address.address,
                            (owner as ClientTransport).address.port
                        )
                    } else if ((owner as ClientTransport).proxyParameters.proxyAddress is InetSocketAddress) {
                        ClientTransport.createProxiedSocket(
                            owner as ClientTransport,
                            (owner as ClientTransport).proxyParameters.destination,
                            ((owner as ClientTransport).proxyParameters.proxyAddress as InetSocketAddress),
                            (owner as ClientTransport).proxyParameters.user,
                            (owner as ClientTransport).proxyParameters.credential
                        )
                    } else {
                        // Caught by the StatusException handler below, so the transport closes
                        // with this status.
                        throw StatusException(
                            GsonHolder.failure.withMessage(
                                "Unsupported SocketAddress implementation "
                                        + (owner as ClientTransport).proxyParameters.proxyAddress.javaClass
                            )
                        )
                    }
                    if ((owner as ClientTransport).sslSocketFactory != null) {
                        val authority = (owner as ClientTransport).authority
                        // If the authority has no parsable host, the raw authority string is used
                        // as the TLS host name.
                        val uri = UriUtils.toUri(authority)
                        val m = TlsSockets.upgrade(
                            (owner as ClientTransport).sslSocketFactory,
                            (owner as ClientTransport).hostnameVerifier,
                            sc,
                            uri.host ?: authority,
                            (owner as ClientTransport).tlsPort(),
                            (owner as ClientTransport).connectionSpec
                        )
                        // From here on the TLS socket replaces the plain one for all reads and
                        // writes, and its session marks the connection as secured.
                        sc = m
                        s = m.session
                    }

                    // Turns off Nagle's algorithm so small frames go out without delay.
                    sc.tcpNoDelay = true
                    // The placeholder is replaced only once the socket is final, so a failure
                    // before this line leaves the frame reader reading the placeholder.
                    source = Streams.buffer(Streams.source(sc))
                    (argument as SocketWriter).attach(Streams.sink(sc), sc)

                    // Starts from the existing attributes so earlier entries are kept; the four
                    // entries below are added or replaced.
                    val builder = AttributeSetBuilder((owner as ClientTransport).attributes)
                    builder.set(TransportAttributes.remoteAddress, sc.remoteSocketAddress)
                    builder.set(TransportAttributes.localAddress, sc.localSocketAddress)
                    builder.set(TransportAttributes.sslSession, s)
                    // The security level depends only on whether a TLS session exists:
                    // PRIVACY_AND_INTEGRITY with TLS, NONE without it.
                    builder.set(SecurityAttributes.securityLevel, if (s == null) SecurityLevel.NONE else SecurityLevel.PRIVACY_AND_INTEGRITY)
                    (owner as ClientTransport).attributes = builder.build()
                } catch (e: StatusException) {
                    (owner as ClientTransport).closeWithStatus(0, ErrorCode.INTERNAL_ERROR, e.b)
                    // Both failure paths return before the lock block, but the finally clause
                    // still installs a frame handler before they leave.
                    return
                } catch (e: Exception) {
                    (owner as ClientTransport).onException(e)
                    return
                } finally {
                    (owner as ClientTransport).frameHandler =
                        io.grpc.okhttp.c_2(owner as ClientTransport, FrameReader(source))
                }

                // Reached only after successful setup, so sc is non-null here, and the TLS session
                // is read while holding the transport lock.
                synchronized((owner as ClientTransport).lock) {
                    Preconditions.checkNotNull(sc, "socket")
                    if (s != null) {
                        val details = TlsDetails()
                        s.cipherSuite
                        val localCertificates = s.localCertificates
                        if (localCertificates != null) {
                            val localCert = localCertificates[0]
                        }
                        // Peer certificates may be unavailable when the peer was not verified;
                        // that case is logged at FINE and does not end the connection.
                        try {
                            val peerCertificates = s.peerCertificates
                            if (peerCertificates != null) {
                                val peerCert = peerCertificates[0]
                            }
                        } catch (ssle: SSLPeerUnverifiedException) {
                            SecurityLogging.logger.log(
                                Level.FINE,
                                String.format("Peer cert not available for peerHost=%s", s.peerHost),
                                ssle
                            )
                        }
                        SecurityInfo(details)
                    }
                }
            }
            else -> {
                (owner as OutlierDetector).detectionTimeNanos =
                    ((owner as OutlierDetector).timeSource as TimeSource).now()
                // After stamping the detection time, each tracker's inactive counter is cleared
                // and swapped with the active one, so counts gathered since the last pass are what
                // is read below and the cleared counter starts collecting.
                for (tracker in (owner as OutlierDetector).trackers.entryMap.values as Collection<EndpointTracker>) {
                    tracker.inactiveCounter.reset()
                    val swap = tracker.activeCounter
                    tracker.activeCounter = tracker.inactiveCounter
                    tracker.inactiveCounter = swap
                }
                // In this branch, target carries the config and argument carries the logger.
                val outlierDetectionConfig = target as OutlierConfig
                val logger = argument as ChannelLog?
                val trackers = ImmutableList.builder<Any>()
                // Success-rate is added before failure-percentage, so its ejections already count
                // toward the cap when failure-percentage runs; an algorithm whose config section
                // is null is skipped.
                if (outlierDetectionConfig.successRateEjection != null) {
                    trackers.add(OutlierAlgorithm(outlierDetectionConfig, logger, 1))
                }
                if (outlierDetectionConfig.failurePercentageEjection != null) {
                    trackers.add(OutlierAlgorithm(outlierDetectionConfig, logger, 0))
                }

                for (entry in trackers.build()) {
                    val trackerMap = (owner as OutlierDetector).trackers
                    val detectionTime: Long = (owner as OutlierDetector).detectionTimeNanos
                    val algorithm = entry as OutlierAlgorithm
                    val algorithmLogger = algorithm.logger
                    val algorithmConfig = algorithm.config
                    // Kind 0 is the failure-percentage algorithm built above; kind 1 takes the
                    // else branch.
                    if (algorithm.kind == 0) {
                        val candidates = OutlierDetector.trackersWithVolume(
                            trackerMap, algorithmConfig.failurePercentageEjection.d
                        ) as ArrayList<EndpointTracker>
                        val trackerConfig = algorithmConfig.failurePercentageEjection
                        // Nothing is ejected unless at least c candidates qualify, and the size
                        // check also skips an empty list when c is zero.
                        if (candidates.size >= trackerConfig.c.toInt() && candidates.size != 0) {
                            for (value in candidates) {
                                // Checked before each candidate, so ejections made earlier in this
                                // pass, or by the other algorithm, count toward
                                // maxEjectionPercent.
                                if (trackerMap.ejectionPercentage() >= algorithmConfig.maxEjectionPercent.toInt()) {
                                    break
                                }
                                if (value.requestVolume() < trackerConfig.d.toInt()) {
                                    continue
                                }
                                // Example: a = 85 gives 0.85; a tracker with 9 failures in 10
                                // requests has a rate of 0.9, which is above 0.85, so it is an
                                // outlier.
                                val failurePercentageThreshold =
                                    trackerConfig.a.toInt() / 100.0
                                // Failures are read from the inactive counter, which holds the
                                // interval that was just swapped out.
                                if ((value.inactiveCounter.failureCount as AtomicLong).get().toDouble() / value.requestVolume()
                                    > failurePercentageThreshold
                                ) {
                                    algorithmLogger.log(
                                        ChannelLogLevel.DEBUG,
                                        "FailurePercentage algorithm detected outlier: {0}, failureRate={1}",
                                        value,
                                        (value.inactiveCounter.failureCount as AtomicLong).get().toDouble() / value.requestVolume()
                                    )
                                    // nextInt(100) yields 0 to 99, so ejection happens with
                                    // probability b percent: b = 100 always ejects and b = 0 never
                                    // does.
                                    if ((Random().nextInt(100)
                                                < trackerConfig.b.toInt())
                                    ) {
                                        value.eject(detectionTime)
                                    }
                                }
                            }
                        }
                    } else {
                        val candidates = OutlierDetector.trackersWithVolume(
                            trackerMap, algorithmConfig.successRateEjection.d
                        ) as ArrayList<EndpointTracker>
                        val trackerConfig = algorithmConfig.successRateEjection
                        if (candidates.size >= trackerConfig.c.toInt() && candidates.size != 0) {
                            val successRates: MutableList<Double> = ArrayList<Double>()
                            for (stats_data in candidates) {
                                successRates.add(stats_data.successRate())
                            }
                            var mean = 0.0
                            for (successRate in successRates) {
                                mean += successRate
                            }
                            // Mean and population standard deviation, dividing by n rather than n
                            // - 1; the size is nonzero here because of the guard above.
                            mean /= successRates.size
                            var varianceSum = 0.0
                            for (successRate in successRates) {
                                val deviation = successRate - mean
                                varianceSum += deviation * deviation
                            }
                            val stdev = sqrt(varianceSum / successRates.size)
                            // Example: rates 1.0, 1.0 and 0.7 give a mean of 0.9 and a stdev of
                            // about 0.141; with a = 1900 the factor is 1.9, so the required rate
                            // is about 0.631 and 0.7 is not an outlier.
                            val requiredSuccessRate =
                                mean - trackerConfig.a.toInt() / 1000f * stdev

                            for (value in candidates) {
                                if (trackerMap.ejectionPercentage() >= algorithmConfig.maxEjectionPercent.toInt()) {
                                    break
                                }
                                val successRate: Double = value.successRate()
                                // The comparison is strict, so a tracker exactly at the required
                                // rate is kept.
                                if (successRate < requiredSuccessRate) {
                                    algorithmLogger.log(
                                        ChannelLogLevel.DEBUG,
                                        "SuccessRate algorithm detected outlier: {0}. Parameters: successRate={1}, mean={2}, stdev={3}, requiredSuccessRate={4}",
                                        value,
                                        successRate,
                                        mean,
                                        stdev,
                                        requiredSuccessRate
                                    )
                                    if ((Random().nextInt(100)
                                                < trackerConfig.b.toInt())
                                    ) {
                                        value.eject(detectionTime)
                                    }
                                }
                            }
                        }
                    }
                }

                val detectionTime: Long = (owner as OutlierDetector).detectionTimeNanos
                for (stats_data in (owner as OutlierDetector)
                    .trackers.entryMap.values as Collection<EndpointTracker>
                ) {
                    // Trackers not ejected lose one from ejectionCount, never going below zero;
                    // this count sets the ejection duration used below.
                    if (!stats_data.isEjected()) {
                        if (stats_data.ejectionCount == 0) {
                            stats_data.ejectionCount = 0
                        } else {
                            stats_data.ejectionCount--
                        }
                    }
                    if (stats_data.isEjected()) {
                        val maxEjectionTime = max(
                            stats_data.config.baseEjectionTimeNanos.toLong(),
                            stats_data.config.maxEjectionTimeNanos.toLong()
                        )
                        // Unejects once detectionTime passes ejectionTimeNanos plus base ×
                        // ejectionCount, capped at the larger of base and max; for example, base
                        // 30 s, max 300 s and count 3 give min(90 s, 300 s) = 90 s.
                        if (detectionTime > min(
                                stats_data.config.baseEjectionTimeNanos.toLong() * stats_data.ejectionCount,
                                maxEjectionTime
                            ) + stats_data.ejectionTimeNanos
                        ) {
                            stats_data.uneject()
                        }
                    }
                }
            }
        }
    }

    override fun toString(): String {
        return when (type) {
            // Only type 9 gets a custom label, made from argument's text plus a suffix; every
            // other type uses the default text.
            9 -> (argument as Runnable).toString() + "(scheduled in SynchronizationContext)"
            else -> super.toString()
        }
    }
}
