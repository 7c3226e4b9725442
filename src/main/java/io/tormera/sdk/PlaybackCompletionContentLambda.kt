/*
 * Builds the end-of-playback screen in Compose: an outer box holds a full-size column, and a
 * padded inner column inside it stacks the optional app icon, the app name and an install button.
 * Orientation and compactness choose spacing, padding, icon and text sizes, and landscape wins
 * over compact. Reward state decides whether a claim-later button appears, inside the column on
 * compact portrait screens and aligned in the box elsewhere, or whether the close button appears
 * instead. When showEndScreen is set, a completion-type app sheet is drawn on top; if no sheet is
 * returned, the close callback fires at once.
 */
package io.tormera.sdk

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.testTag
import com.music.mp3.audio.musicplayer.R
import core.AdComposables
import app.ads4.AppSheetDisplayController
import core.AppSheetDisplayControllerImpl
import app.ads4.CutoutPadding
import core.InstallButtonLambdas
import app.ads4.StoreProductInfo
import coroutines.CoroutineBuilders
import dimens.Dimensions
import theme.AdTheme

/**
 * Holds every value the content needs; changedFlags is the source of all the bit masks handed to
 * the child calls.
 */
internal class PlaybackCompletionContentLambda(
    private val endScreenData: StoreProductInfo,
    private val isLandscape: Boolean,
    private val isCompact: Boolean,
    private val onClaimClick: () -> Unit,
    private val changedFlags: Int,
    private val playerState: CutoutPadding,
    private val closeLocked: Boolean,
    private val showEndScreen: Boolean,
    private val onDismiss: () -> Unit,
    private val endScreenFactory: AppSheetDisplayController,
    private val onInstallClick: () -> Unit,
    private val onEndScreenClose: () -> Unit,
    private val finishOnInstall: Boolean,
    private val useCustomIcon: Boolean,
) : Function3<u.b_2, Composer?, Int, Unit> {
    override fun invoke(
        scope: u.b_2,
        composer: Composer?,
        flags: Int,
    ) {
        val onClaim = onClaimClick
        val cutout = playerState
        val dismiss = onDismiss
        val install = onInstallClick
        val finish = finishOnInstall
        // The composer must be non-null; otherwise !! throws NullPointerException before any group
        // is opened.
        val currentComposer = composer!!

        // Outer box layout node
        currentComposer.startReplaceableGroup(-1990474327)
        val modifier = Modifier
        val boxMeasurePolicy = CoroutineBuilders.rememberBoxMeasurePolicy(currentComposer)
        // Density, layout direction and view configuration are read from composition locals for
        // this node, and each nested node below reads them again.
        val density = currentComposer.consume(LocalDensity)
        val layoutDirection = currentComposer.consume(LocalLayoutDirection)
        val viewConfiguration = currentComposer.consume(LocalViewConfiguration)
        val uiNode = n1.a_2.f8
        val nodeFactory = androidx.compose.ui.node.a_2.b
        val boxMaterializer = androidx.compose.ui.layout.c_2.b(modifier)
        // Computed once and reused as the guard for all three nodes below.
        val hasNodeApplier = currentComposer.applier is Applier<*>
        if (!hasNodeApplier) {
            com.bumptech.glide.d_2.j0()
        }
        // On first composition, inserting is true and a fresh node is created from nodeFactory;
        // later recompositions reuse the node already in the slot table.
        currentComposer.startReusableNode()
        if (currentComposer.inserting) {
            currentComposer.createNode(nodeFactory)
        } else {
            currentComposer.useNode()
        }
        currentComposer.disableReusing()
        val setMeasurePolicy = androidx.compose.ui.node.a_2.e
        // Measure policy, density and layout direction are applied in this order, each with its
        // matching setter value; the same three steps repeat for each node.
        androidx.compose.runtime.e_2.g(currentComposer, boxMeasurePolicy, setMeasurePolicy)
        val setDensity = androidx.compose.ui.node.a_2.d
        androidx.compose.runtime.e_2.g(currentComposer, density, setDensity)
        val setLayoutDirection = androidx.compose.ui.node.a_2.f
        androidx.compose.runtime.e_2.g(currentComposer, layoutDirection, setLayoutDirection)
        AdComposables.startLayoutContent(
            boxMaterializer,
            AdComposables.applyViewConfiguration(uiNode, currentComposer, viewConfiguration, currentComposer, currentComposer),
            currentComposer,
            -1253629305,
        )
        val boxScope = z.j_2.a

        // Full-size column layout node
        val columnModifier = androidx.compose.foundation.layout.o_2.c(modifier)
        currentComposer.startReplaceableGroup(-1113030915)
        val columnMeasurePolicy = androidx.compose.foundation.layout.e_2.a(
            androidx.compose.foundation.layout.a_2.b,
            s0.a_2.n,
            currentComposer,
        )
        currentComposer.startReplaceableGroup(1376089394)
        val columnDensity = currentComposer.consume(LocalDensity)
        val columnLayoutDirection = currentComposer.consume(LocalLayoutDirection)
        val columnViewConfiguration = currentComposer.consume(LocalViewConfiguration)
        val columnMaterializer = androidx.compose.ui.layout.c_2.b(columnModifier)
        if (!hasNodeApplier) {
            com.bumptech.glide.d_2.j0()
        }
        currentComposer.startReusableNode()
        if (currentComposer.inserting) {
            currentComposer.createNode(nodeFactory)
        } else {
            currentComposer.useNode()
        }
        currentComposer.disableReusing()
        androidx.compose.runtime.e_2.g(currentComposer, columnMeasurePolicy, setMeasurePolicy)
        androidx.compose.runtime.e_2.g(currentComposer, columnDensity, setDensity)
        androidx.compose.runtime.e_2.g(currentComposer, columnLayoutDirection, setLayoutDirection)
        AdComposables.startLayoutContent(
            columnMaterializer,
            AdComposables.applyViewConfiguration(uiNode, currentComposer, columnViewConfiguration, currentComposer, currentComposer),
            currentComposer,
            276693625,
        )
        val columnScope = z.l_2.a

        // Content column with icon, title and install button
        val contentModifier = z.k_2.a(columnScope, androidx.compose.foundation.layout.o_2.d(modifier))
        // Spacing between content items is 60 in landscape, 16 when compact in portrait and 40
        // otherwise; padding is 40 in landscape and 30 otherwise.
        var spacing = 40
        val paddedModifier = Dimensions.padding(contentModifier, if (isLandscape) 40f else 30f)
        // Landscape is tested first, so a screen that is both landscape and compact still gets 60.
        if (isLandscape) {
            spacing = 60
        } else if (isCompact) {
            spacing = 16
        }
        val arrangement = androidx.compose.foundation.layout.a_2.h(spacing.toFloat())
        val horizontalAlignment = s0.a_2.o
        currentComposer.startReplaceableGroup(-1113030915)
        val contentMeasurePolicy = androidx.compose.foundation.layout.e_2.a(arrangement, horizontalAlignment, currentComposer)
        currentComposer.startReplaceableGroup(1376089394)
        val contentDensity = currentComposer.consume(LocalDensity)
        val contentLayoutDirection = currentComposer.consume(LocalLayoutDirection)
        val contentViewConfiguration = currentComposer.consume(LocalViewConfiguration)
        val contentMaterializer = androidx.compose.ui.layout.c_2.b(paddedModifier)
        if (!hasNodeApplier) {
            com.bumptech.glide.d_2.j0()
        }
        currentComposer.startReusableNode()
        if (currentComposer.inserting) {
            currentComposer.createNode(nodeFactory)
        } else {
            currentComposer.useNode()
        }
        currentComposer.disableReusing()
        androidx.compose.runtime.e_2.g(currentComposer, contentMeasurePolicy, setMeasurePolicy)
        androidx.compose.runtime.e_2.g(currentComposer, contentDensity, setDensity)
        androidx.compose.runtime.e_2.g(currentComposer, contentLayoutDirection, setLayoutDirection)
        AdComposables.startLayoutContent(
            contentMaterializer,
            AdComposables.applyViewConfiguration(uiNode, currentComposer, contentViewConfiguration, currentComposer, currentComposer),
            currentComposer,
            276693625,
        )
        val rootState = endScreenData
        val appIcon = rootState.appIcon
        // The icon is optional. With no icon, an empty group with its own key is emitted, so the
        // two branches keep distinct group structure.
        if (appIcon != null) {
            currentComposer.startReplaceableGroup(-115714296)
            // Icon size is 180 in landscape, 100 in compact portrait and 110 otherwise.
            val iconSize = if (isLandscape) 180f else if (isCompact) 100f else 110f
            val iconModifier = vm.f0_2.q(
                androidx.compose.foundation.layout.o_2.f(modifier, iconSize),
                b0.f_2.a(6),
            )
            androidx.compose.foundation.a_2.c(appIcon, "End Screen App Icon", iconModifier, currentComposer)
            currentComposer.endReplaceableGroup()
        } else {
            currentComposer.startReplaceableGroup(-115713840)
            currentComposer.endReplaceableGroup()
        }
        val title = rootState.appDetails.name
        val textColor = AdTheme.colors(currentComposer).textColor()
        // Title font size is 45 in landscape, 25 in compact portrait and 26 otherwise, scaled
        // through scaledTextUnit. Line height ignores compactness: 50 in landscape and 32
        // otherwise.
        val fontSize = AdComposables.scaledTextUnit(
            Dimensions.sp(if (isLandscape) 45 else if (isCompact) 25 else 26),
            currentComposer,
        )
        val fontWeight = w1.o_2.k
        val lineHeight = AdComposables.scaledTextUnit(Dimensions.sp(if (isLandscape) 50 else 32), currentComposer)
        androidx.compose.material.k_2.b(
            title, null, textColor, fontSize, null, fontWeight, null,
            AdComposables.defaultLetterSpacing(currentComposer), null, c2.c_2(3), lineHeight, 0,
            false, 0, null, null, currentComposer, 1073741824, 64, 63826,
        )
        // The install button's modifier takes 70 in landscape and 55 otherwise, then gets its test
        // tag.
        val installModifier = androidx.compose.foundation.layout.o_2.e(modifier, if (isLandscape) 70f else 55f)
            .testTag("endScreenInstallButton")
        val installText = com.moloco.sdk.internal.publisher.nativead.e_2.k0(R.string.install, currentComposer)
        val installIcon = if (useCustomIcon) InstallButtonLambdas.iconLambda else null
        val flagsValue = changedFlags
        // InstallButton receives the captured install and finishOnInstall values. Its mask moves
        // bits 25–27 of changedFlags to bits 4–6 and bits 10–12 to bits 7–9; for example,
        // 0x02000400 gives 0x10 or 0x80 = 0x90.
        AdComposables.InstallButton(
            installModifier,
            install,
            finish,
            installText,
            installIcon,
            currentComposer,
            (flagsValue shr 21 and 0x70) or (flagsValue shr 3 and 0x380),
            0,
        )
        // Closes the padded content column, the innermost of the three nodes opened above.
        AdComposables.endLayoutNode(currentComposer)

        val buttonStyle = ButtonStyle.PRIMARY
        // Reward amount and the two reward flags are read once and drive both claim-later
        // branches.
        val rewardAmount = rootState.rewardAmount
        val claimLaterAvailable = rootState.isClaimLaterAvailable
        val rewardClaimed = rootState.isRewardClaimed
        // The in-column claim-later button needs all four conditions: reward not yet claimed,
        // claim later available, portrait and compact. The box-level branch further down covers
        // every other screen, so the button is placed only once.
        if (!rewardClaimed && claimLaterAvailable && !isLandscape && isCompact) {
            currentComposer.startReplaceableGroup(637533207)
            val buttonModifier = columnScope.b(modifier.testTag("claimLaterLandscapeButton"), horizontalAlignment)
            val edgePadding = 20f
            // Edge padding of 20 goes into three arguments with 0 as the second, and then 340 is
            // applied. The mask lifts bits 22–24 of changedFlags to bits 4–6 over the fixed
            // 0x186000; for example, 0x00400000 gives 0x186010.
            AdComposables.ActionButton(
                androidx.compose.foundation.layout.o_2.i(
                    Dimensions.paddingSides(buttonModifier, edgePadding, 0f, edgePadding, edgePadding),
                    340f,
                ),
                onClaim,
                false,
                com.moloco.sdk.internal.publisher.nativead.e_2.k0(R.string.claim_reward_online, currentComposer),
                buttonStyle,
                rewardAmount,
                true,
                currentComposer,
                (flagsValue shr 18 and 0x70) or 0x186000,
                4,
            )
            currentComposer.endReplaceableGroup()
        } else {
            currentComposer.startReplaceableGroup(637533964)
            currentComposer.endReplaceableGroup()
        }
        // Closes the full-size column; what follows is placed directly in the outer box.
        AdComposables.endLayoutNode(currentComposer)

        val showAppSheet = showEndScreen
        // Claim-later and close buttons exclude each other: while a reward can still be claimed
        // later, no close button is drawn.
        if (!rewardClaimed && claimLaterAvailable) {
            currentComposer.startReplaceableGroup(-105205060)
            // Compact portrait already shows the button inside the column, so only an empty group
            // is emitted here.
            if (!isLandscape && isCompact) {
                currentComposer.startReplaceableGroup(-105204065)
                currentComposer.endReplaceableGroup()
            } else {
                currentComposer.startReplaceableGroup(-105205008)
                // Tagged claimLaterPortraitButton, aligned in the box and padded by 30; it appears
                // in landscape and in non-compact portrait.
                val buttonModifier = Dimensions.padding(
                    boxScope.a(modifier.testTag("claimLaterPortraitButton"), s0.a_2.j),
                    30f,
                )
                // Landscape applies 390 to the modifier, while portrait passes it through o_2.d
                // instead. The click goes to onClaimClick, and the mask matches the in-column
                // button's mask.
                AdComposables.ActionButton(
                    if (isLandscape) {
                        androidx.compose.foundation.layout.o_2.i(buttonModifier, 390f)
                    } else {
                        androidx.compose.foundation.layout.o_2.d(buttonModifier)
                    },
                    onClaim,
                    false,
                    com.moloco.sdk.internal.publisher.nativead.e_2.k0(R.string.claim_reward_online, currentComposer),
                    buttonStyle,
                    rewardAmount,
                    true,
                    currentComposer,
                    (flagsValue shr 18 and 0x70) or 0x186000,
                    4,
                )
                currentComposer.endReplaceableGroup()
            }
            currentComposer.endReplaceableGroup()
        } else {
            currentComposer.startReplaceableGroup(-105204041)
            // Reached when the reward is already claimed or claim later is unavailable. The
            // Boolean argument is true only if close is not locked and no app sheet is showing.
            // The mask moves bits 19–21 of changedFlags to bits 10–12 over 0x46; for example,
            // 0x00080000 gives 0x446.
            AdComposables.CutoutAwareCloseButton(
                boxScope,
                cutout,
                !closeLocked && !showAppSheet,
                dismiss,
                currentComposer,
                (flagsValue shr 9 and 0x1c00) or 0x46,
            )
            currentComposer.endReplaceableGroup()
        }
        // The spacer offset is 100 on large screens and -50 otherwise.
        AdComposables.OffsetSpacer(
            Dimensions.dp(if (AdComposables.isLargeScreen(currentComposer)) 100 else -50),
            currentComposer,
            0,
        )
        // showEndScreen also forces the close button's Boolean argument to false above.
        if (showAppSheet) {
            currentComposer.startReplaceableGroup(-105203567)
            val typeScreen = AppSheetType.AD_COMPLETION_SCREEN
            val appDetails = rootState.appDetails
            // Remembers the close callback for as long as the close handler stays the same
            currentComposer.startReplaceableGroup(-3686930)
            val closeCallback = onEndScreenClose
            // On first composition the slot holds Composer.Empty, so a new AppSheetCloseCallback
            // is stored. Later passes build another one only when changed reports a different
            // onEndScreenClose.
            val closeChanged = currentComposer.changed(closeCallback)
            var rememberedClose = currentComposer.rememberedValue()
            if (closeChanged || rememberedClose === Composer.Empty) {
                rememberedClose = AppSheetCloseCallback(closeCallback)
                currentComposer.updateRememberedValue(rememberedClose)
            }
            currentComposer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val onClose = rememberedClose as (Any?) -> Unit
            // endScreenFactory must be an AppSheetDisplayControllerImpl, because the cast throws
            // ClassCastException otherwise. The mask moves bits 25–27 of changedFlags to bits
            // 10–12 and bits 7–9 to bits 16–18 over 0x246; for example, 0x02000080 gives 0x400 or
            // 0x246 or 0x10000 = 0x10646.
            val appSheet = (endScreenFactory as AppSheetDisplayControllerImpl).createAppSheet(
                typeScreen,
                appDetails,
                cutout,
                install,
                onClose,
                currentComposer,
                (flagsValue shr 15 and 0x1c00) or 0x246 or (flagsValue shl 9 and 0x70000),
            )
            // A returned sheet is composed in place with a zero changed mask.
            if (appSheet != null) {
                currentComposer.startReplaceableGroup(-105203167)
                appSheet.invoke(currentComposer, 0)
                currentComposer.endReplaceableGroup()
            } else {
                currentComposer.startReplaceableGroup(-105203092)
                currentComposer.endReplaceableGroup()
                // With no sheet, close runs immediately during composition, and install follows
                // when finishOnInstall is set. This happens on every composition that reaches this
                // branch.
                closeCallback()
                if (finish) {
                    install()
                }
            }
            currentComposer.endReplaceableGroup()
        } else {
            currentComposer.startReplaceableGroup(-105202902)
            currentComposer.endReplaceableGroup()
        }
        // Closes the outer box opened at the top.
        AdComposables.endLayoutNode(currentComposer)
    }
}
