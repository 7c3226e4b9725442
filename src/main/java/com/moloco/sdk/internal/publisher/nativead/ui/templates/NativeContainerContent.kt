/*
 * Draws the container body inside the caller's layout scope. It opens a row and places the
 * thumbnail from assets.c. It then opens a column with the title from assets.a, an optional
 * subtitle from assets.b and an optional rating from assets.d. After that it runs the stored
 * content lambda and the primary button from assets.e. The caller's flags are merged with checks
 * on scope and compact into one dirty value, which decides whether the body runs or only N is
 * called.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.appcompat.widget.b4_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.ui.platform.j_2
import androidx.compose.ui.unit.LayoutDirection
import com.moloco.sdk.internal.publisher.nativead.ui.NativeButtons
import com.moloco.sdk.internal.publisher.nativead.ui.NativeImages
import com.moloco.sdk.internal.publisher.nativead.ui.NativeStarRatings
import com.moloco.sdk.internal.publisher.nativead.ui.NativeTexts
import g0.x1_2
import kotlin.jvm.internal.Lambda
import l1.m_2
import o1.h1_2
import wc.q_2
import z.k_2

/**
 * Body of the native container: a row with the thumbnail image next to a column holding the
 * title, the optional subtitle and the optional star rating, followed by the caller's content
 * and the primary button.
 */
class NativeContainerContent(
    @JvmField val content: (k_2, g0.h_2, Int) -> Unit,
    @JvmField val changed: Int,
    @JvmField val assets: b4_2
) : Lambda<Unit>(4), (k_2, Boolean, g0.h_2, Int) -> Unit {

    /**
     * The scope and compact bits are only computed when the caller left them zero. For example,
     * flags=0 with g(scope) false and h(compact) true gives dirty = 2 or 32 = 34.
     */
    override fun invoke(scope: k_2, compact: Boolean, composer: g0.h_2, flags: Int) {
        var dirty: Int
        if ((flags and 0xe) == 0) {
            dirty = (if ((composer as androidx.compose.runtime.d_2).g(scope)) 4 else 2) or flags
        } else {
            dirty = flags
        }
        if ((flags and 0x70) == 0) {
            dirty = dirty or (if ((composer as androidx.compose.runtime.d_2).h(compact)) 32 else 16)
        }
        // 0x2db keeps bits 0,1,3,4,6,7,9, and only 146 (bits 1,4,7) allows the N branch. Bit 7 can
        // only come from the caller's flags, so flags=0x80 with both checks false gives 146 and,
        // if z() is true, skips the whole body.
        if ((dirty and 0x2db) == 146 && (composer as androidx.compose.runtime.d_2).z()) {
            (composer as androidx.compose.runtime.d_2).N()
        } else {
            val modifier = s0.g_2.b
            val innerPadding = NativeCardTemplate.innerPadding
            // Compact mode sets the second padding value to 0f instead of 16f; the first and third
            // values come from NativeCardTemplate.innerPadding.
            val rowModifier = q_2.b0(modifier, innerPadding, if (compact) 0f else 16f, innerPadding, 0.0f, 8)
            val verticalAlignment = s0.a_2.m
            val composerImpl = composer as androidx.compose.runtime.d_2
            composerImpl.S(693286680)
            val rowPolicy: m_2 = n_2.a(androidx.compose.foundation.layout.a_2.a, verticalAlignment, composerImpl)
            composerImpl.S(-1323940314)
            val localDensity: x1_2 = j_2.e
            val density = composerImpl.l(localDensity) as g2.b_2
            val localLayoutDirection: x1_2 = j_2.k
            val layoutDirection = composerImpl.l(localLayoutDirection) as LayoutDirection
            val localViewConfiguration: x1_2 = j_2.o
            val viewConfiguration = composerImpl.l(localViewConfiguration) as h1_2
            val nodeFactory = androidx.compose.ui.node.a_2.b
            val rowContent = androidx.compose.ui.layout.c_2.b(rowModifier)
            // Checked once and reused for the column below; a failing check calls j0 and then
            // throws NullPointerException.
            val hasValidApplier = composerImpl.a is g0.d_2
            if (!hasValidApplier) {
                com.bumptech.glide.d_2.j0()
                throw NullPointerException()
            }
            composerImpl.U()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.d0()
            }
            composerImpl.x = false
            val setMeasurePolicy = androidx.compose.ui.node.a_2.e
            androidx.compose.runtime.e_2.g(composerImpl, rowPolicy, setMeasurePolicy)
            val setDensity = androidx.compose.ui.node.a_2.d
            androidx.compose.runtime.e_2.g(composerImpl, density, setDensity)
            val setLayoutDirection = androidx.compose.ui.node.a_2.f
            androidx.compose.runtime.e_2.g(composerImpl, layoutDirection, setLayoutDirection)
            val setViewConfiguration = androidx.compose.ui.node.a_2.g
            t5.a_2.s(0, rowContent, t5.a_2.e(composerImpl, viewConfiguration, setViewConfiguration, composerImpl), composerImpl, 2058660585)
            composerImpl.S(-678309503)
            // Assets are read in a fixed order, and assets.c must hold an ImageData or the cast
            // fails.
            val assets = this.assets
            val image = assets.c as ImageData
            NativeImages.ThumbnailImage(null, image.uri, image.onClick, composerImpl, 0, 1)
            val columnModifier = q_2.b0(modifier, 8f, 0.0f, 0.0f, 0.0f, 14)
            composerImpl.S(-483455358)
            val columnPolicy: m_2 = androidx.compose.foundation.layout.e_2.a(androidx.compose.foundation.layout.a_2.b, s0.a_2.n, composerImpl)
            composerImpl.S(-1323940314)
            // The column reads density, layout direction and view configuration again from the
            // same locals rather than reusing the row's values.
            val columnDensity = composerImpl.l(localDensity) as g2.b_2
            val columnLayoutDirection = composerImpl.l(localLayoutDirection) as LayoutDirection
            val columnViewConfiguration = composerImpl.l(localViewConfiguration) as h1_2
            val columnContent = androidx.compose.ui.layout.c_2.b(columnModifier)
            if (!hasValidApplier) {
                com.bumptech.glide.d_2.j0()
                throw NullPointerException()
            }
            composerImpl.U()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.d0()
            }
            composerImpl.x = false
            androidx.compose.runtime.e_2.g(composerImpl, columnPolicy, setMeasurePolicy)
            androidx.compose.runtime.e_2.g(composerImpl, columnDensity, setDensity)
            androidx.compose.runtime.e_2.g(composerImpl, columnLayoutDirection, setLayoutDirection)
            t5.a_2.s(0, columnContent, t5.a_2.e(composerImpl, columnViewConfiguration, setViewConfiguration, composerImpl), composerImpl, 2058660585)
            composerImpl.S(-1163856341)
            // The title is required: a null or non-ClickableText value in assets.a makes this cast
            // throw. The subtitle and rating use nullable casts and are skipped when null.
            val title = assets.a as ClickableText
            NativeTexts.CaptionText(null, title.text, title.onClick, composerImpl, 0, 1)
            val subtitle = assets.b as ClickableText?
            composerImpl.S(1227100480)
            if (subtitle != null) {
                NativeTexts.TitleText(null, subtitle.text, subtitle.onClick, composerImpl, 0, 1)
            }
            composerImpl.r(false)
            val rating = assets.d as RatingData?
            composerImpl.S(-2014246434)
            if (rating != null) {
                // The rating is converted with toInt and shown against a fixed maximum of 5.
                NativeStarRatings.PaddedStarRow(null, rating.rating.toInt(), 5, rating.onClick, composerImpl, 0, 1)
            }
            t5.a_2.v(composerImpl, false, false, false, true)
            t5.a_2.v(composerImpl, false, false, false, false)
            composerImpl.r(true)
            composerImpl.r(false)
            composerImpl.r(false)
            // Keeps the scope bits from dirty and shifts the stored changed bits down into the
            // 0x70 slot. For example, dirty=4 and changed=0x380 give 4 or 0x70 = 0x74.
            val contentFlags: Int = (dirty and 0xe) or ((changed shr 3) and 0x70)
            content.invoke(scope, composerImpl, contentFlags)
            // The content lambda and this button are emitted after the trailing calls above,
            // matching the class comment that places them after the row; assets.e must hold a
            // ButtonData.
            val button = assets.e as ButtonData
            NativeButtons.PrimaryButton(null, button.text, button.onClick, composerImpl, 0, 1)
        }
    }
}
