/*
 * Joins the AdRenderer and CompanionRenderer contracts into one type that adds no members of its
 * own.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderer;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionRenderer;

public interface DecoratedVastRenderer extends AdRenderer, CompanionRenderer {
}
