/*
 * Returns composable content that builds a box shaped by b0.f_2.b(20, 20, 0, 0) with background
 * x0.p_2.d, then draws the caller's content followed by ContentHost inside it. The content lambda
 * gets changed shifted right 6 and masked with 0xe: changed = 384 gives 6 and then 6, while
 * changed = 448 gives 7 and then 6, since bit 0 is dropped. ContentHost receives the box scope,
 * the cutout modifier, visibilityThreshold.value as read during this composition, an action built
 * from scope, and a fixed 70. endBox then closes the box.
 */
package io.tormera.sdk

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.LayoutDirection
import layout.ComposeSupport
import ui.CoroutineBuilders
import app.ads4.CutoutPadding

/**
 * Content of the slide in/out animation: a box with rounded top corners
 * holding the sheet content and the close button
 */
internal fun SlideInOutContent(
    content: (Composer, Int) -> Unit,
    changed: Int,
    modifier: CutoutPadding,
    visibilityThreshold: MutableState<Boolean>,
    scope: vm.h1_2
) = { _: u.b_2, internalComposer: Composer, _: Int ->
    val companion = s0.g_2.b
    val cornerRadius = 20f
    val flatRadius = 0f
    val boxModifier = com.moloco.sdk.internal.publisher.nativead.e_2.v(
        vm.f0_2.q(companion, b0.f_2.b(cornerRadius, cornerRadius, flatRadius, flatRadius)),
        x0.p_2.d,
        x0.z_2.a
    )
    val localComposer = internalComposer as androidx.compose.runtime.d_2
    localComposer.S(-1990474327)
    val measurePolicy = ComposeSupport.boxMeasurePolicy(localComposer)
    val localDensity = localComposer.l(androidx.compose.ui.platform.j_2.e) as g2.b_2
    val localLayoutDirection = localComposer.l(androidx.compose.ui.platform.j_2.k) as LayoutDirection
    val localViewConfiguration = localComposer.l(androidx.compose.ui.platform.j_2.o) as o1.h1_2
    val nodeCompanion = n1.a_2.f8
    val factory = androidx.compose.ui.node.a_2.b
    val composableLambdaParam = androidx.compose.ui.layout.c_2.b(boxModifier)
    if (localComposer.a !is g0.d_2) {
        // This call runs only when the a field is not a g0.d_2, and it comes ahead of the node
        // steps.
        com.bumptech.glide.d_2.j0()
    }
    localComposer.U()
    if (localComposer.O) {
        // O chooses between m(factory) and d0(). Either one runs before x is cleared and the three
        // node values are applied.
        localComposer.m(factory)
    } else {
        localComposer.d0()
    }
    localComposer.x = false
    androidx.compose.runtime.e_2.g(localComposer, measurePolicy, androidx.compose.ui.node.a_2.e)
    androidx.compose.runtime.e_2.g(localComposer, localDensity, androidx.compose.ui.node.a_2.d)
    androidx.compose.runtime.e_2.g(localComposer, localLayoutDirection, androidx.compose.ui.node.a_2.f)
    CoroutineBuilders.invokeMaterializer(
        composableLambdaParam,
        CoroutineBuilders.setViewConfiguration(nodeCompanion, localComposer, localViewConfiguration, localComposer, localComposer),
        localComposer,
        -1253629305
    )
    val boxScope = z.j_2.a
    val mnemonicIndex = changed shr 6 and 0xe
    content.invoke(localComposer, mnemonicIndex)
    CoroutineBuilders.ContentHost(
        boxScope,
        modifier,
        visibilityThreshold.value,
        PlayerStartAction(scope),
        localComposer,
        70
    )
    CoroutineBuilders.endBox(localComposer)
}
