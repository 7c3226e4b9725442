/*
 * Lets one object stand in for many callbacks from several ad, billing and consent libraries. It
 * carries four untyped captured values plus caseId. Each callback casts those values to the types
 * its target expects and forwards them, together with the callback's own arguments, to a static or
 * instance method. Only accept, onComplete, onPaidEvent and onUserEarnedReward read caseId to pick
 * a branch; the other callbacks ignore it. Since the slots are Any?, a caseId paired with the
 * wrong captured values fails only when the callback fires, with a ClassCastException.
 */
package app.bridge

import android.app.Activity
import android.os.Bundle
import android.os.ResultReceiver
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.applovin.impl.cc_2
import com.applovin.impl.dc_2
import com.applovin.impl.kb_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.applovin.sdk.AppLovinAdLoadListener
import com.fyber.fairbid.cm_2
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.common.lifecycle.FetchOptions
import com.fyber.fairbid.fj_2
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.mediation.abstr.DisplayableFetchResult
import com.fyber.fairbid.mediation.abstr.NetworkAdapter
import com.fyber.fairbid.mediation.request.MediationRequest
import com.fyber.fairbid.sdk.placements.PlacementsHandler
import com.fyber.fairbid.tf_2
import com.fyber.fairbid.xa_2
import com.fyber.fairbid.z7_2
import com.fyber.fairbid.zb_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.buildlight.VastResult
import com.smaato.sdk.video.vast.buildlight.WrapperResolver
import com.smaato.sdk.video.vast.model.VastTree
import com.smaato.sdk.video.vast.parser.ParseResult
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import app.ads.ConfigValueSupplier
import app.ads.AdSdkHolder
import app.ads.ConsentDismissListener
import app.tasks.CallbackRunnable
import app.vast.WrapperRequest

/**
 * first through fourth are positional slots whose meaning depends on which callback fires and,
 * where read, on caseId; each branch below shows the order it expects.
 */
class ListenerBridge(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val caseId: Int
) : CommonUtils, com.applovin.impl.sdk.d_2.a_2, com.applovin.impl.sdk.c_2.c_3, dc_2.a_2,
    com.applovin.impl.r_2.b_2, com.elvovia.ad.internal.context.n_2, SettableFuture.Listener<Any?>,
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    ConsumeResponseListener, OnPaidEventListener, OnUserEarnedRewardListener, NonNullConsumer<Any> {
    /**
     * The incoming Activity is cast to MaxDebuggerAdUnitDetailActivity, so any other Activity type
     * throws ClassCastException, while null passes through the nullable cast.
     */
    override fun a(activity: Activity?) {
        com.applovin.impl.x_2.b(
            first as cc_2?,
            second as com.applovin.impl.z_2?,
            third as com.applovin.impl.a0_2?,
            fourth as com.applovin.impl.sdk.j_2?,
            activity as MaxDebuggerAdUnitDetailActivity?
        )
    }

    /**
     * Slot order differs from the other a overload: here first is x_2 and second is j_2, so
     * captured values must be arranged for this callback specifically.
     */
    override fun a(item: kb_2?, cell: cc_2?) {
        com.applovin.impl.x_2.a(
            first as com.applovin.impl.x_2?,
            second as com.applovin.impl.sdk.j_2?,
            third as com.applovin.impl.z_2?,
            fourth as com.applovin.impl.a0_2?,
            item,
            cell
        )
    }

    /**
     * The loaded ad is forwarded last, after the four captured values.
     */
    override fun a(ad: com.applovin.impl.sdk.ad.b_2?) {
        AppLovinAdServiceImpl.e(
            first as AppLovinAdServiceImpl?,
            second as AppLovinAdLoadListener?,
            third as JSONObject?,
            fourth as com.applovin.impl.h0_2?,
            ad
        )
    }

    override fun a(ad: com.applovin.impl.sdk.ad.b_2?, message: String?) {
        // The message from the callback travels with the ad, both after the captured values.
        com.applovin.impl.sdk.d_2.c(
            first as com.applovin.impl.sdk.d_2?,
            second as com.applovin.impl.sdk.d_2.a_2?,
            third as com.applovin.impl.sdk.c_2.a_2?,
            fourth as com.applovin.impl.h0_2?,
            ad,
            message
        )
    }

    /**
     * first is cast to a non-null type, so a null first fails the cast instead of reaching the
     * call.
     */
    override fun a(state: com.elvovia.ad.internal.context.q_2?) {
        (first as com.elvovia.ad.internal.adselector.a_2).a(
            second as com.elvovia.ad.internal.context.e_2?,
            third as com.elvovia.ad.internal.soundstate.a_2?,
            fourth as com.elvovia.ad.internal.adselector.c_2?,
            state
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        // Only caseId 17 routes to d; every other value, including any unrelated id, falls to b.
        // The generic casts check only the raw type, so wrong element types surface later.
        when (caseId) {
            17 -> WrapperResolver.d(
                first as WrapperResolver?,
                second as NonNullConsumer<VastResult<VastTree>>?,
                third as VastTree?,
                fourth as WrapperRequest?,
                value as VastResult<VastTree>
            )

            else -> WrapperResolver.b(
                first as Set<Int>?,
                second as VastResult.Builder<VastTree>?,
                third as ParseResult<VastTree>?,
                fourth as NonNullConsumer<VastResult<VastTree>>?,
                value as VastResult<VastTree>
            )
        }
    }

    override fun onFetchSuccess(controller: SessionController?) {
        // host is cast non-null and fails on null; command and receiver may be null.
        val host = first as PlayerHost
        val command = second as PlayerCommand?
        var args = third as Bundle?
        val receiver = fourth as ResultReceiver?
        if (args == null) {
            // A null args is replaced with the shared empty Bundle so dispatchCommand always
            // receives a Bundle.
            args = Bundle.EMPTY
        }
        val future: ListenableFuture<*> = host.session.dispatchCommand(args, controller, command)
        if (receiver != null) {
            // directExecutor runs the runnable on whichever thread completes the future, or right
            // away on this thread if it is already done; without a receiver the result is not
            // observed here.
            future.addListener(CallbackRunnable(22, future, receiver), MoreExecutors.directExecutor())
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(result: Any?, error: Throwable?) {
        // Ids 6, 7 and 8 each have their own target; any other caseId goes to the final branch.
        when (caseId) {
            // result must be a Boolean or null, otherwise the cast throws; error is passed through
            // unchanged in every branch.
            6 -> cm_2.a(
                first as MediationRequest?,
                second as cm_2?,
                third as fj_2?,
                fourth as AdDisplay?,
                result as Boolean?,
                error
            )

            7 -> NetworkAdapter.a(
                first as FetchOptions?,
                second as NetworkAdapter?,
                third as Constants.AdType?,
                fourth as z7_2?,
                result as DisplayableFetchResult?,
                error
            )

            8 -> PlacementsHandler.a(
                first as SettableFuture<xa_2>?,
                second as PlacementsHandler?,
                third as Pair<MediationRequest, NetworkAdapter>?,
                fourth as MediationRequest?,
                result as xa_2?,
                error
            )

            else -> tf_2.a(
                first as SettableFuture<com.fyber.fairbid.u2_2>?,
                second as zb_2?,
                third as MediationRequest?,
                fourth as tf_2?,
                result as com.fyber.fairbid.u2_2?,
                error
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onConsentInfoUpdateSuccess() {
        // The flag ref is cast non-null, so a null first throws before any logging happens.
        val formRequested = first as Ref.BooleanRef
        val activity = second as Activity?
        val consentInformation = third as ConsentInformation?
        val formRef = fourth as Ref.ObjectRef<Any?>?
        AdSdkHolder.logger.showLogSdk("requestCMPForm", ConfigValueSupplier(7))
        com.dortalor.sdk.ik_sdk.h0.b_2.a("cmp_track", Pair("action", "needed"))
        // The flag is set after logging and tracking but before the form call, so anyone holding
        // the same ref sees it as true even if showing the form fails.
        formRequested.element = true
        // The UMP call shows a form only when consent requires one, and the dismiss listener
        // receives consentInformation and formRef for when it finishes.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            activity,
            ConsentDismissListener(consentInformation, formRef)
        )
    }

    override fun onConsumeResponse(result: BillingResult, purchaseToken: String) {
        // purchaseToken is passed after the BillingResult, in the order the callback supplies
        // them.
        com.dortalor.sdk.ik_sdk.c.i0_2.a(
            first as com.dortalor.sdk.ik_sdk.c.i0_2?,
            second as String?,
            third as PurchaseInfo?,
            fourth as com.dortalor.sdk.ik_sdk.c.m_2?,
            result,
            purchaseToken
        )
    }

    override fun onPaidEvent(value: AdValue) {
        // Ids 12 and 14 target different classes with the same argument layout; every other caseId
        // goes to the final branch.
        when (caseId) {
            12 -> {
                val nativeAd = third as NativeAd?
                com.dortalor.sdk.ik_sdk.e0.r0_2.a(
                    first as com.dortalor.sdk.ik_sdk.e0.r0_2?,
                    second as String?,
                    nativeAd,
                    fourth as String?,
                    value
                )
            }

            14 -> {
                val nativeAd = third as NativeAd?
                com.dortalor.sdk.ik_sdk.p.x1_2.a(
                    first as com.dortalor.sdk.ik_sdk.p.x1_2?,
                    second as String?,
                    nativeAd,
                    fourth as String?,
                    value
                )
            }

            else -> {
                val adapter = second as String?
                val nativeAd = third as NativeAd?
                val placementId = fourth as String?
                com.dortalor.sdk.ik_sdk.w.n0_2.a(
                    first as com.dortalor.sdk.ik_sdk.w.n0_2?,
                    adapter,
                    nativeAd,
                    placementId,
                    value
                )
            }
        }
    }

    override fun onUserEarnedReward(item: RewardItem) {
        // listener is cast once before the branch because both branches pass it first.
        val listener = first as com.dortalor.sdk.ik_sdk.v.e_2?
        when (caseId) {
            // caseId 13 selects the first target; every other value takes the second, which reads
            // second as a different type.
            13 -> {
                val adProvider = second as com.dortalor.sdk.ik_sdk.e0.x0_2?
                val providerName = third as String?
                val loadedAd = fourth as IKSdkBaseLoadedAd?
                com.dortalor.sdk.ik_sdk.e0.w0_2.a(
                    listener,
                    adProvider,
                    providerName,
                    loadedAd,
                    item
                )
            }

            else -> {
                val rewardedManager = second as com.dortalor.sdk.ik_sdk.w.x0_2?
                val adapter = third as String?
                val loadedAd = fourth as IKSdkBaseLoadedAd?
                com.dortalor.sdk.ik_sdk.w.w0_2.a(
                    listener,
                    rewardedManager,
                    adapter,
                    loadedAd,
                    item
                )
            }
        }
    }
}
