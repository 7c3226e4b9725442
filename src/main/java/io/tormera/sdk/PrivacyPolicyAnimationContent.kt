/*
 * Returns a composable lambda that ignores its u.b_2 receiver and builds a box tagged
 * "privacyPolicyBox", shaped by b0.f_2.b(20, 20, 0, 0) and filled with the theme's background
 * color. A vertical drag handler built from onDismiss is attached to that modifier. The box node
 * then gets its measure policy, density, layout direction and view configuration before any
 * content. Inside it, PolicyText receives onLinkClick and changed shifted left 3 and masked with
 * 0x70: for changed = 6, 6 shl 3 = 48 and 48 and 0x70 = 48, while changed = 16 gives 128 and 0x70
 * = 0.
 */
package io.tormera.sdk

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.LayoutDirection
import layout.ComposeSupport
import theme.ThemeAccess
import ui.CoroutineBuilders
import app.util2.AppUtils

/**
 * Content lambda for PrivacyPolicyAnimation: a vertically draggable box
 * that dismisses the policy when dragged down
 */
fun PrivacyPolicyAnimationContent(
    changed: Int,
    onDismiss: () -> Any?,
    onLinkClick: (String) -> Unit
) = { _: u.b_2, internalComposer: Composer, _: Int ->
    val companion = s0.g_2.b
    val taggedModifier = androidx.compose.ui.platform.n_2.a(companion, "privacyPolicyBox")
    val cornerRadius = 20f
    val flatRadius = 0f
    val backgroundModifier = com.moloco.sdk.internal.publisher.nativead.e_2.v(
        vm.f0_2.q(taggedModifier, b0.f_2.b(cornerRadius, cornerRadius, flatRadius, flatRadius)),
        ThemeAccess.colors(internalComposer).background(),
        x0.z_2.a
    )
    val localComposer = internalComposer as androidx.compose.runtime.d_2
    localComposer.S(-3686930)
    val dismissChanged = localComposer.g(onDismiss)
    var deltaHandler = localComposer.I()
    if (dismissChanged || deltaHandler == g0.g_2.b) {
        // A new handler is built only when dismissChanged is true or I() returned g0.g_2.b. In any
        // other case the earlier value is cast and reused, so that value must already be a (Float)
        // -> Unit.
        deltaHandler = VisibilityThresholdLambda(onDismiss)
        // Only a freshly built handler goes through a0; the reuse path skips it.
        localComposer.a0(deltaHandler)
    }
    localComposer.r(false)
    @Suppress("UNCHECKED_CAST")
    val onDelta = deltaHandler as (Float) -> Unit
    val boxModifier = androidx.compose.foundation.gestures.c_2.d(
        backgroundModifier,
        x.b_2(onDelta),
        Orientation.Vertical,
        false,
        null,
        false,
        null,
        false,
        252
    )
    localComposer.S(-1990474327)
    val measurePolicy = ComposeSupport.boxMeasurePolicy(localComposer)
    val localDensity = localComposer.l(androidx.compose.ui.platform.j_2.e) as g2.b_2
    val localLayoutDirection = localComposer.l(androidx.compose.ui.platform.j_2.k) as LayoutDirection
    val localViewConfiguration = localComposer.l(androidx.compose.ui.platform.j_2.o) as o1.h1_2
    val nodeCompanion = n1.a_2.f8
    val factory = androidx.compose.ui.node.a_2.b
    val composableLambdaParam = androidx.compose.ui.layout.c_2.b(boxModifier)
    if (localComposer.a !is g0.d_2) {
        // This call is made only when the a field is not a g0.d_2, and it comes before any of the
        // node steps below.
        com.bumptech.glide.d_2.j0()
    }
    localComposer.U()
    if (localComposer.O) {
        // Exactly one of m(factory) and d0() runs, chosen by O. Both come before x is cleared and
        // before the measure policy, density and layout direction are applied, in that order.
        localComposer.m(factory)
    } else {
        localComposer.d0()
    }
    localComposer.x = false
    androidx.compose.runtime.e_2.g(localComposer, measurePolicy, androidx.compose.ui.node.a_2.e)
    androidx.compose.runtime.e_2.g(localComposer, localDensity, androidx.compose.ui.node.a_2.d)
    androidx.compose.runtime.e_2.g(localComposer, localLayoutDirection, androidx.compose.ui.node.a_2.f)
    val l = CoroutineBuilders.setViewConfiguration(nodeCompanion, localComposer, localViewConfiguration, localComposer, localComposer)
    CoroutineBuilders.invokeMaterializer(composableLambdaParam, l, localComposer, -1253629305)
    val modifier = z.j_2.a.a(companion, s0.a_2.g)
    val joiner = changed shl 3 and 0x70
    CoroutineBuilders.PolicyText(modifier, onLinkClick, localComposer, joiner)
    AppUtils.endGroups(localComposer, false, false, true, false)
    localComposer.r(false)
    Unit
}
