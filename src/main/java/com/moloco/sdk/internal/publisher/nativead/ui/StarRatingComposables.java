/*
 * Draws a clickable horizontal row of star icons for a rating with Compose. StarRow lays out
 * starCount stars with spacers between them and fills the first rating of them. RatingStar draws
 * one star icon tinted with one of two fixed colors. PaddedStarRow and WidePaddedStarRow wrap the
 * caller's modifier with o_2.e, using 12 or 15, and delegate to StarRow. All four functions follow
 * one pattern: build a dirty bitmask from changed and defaults, call N() instead of emitting when
 * every parameter is marked unchanged and z() is true, then store a block with the same arguments
 * for a rerun.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.foundation.layout.n_2;
import androidx.compose.foundation.layout.o_2;
import androidx.compose.ui.platform.j_2;
import androidx.compose.ui.unit.LayoutDirection;

import com.music.mp3.audio.musicplayer.R;

import composer.Applier;
import composer.Composer;
import composer.RecomposeScope;

import extensions.ViewExtensionsKt;

import images.ImageLoader;

import kotlin.jvm.functions.Function0;

import layout.MeasurePolicy;

import node.ComposeUiNode;

import platform.ComposeNodeRef;

import ui.Alignment;
import ui.EmptyModifier;
import ui.Modifier;

import unit.Density;

import app.util2.AppUtils;

public abstract class StarRatingComposables {
    /**
     * Both colors are computed once, when the class loads, from fixed ARGB values passed through
     * NativeAdColors.fromArgb, and RatingStar picks one of them per star.
     */
    public static final long activeStarColor = com.moloco.sdk.internal.publisher.nativead.NativeAdColors.fromArgb(4294952704L);
    public static final long inactiveStarColor = com.moloco.sdk.internal.publisher.nativead.NativeAdColors.fromArgb(4292467161L);

    /**
     * Emits one row of starCount stars, where star i (counting from 1) is filled when i <= rating.
     * Example: rating 3 and starCount 5 give three active stars, two inactive ones and four
     * spacers. A starCount below 1 emits an empty row, a rating of 0 or less fills nothing, and a
     * rating at or above starCount fills every star. Only the modifier gets a substitute when
     * defaulted; rating, starCount and onClick are used exactly as passed.
     */
    public static final void StarRow(Modifier modifier, int rating, int starCount, Function0 onClick, Composer composer, int changed, int defaults) {
        androidx.compose.runtime.d_2 composerImpl = (androidx.compose.runtime.d_2) composer;
        composerImpl.T(1486822776);
        // Bit 0 of defaults marks the modifier as defaulted, and bits 1, 2 and 3 mark rating,
        // starCount and onClick.
        int modifierDefaulted = defaults & 1;
        // Compose change-tracking bits for each parameter.
        int dirty;
        Modifier rowModifier;
        if (modifierDefaulted != 0) {
            // A defaulted modifier puts 6 in its 3-bit slot. The skip mask keeps only the 2 of
            // that, so it counts as unchanged.
            dirty = changed | 6;
            rowModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            rowModifier = modifier;
            // The modifier is compared through g only when the caller left this slot empty. A true
            // result sets 4 (changed) and a false one sets 2 (same).
            dirty = (composerImpl.g(modifier) ? 4 : 2) | changed;
        } else {
            rowModifier = modifier;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.e(rating) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.e(starCount) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.g(onClick) ? 2048 : 1024;
        }
        // 1170 is 2 | 16 | 128 | 1024, the "same" value in each of the four slots after masking
        // with 0x16db. Because 1170 is even, bit 0 of changed must also be clear. Example:
        // g(modifier) returning true puts 4 in the first slot, the mask clears it to 0, the sum
        // misses 1170 and the body runs.
        if ((dirty & 0x16db) == 1170 && composerImpl.z()) {
            composerImpl.N();
        } else {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // The default modifier is applied only after the skip check, and this substituted
            // value is also what the rerun block below captures.
            if (modifierDefaulted != 0) {
                rowModifier = emptyModifier;
            }
            // onClick is attached to the row's modifier through ViewExtensionsKt.clickable;
            // RatingStar receives no click handler.
            Modifier clickableModifier = ViewExtensionsKt.clickable(rowModifier, onClick);
            composerImpl.S(693286680);
            // The measure policy built from a_2.a and Alignment.rowAlignment is installed on the
            // node below, together with the density and layout direction read next.
            MeasurePolicy measurePolicy = n_2.a(androidx.compose.foundation.layout.a_2.a, Alignment.rowAlignment, composerImpl);
            composerImpl.S(-1323940314);
            Density density = (Density) composerImpl.l(j_2.e);
            LayoutDirection layoutDirection = (LayoutDirection) composerImpl.l(j_2.k);
            ComposeNodeRef composeNodeRef = (ComposeNodeRef) composerImpl.l(j_2.o);
            ComposeUiNode.companion.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.a_2.b;
            androidx.compose.runtime.internal.a_2 content = androidx.compose.ui.layout.c_2.b(clickableModifier);
            if (!(composerImpl.a instanceof Applier)) {
                com.bumptech.glide.d_2.j0();
                throw null;
            }
            composerImpl.U();
            if (composerImpl.O) {
                composerImpl.m(nodeFactory);
            } else {
                composerImpl.d0();
            }
            composerImpl.x = false;
            androidx.compose.runtime.e_2.g(composerImpl, measurePolicy, androidx.compose.ui.node.a_2.e);
            androidx.compose.runtime.e_2.g(composerImpl, density, androidx.compose.ui.node.a_2.d);
            androidx.compose.runtime.e_2.g(composerImpl, layoutDirection, androidx.compose.ui.node.a_2.f);
            AppUtils.invokeContent(0, content, AppUtils.skippableUpdater(composerImpl, composeNodeRef, androidx.compose.ui.node.a_2.g, composerImpl), composerImpl, 2058660585);
            composerImpl.S(-678309503);
            composerImpl.S(1352836544);
            // The loop breaks before incrementing once star equals starCount, so star never passes
            // starCount, even when starCount is Integer.MAX_VALUE.
            if (1 <= starCount) {
                int star = 1;
                while (true) {
                    // Passing null with defaults bit 0 set makes RatingStar fall back to
                    // EmptyModifier.
                    RatingStar(null, star <= rating, composerImpl, 0, 1);
                    composerImpl.S(465537831);
                    // Spacers go only between stars, so n stars get n - 1 spacers.
                    if (star != starCount) {
                        ImageLoader.spacer(o_2.i(emptyModifier, 1), composerImpl, 6);
                    }
                    // Each iteration's S(465537831) is matched by this r(false) whether or not a
                    // spacer was emitted.
                    composerImpl.r(false);
                    if (star == starCount) {
                        break;
                    }
                    star++;
                }
            }
            AppUtils.endGroups(composerImpl, false, false, false, true);
            composerImpl.r(false);
            composerImpl.r(false);
        }
        // When t() returns null, no rerun block is stored. Otherwise the block captures the
        // original changed and defaults, so a rerun repeats the same checks.
        RecomposeScope recomposeScope = composerImpl.t();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new com.moloco.sdk.internal.publisher.nativead.ui.SpacerLambda(rowModifier, rating, starCount, onClick, changed, defaults);
        }
    }

    /**
     * Draws one moloco_star icon with the description "rating star", tinted activeStarColor when
     * filled and inactiveStarColor otherwise.
     */
    public static final void RatingStar(Modifier modifier, boolean filled, Composer composer, int changed, int defaults) {
        androidx.compose.runtime.d_2 composerImpl = (androidx.compose.runtime.d_2) composer;
        composerImpl.T(-55628371);
        int modifierDefaulted = defaults & 1;
        // Compose change-tracking bits for each parameter.
        int dirty;
        if (modifierDefaulted != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.g(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.h(filled) ? 32 : 16;
        }
        // 0x5b keeps bit 0 plus the "same" bits of both slots, and 18 is 2 | 16, meaning both
        // parameters are unchanged.
        if ((dirty & 0x5b) == 18 && composerImpl.z()) {
            composerImpl.N();
        } else {
            if (modifierDefaulted != 0) {
                modifier = EmptyModifier.INSTANCE;
            }
            // dirty << 6 & 0x380 moves the modifier's slot from bits 1 to 3 to bits 7 to 9, the
            // slot of the third argument, which is where the modifier is passed.
            androidx.compose.material.g_2.a(ImageLoader.painterResource(R.drawable.moloco_star, composerImpl), "rating star", modifier, filled ? activeStarColor : inactiveStarColor, composerImpl,
                    dirty << 6 & 0x380 | 0x38, 0);
        }
        RecomposeScope recomposeScope = composerImpl.t();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new com.moloco.sdk.internal.publisher.nativead.ui.VisibilityLambda(modifier, filled, changed, defaults);
        }
    }

    /**
     * Wraps the caller's modifier with o_2.e and 12 and hands it, with the other three arguments,
     * to StarRow. Its skip checks are the same as StarRow's.
     */
    public static final void PaddedStarRow(Modifier modifier, int rating, int starCount, Function0 onClick, Composer composer, int changed, int defaults) {
        androidx.compose.runtime.d_2 composerImpl = (androidx.compose.runtime.d_2) composer;
        composerImpl.T(-703361853);
        int modifierDefaulted = defaults & 1;
        // Compose change-tracking bits for each parameter.
        int dirty;
        Modifier rowModifier;
        if (modifierDefaulted != 0) {
            dirty = changed | 6;
            rowModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            rowModifier = modifier;
            dirty = (composerImpl.g(modifier) ? 4 : 2) | changed;
        } else {
            rowModifier = modifier;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.e(rating) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.e(starCount) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.g(onClick) ? 2048 : 1024;
        }
        if ((dirty & 0x16db) == 1170 && composerImpl.z()) {
            composerImpl.N();
        } else {
            if (modifierDefaulted != 0) {
                rowModifier = EmptyModifier.INSTANCE;
            }
            // The rating, starCount and onClick slots sit at the same bit positions in StarRow, so
            // they are forwarded unchanged. The modifier slot is dropped because StarRow receives
            // a new, wrapped modifier. defaults is 0 because every argument is supplied.
            StarRow(o_2.e(rowModifier, 12), rating, starCount, onClick, composerImpl, dirty & 0x70 | dirty & 0x380 | dirty & 0x1c00, 0);
        }
        RecomposeScope recomposeScope = composerImpl.t();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new com.moloco.sdk.internal.publisher.nativead.ui.SpacerColumnLambda(rowModifier, rating, starCount, onClick, changed, defaults);
        }
    }

    /**
     * Same as PaddedStarRow except that it passes 15 to o_2.e and uses its own group key and rerun
     * block.
     */
    public static final void WidePaddedStarRow(Modifier modifier, int rating, int starCount, Function0 onClick, Composer composer, int changed, int defaults) {
        androidx.compose.runtime.d_2 composerImpl = (androidx.compose.runtime.d_2) composer;
        composerImpl.T(-1212391577);
        int modifierDefaulted = defaults & 1;
        // Compose change-tracking bits for each parameter.
        int dirty;
        Modifier rowModifier;
        if (modifierDefaulted != 0) {
            dirty = changed | 6;
            rowModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            rowModifier = modifier;
            dirty = (composerImpl.g(modifier) ? 4 : 2) | changed;
        } else {
            rowModifier = modifier;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.e(rating) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.e(starCount) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.g(onClick) ? 2048 : 1024;
        }
        if ((dirty & 0x16db) == 1170 && composerImpl.z()) {
            composerImpl.N();
        } else {
            if (modifierDefaulted != 0) {
                rowModifier = EmptyModifier.INSTANCE;
            }
            StarRow(o_2.e(rowModifier, 15), rating, starCount, onClick, composerImpl, dirty & 0x70 | dirty & 0x380 | dirty & 0x1c00, 0);
        }
        RecomposeScope recomposeScope = composerImpl.t();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new com.moloco.sdk.internal.publisher.nativead.ui.SpacerRowLambda(rowModifier, rating, starCount, onClick, changed, defaults);
        }
    }
}
