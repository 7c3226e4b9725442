/*
 * Builds the claim-reward screen as composable content that takes a composer and an integer flags
 * value. Its content lambda emits three nested layout nodes, then hosts ClaimRewardContent
 * together with snackbarState. Two state reads add optional parts: while visible is true a
 * ClaimRewardDelayedResetCoroutine effect is started, and while the view model is loading, the
 * screen factory's claim screen for the first reward is shown, or a ClaimRewardFallbackEffect runs
 * when no screen is produced. The one ClaimRewardClickAction is shared by the content, the factory
 * screen and the fallback.
 */
package io.tormera.sdk.open.claimReward

import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.Lifecycle
import core.RewardScreenFactory
import g0.s0_2
import io.tormera.sdk.ScreenType
import kotlin.jvm.internal.Ref
import v.z_2

/**
 * Every constructor value is only forwarded to nested content or read for a branch decision; this
 * class keeps no state of its own.
 */
internal class ClaimRewardScreen(
    private val visible: s0_2<Boolean>,
    private val activity: ClaimRewardActivity,
    private val onClick: ClaimRewardClickAction,
    private val snackbarState: z_2,
    private val event: Lifecycle.Event,
    private val ref: Ref.ObjectRef<Any?>,
    private val claimInProgress: s0_2<Boolean>,
) : (g0.h_2, Int) -> Unit {

    override fun invoke(composer: g0.h_2, value: Int) {
        // Content is emitted unless the mask test yields 2 and z() returns true; in that case only
        // N() is called, as in the matching else branch.
        if ((value and 0xb) != 2 || !(composer as androidx.compose.runtime.d_2).z()) {
            androidx.compose.material.a_2.d(
                androidx.compose.foundation.layout.o_2.c(s0.g_2.b),
                null,
                x0.p_2.g,
                0L,
                null,
                0.0f,
                o0.a_2.b(composer, -819902808, { parent: g0.h_2, index: Int ->
                    val composer2 = parent as androidx.compose.runtime.d_2
                    // The inner lambda repeats the same test with its own index and composer2.
                    if ((index and 0xb) != 2 || !composer2.z()) {
                        val modifier = com.moloco.sdk.internal.publisher.nativead.e_2.v(s0.g_2.b, x0.p_2.g, x0.z_2.a)
                        composer2.S(-1990474327)
                        val boxPolicy = vk.h_2.d(composer2)
                        // Density, layout direction and view configuration are read again for each
                        // of the three nodes from the same three j_2 keys rather than shared
                        // between them.
                        val density2 = composer2.l(androidx.compose.ui.platform.j_2.e) as g2.b_2
                        val layoutDir = composer2.l(androidx.compose.ui.platform.j_2.k) as LayoutDirection
                        val viewConfig = composer2.l(androidx.compose.ui.platform.j_2.o) as o1.h1_2
                        val companion = n1.a_2.f8
                        val factory = androidx.compose.ui.node.a_2.b
                        val applier = androidx.compose.ui.layout.c_2.b(modifier)
                        // Read once and reused as the guard for all three node emissions; when
                        // composer2.a is not a g0.d_2, a helper is called and a
                        // NullPointerException is thrown before the node is started.
                        val hasApplier = composer2.a is g0.d_2
                        if (!hasApplier) {
                            com.bumptech.glide.d_2.j0()
                            throw NullPointerException()
                        }
                        composer2.U()
                        // This sequence repeats for each of the three nodes: the guard, the O
                        // check that calls m with factory or else d0, clearing x, then writing the
                        // policy, density and layout direction through e_2.g with a_2.e, a_2.d and
                        // a_2.f in that order. Any added node has to keep this same order.
                        if (composer2.O) {
                            composer2.m(factory)
                        } else {
                            composer2.d0()
                        }
                        composer2.x = false
                        androidx.compose.runtime.e_2.g(composer2, boxPolicy, androidx.compose.ui.node.a_2.e)
                        androidx.compose.runtime.e_2.g(composer2, density2, androidx.compose.ui.node.a_2.d)
                        androidx.compose.runtime.e_2.g(composer2, layoutDir, androidx.compose.ui.node.a_2.f)
                        zk.k3_2.w(applier, zk.k3_2.o(companion, composer2, viewConfig, composer2, composer2), composer2, -1253629305)
                        val columnModifier = androidx.compose.foundation.layout.o_2.c(s0.g_2.b)
                        composer2.S(-1113030915)
                        val columnPolicy = androidx.compose.foundation.layout.e_2.a(
                            androidx.compose.foundation.layout.a_2.b,
                            s0.a_2.n,
                            composer2
                        )
                        composer2.S(1376089394)
                        val density3 = composer2.l(androidx.compose.ui.platform.j_2.e) as g2.b_2
                        val layoutDir2 = composer2.l(androidx.compose.ui.platform.j_2.k) as LayoutDirection
                        val viewConfig2 = composer2.l(androidx.compose.ui.platform.j_2.o) as o1.h1_2
                        val applier2 = androidx.compose.ui.layout.c_2.b(columnModifier)
                        if (!hasApplier) {
                            com.bumptech.glide.d_2.j0()
                            throw NullPointerException()
                        }
                        composer2.U()
                        if (composer2.O) {
                            composer2.m(factory)
                        } else {
                            composer2.d0()
                        }
                        composer2.x = false
                        androidx.compose.runtime.e_2.g(composer2, columnPolicy, androidx.compose.ui.node.a_2.e)
                        androidx.compose.runtime.e_2.g(composer2, density3, androidx.compose.ui.node.a_2.d)
                        androidx.compose.runtime.e_2.g(composer2, layoutDir2, androidx.compose.ui.node.a_2.f)
                        zk.k3_2.w(applier2, zk.k3_2.o(companion, composer2, viewConfig2, composer2, composer2), composer2, 276693625)
                        // The third node's modifier layers z.k_2.a over o_2.d, then applies the
                        // same x0.p_2.g and x0.z_2.a pair used for the first node.
                        val textModifier = com.moloco.sdk.internal.publisher.nativead.e_2.v(
                            z.k_2.a(z.l_2.a, androidx.compose.foundation.layout.o_2.d(s0.g_2.b)),
                            x0.p_2.g,
                            x0.z_2.a
                        )
                        composer2.S(-1990474327)
                        val innerBoxPolicy = vk.h_2.d(composer2)
                        val density5 = composer2.l(androidx.compose.ui.platform.j_2.e) as g2.b_2
                        val layoutDir3 = composer2.l(androidx.compose.ui.platform.j_2.k) as LayoutDirection
                        val viewConfig3 = composer2.l(androidx.compose.ui.platform.j_2.o) as o1.h1_2
                        val applier3 = androidx.compose.ui.layout.c_2.b(textModifier)
                        if (!hasApplier) {
                            com.bumptech.glide.d_2.j0()
                            throw NullPointerException()
                        }
                        composer2.U()
                        if (composer2.O) {
                            composer2.m(factory)
                        } else {
                            composer2.d0()
                        }
                        composer2.x = false
                        androidx.compose.runtime.e_2.g(composer2, innerBoxPolicy, androidx.compose.ui.node.a_2.e)
                        androidx.compose.runtime.e_2.g(composer2, density5, androidx.compose.ui.node.a_2.d)
                        androidx.compose.runtime.e_2.g(composer2, layoutDir3, androidx.compose.ui.node.a_2.f)
                        zk.k3_2.w(applier3, zk.k3_2.o(companion, composer2, viewConfig3, composer2, composer2), composer2, -1253629305)
                        t5.a_2.v(composer2, false, false, true, false)
                        composer2.r(false)
                        // A new ClaimRewardContent is built on each run of this lambda and not
                        // kept, unlike the reset coroutine below.
                        zk.k3_2.H(
                            null,
                            snackbarState,
                            0,
                            o0.a_2.b(composer2, -819902602, ClaimRewardContent(activity, onClick, event, ref, claimInProgress)),
                            composer2,
                            3072,
                            5
                        )
                        t5.a_2.v(composer2, false, false, true, false)
                        composer2.r(false)
                        // The reset coroutine is started only while visible is true; the else
                        // branch makes just the matching S and r calls, so both branches leave the
                        // same number of calls.
                        if (visible.value) {
                            composer2.S(-1422889277)
                            composer2.S(-3686930)
                            val changedVisible = composer2.g(visible)
                            var provider = composer2.I()
                            // A new ClaimRewardDelayedResetCoroutine is built only when g(visible)
                            // returns true or I() yields the g0.g_2.b marker, and it is then
                            // stored with a0; otherwise the one stored on an earlier pass is
                            // reused.
                            if (changedVisible || provider == g0.g_2.b) {
                                provider = ClaimRewardDelayedResetCoroutine(visible, null)
                                composer2.a0(provider)
                            }
                            composer2.r(false)
                            // The effect is keyed on Unit, so its key never changes between
                            // passes.
                            g0.m_2.e(Unit, provider as Function2<*, *, *>, composer2)
                            // The value passed depends on zk.k3_2.T: 150 when it returns true, 250
                            // when it returns false.
                            zk.k3_2.B(wc.q_2.U(if (zk.k3_2.T(composer2)) 150 else 250), composer2, 0)
                            composer2.r(false)
                        } else {
                            composer2.S(-1422888811)
                            composer2.r(false)
                        }
                        val loadingActivity = activity
                        // The loading state is read again from getViewModel() on every pass, so
                        // the reward screen and the fallback are set up only while it is true.
                        if (loadingActivity.getViewModel().isLoading.value) {
                            composer2.S(-1422888748)
                            val viewModel = loadingActivity.getViewModel()
                            // A new ClaimRewardSheetLauncher is made on each loading pass and
                            // handed to the factory.
                            val sheetCoroutine = ClaimRewardSheetLauncher(loadingActivity)
                            val windowController = loadingActivity.windowController
                            composer2.S(-1074094751)
                            val rewards = viewModel.rewards
                            // Only the first reward is offered to the factory; an empty list
                            // leaves rewardContent null and leads to the fallback.
                            val firstReward = rewards.firstOrNull()
                            val rewardContent: androidx.compose.runtime.internal.a_2?
                            if (firstReward == null) {
                                composer2.S(1062807877)
                                composer2.r(false)
                                rewardContent = null
                            } else {
                                composer2.S(-1074094532)
                                val communication = viewModel.communication
                                // The as cast throws a ClassCastException when screenFactory is
                                // not a RewardScreenFactory.
                                rewardContent = (communication.screenFactory as RewardScreenFactory).create(
                                    ScreenType.CLAIM_REWARD_SCREEN,
                                    vk.h_2.e(firstReward),
                                    windowController,
                                    onClick,
                                    sheetCoroutine,
                                    composer2,
                                    518
                                )
                                composer2.r(false)
                            }
                            composer2.r(false)
                            // rewardContent is null both when there are no rewards and when create
                            // returns null; either way ClaimRewardFallbackEffect runs in place of
                            // a screen.
                            if (rewardContent != null) {
                                composer2.S(-1422888182)
                                rewardContent.invoke(composer2, 0)
                                composer2.r(false)
                            } else {
                                composer2.S(-1422888091)
                                // The fallback gets the same claimInProgress and onClick as the
                                // rest of the screen and is keyed on Unit.
                                g0.m_2.e(Unit, ClaimRewardFallbackEffect(loadingActivity, claimInProgress, onClick, null), composer2)
                                composer2.r(false)
                            }
                            composer2.r(false)
                        } else {
                            composer2.S(-1422887676)
                            composer2.r(false)
                        }
                        zk.k3_2.x(composer2)
                    } else {
                        // As in the outer else, N() is called here in place of emitting content
                        // when the test holds.
                        composer2.N()
                    }
                }),
                composer,
                1572870,
                58
            )
        } else {
            (composer as androidx.compose.runtime.d_2).N()
        }
    }
}
