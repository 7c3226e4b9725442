/*
 * Draws the large ad body inside the caller's scope. A row holds the large image from assets.c and
 * a column with the headline from assets.a. The column also holds a nested details row and column
 * with the optional subtitle (assets.b) and optional rating (assets.d), followed by the secondary
 * button from assets.e. Only the compact flag is checked against the composer, because scope is
 * never passed to it, so the scope bits of flags are used as given. Each of the four layout levels
 * starts with the same setup sequence, and the trailing v and r calls follow that nesting.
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
import z.x_2

/**
 * Body of the large native ad: a row with the large image next to a column holding the headline,
 * a row with the optional subtitle and optional star rating, and the secondary button.
 */
class NativeLargeContent(
    @JvmField val assets: b4_2
) : Lambda<Unit>(4), (k_2, Boolean, g0.h_2, Int) -> Unit {

    override fun invoke(scope: k_2, compact: Boolean, composer: g0.h_2, flags: Int) {
        // Only the 0x70 slot is filled here; for example, flags=0 with h(compact) false gives
        // dirty=16.
        val dirty = if ((flags and 0x70) == 0) {
            flags or (if ((composer as androidx.compose.runtime.d_2).h(compact)) 32 else 16)
        } else {
            flags
        }
        // 0x2d1 keeps bits 0,4,6,7,9, and only 144 (bits 4 and 7) allows the N branch. flags=0x80
        // with h(compact) false gives 0x90=144, while flags=0x81 gives 0x91 and always runs the
        // body.
        if ((dirty and 0x2d1) == 144 && (composer as androidx.compose.runtime.d_2).z()) {
            (composer as androidx.compose.runtime.d_2).N()
        } else {
            val modifier = s0.g_2.b
            val innerPadding = NativeCardTemplate.innerPadding
            // Compact mode drops the second value to 0f, while the fourth value is
            // NativeListTemplate.horizontalPadding in both modes, so only the second value
            // changes.
            val rowModifier = q_2.a0(
                modifier,
                innerPadding,
                if (compact) 0f else NativeListTemplate.horizontalPadding,
                innerPadding,
                NativeListTemplate.horizontalPadding
            )
            val verticalAlignment = s0.a_2.m
            val composerImpl = composer as androidx.compose.runtime.d_2
            composerImpl.S(693286680)
            // Kept in a variable because the details row below reuses the same arrangement.
            val horizontalArrangement: z.d_2 = androidx.compose.foundation.layout.a_2.a
            val rowPolicy: m_2 = n_2.a(horizontalArrangement, verticalAlignment, composerImpl)
            composerImpl.S(-1323940314)
            val localDensity: x1_2 = j_2.e
            val density = composerImpl.l(localDensity) as g2.b_2
            val localLayoutDirection: x1_2 = j_2.k
            val layoutDirection = composerImpl.l(localLayoutDirection) as LayoutDirection
            val localViewConfiguration: x1_2 = j_2.o
            val viewConfiguration = composerImpl.l(localViewConfiguration) as h1_2
            val nodeFactory = androidx.compose.ui.node.a_2.b
            val rowContent = androidx.compose.ui.layout.c_2.b(rowModifier)
            // Checked once and reused by the column, details row and details column; on failure j0
            // runs and NullPointerException is thrown.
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
            val assets = this.assets
            val image = assets.c as ImageData
            NativeImages.LargeImage(null, image.uri, image.onClick, composerImpl, 0, 1)
            // verticalPadding is used twice: as the first padding value of the title column and of
            // the secondary button's modifier.
            val verticalPadding = NativeListTemplate.verticalPadding
            val columnModifier = q_2.b0(modifier, verticalPadding, 0.0f, 0.0f, 0.0f, 14)
            composerImpl.S(-483455358)
            val verticalArrangement: z.b_2 = androidx.compose.foundation.layout.a_2.b
            val horizontalAlignment: s0.c_2 = s0.a_2.n
            // verticalArrangement and horizontalAlignment are shared with the details column, so
            // both columns are built from the same policy inputs.
            val columnPolicy: m_2 = androidx.compose.foundation.layout.e_2.a(verticalArrangement, horizontalAlignment, composerImpl)
            composerImpl.S(-1323940314)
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
            val title = assets.a as ClickableText
            NativeTexts.HeadlineText(null, title.text, title.onClick, composerImpl, 0, 1)
            // The details row repeats the outer row's setup sequence, but uses alignment s0.a_2.l
            // instead of s0.a_2.m and the plain modifier without padding.
            composerImpl.S(693286680)
            val detailsRowPolicy: m_2 = n_2.a(horizontalArrangement, s0.a_2.l, composerImpl)
            composerImpl.S(-1323940314)
            val detailsRowDensity = composerImpl.l(localDensity) as g2.b_2
            val detailsRowLayoutDirection = composerImpl.l(localLayoutDirection) as LayoutDirection
            val detailsRowViewConfiguration = composerImpl.l(localViewConfiguration) as h1_2
            val detailsRowContent = androidx.compose.ui.layout.c_2.b(modifier)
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
            androidx.compose.runtime.e_2.g(composerImpl, detailsRowPolicy, setMeasurePolicy)
            androidx.compose.runtime.e_2.g(composerImpl, detailsRowDensity, setDensity)
            androidx.compose.runtime.e_2.g(composerImpl, detailsRowLayoutDirection, setLayoutDirection)
            t5.a_2.s(0, detailsRowContent, t5.a_2.e(composerImpl, detailsRowViewConfiguration, setViewConfiguration, composerImpl), composerImpl, 2058660585)
            composerImpl.S(-678309503)
            // The details column takes its modifier from x_2.a() rather than from the padded
            // modifier.
            val detailsColumnModifier = x_2.a()
            composerImpl.S(-483455358)
            val detailsColumnPolicy: m_2 = androidx.compose.foundation.layout.e_2.a(verticalArrangement, horizontalAlignment, composerImpl)
            composerImpl.S(-1323940314)
            val detailsColumnDensity = composerImpl.l(localDensity) as g2.b_2
            val detailsColumnLayoutDirection = composerImpl.l(localLayoutDirection) as LayoutDirection
            val detailsColumnViewConfiguration = composerImpl.l(localViewConfiguration) as h1_2
            val detailsColumnContent = androidx.compose.ui.layout.c_2.b(detailsColumnModifier)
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
            androidx.compose.runtime.e_2.g(composerImpl, detailsColumnPolicy, setMeasurePolicy)
            androidx.compose.runtime.e_2.g(composerImpl, detailsColumnDensity, setDensity)
            androidx.compose.runtime.e_2.g(composerImpl, detailsColumnLayoutDirection, setLayoutDirection)
            t5.a_2.s(0, detailsColumnContent, t5.a_2.e(composerImpl, detailsColumnViewConfiguration, setViewConfiguration, composerImpl), composerImpl, 2058660585)
            composerImpl.S(-1163856341)
            // Subtitle and rating are both optional; with both null, the details row and column
            // are still set up, just with no children.
            val subtitle = assets.b as ClickableText?
            composerImpl.S(-1814292072)
            if (subtitle != null) {
                NativeTexts.SubtitleText(null, subtitle.text, subtitle.onClick, composerImpl, 0, 1)
            }
            composerImpl.r(false)
            val rating = assets.d as RatingData?
            composerImpl.S(-334500523)
            if (rating != null) {
                // Uses the wide star row, with the rating converted by toInt and a fixed maximum
                // of 5.
                NativeStarRatings.WidePaddedStarRow(null, rating.rating.toInt(), 5, rating.onClick, composerImpl, 0, 1)
            }
            // These calls come after the details column's children and before the button, matching
            // the class comment that puts the button after the details row.
            t5.a_2.v(composerImpl, false, false, false, true)
            composerImpl.r(false)
            composerImpl.r(false)
            val button = assets.e as ButtonData
            // Unlike the other elements, this button receives a padded modifier instead of null
            // and flag arguments 6 and 0 instead of 0 and 1; assets.e must hold a ButtonData.
            NativeButtons.SecondaryButton(
                q_2.b0(modifier, verticalPadding, 0.0f, 0.0f, 0.0f, 14), button.text, button.onClick, composerImpl,
                6, 0
            )
            // The remaining trailing calls follow the button, so here the button sits inside the
            // title column. In NativeContainerContent, by contrast, the content and button come
            // after all trailing calls.
            t5.a_2.v(composerImpl, false, false, true, false)
            t5.a_2.v(composerImpl, false, false, false, true)
            t5.a_2.v(composerImpl, false, false, false, false)
            composerImpl.r(true)
            composerImpl.r(false)
            composerImpl.r(false)
        }
    }
}
