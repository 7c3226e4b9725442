/*
 * Builds a read-only lookup from each native requirements object to its ad format, once, when the
 * class loads. Reading the three holders here forces their lazy initializers to run during this
 * class's static initialization. A failure in any of them therefore surfaces as a class
 * initialization error on first use of this class.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.publisher.AdFormatType;
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements;

import java.util.Map;

import kotlin.Pair;

public abstract class NativeFormatRequirements {

    /**
     * Keys are the requirement objects and values the AdFormatType, so lookups rely on the
     * requirement type's equals and hashCode.
     */
    public static final Map requirementsByFormat;

    static {
        Pair[] pairs = new Pair[3];
        NativeAdOrtbRequestRequirements.Requirements smallImage = (NativeAdOrtbRequestRequirements.Requirements) NativeAdRequirements.smallImageRequirements.getValue();
        AdFormatType smallImageFormat = AdFormatType.NATIVE_SMALL_IMAGE;
        pairs[0] = new Pair<>(smallImage, smallImageFormat);
        NativeAdOrtbRequestRequirements.Requirements mediumImage = (NativeAdOrtbRequestRequirements.Requirements) NativeAdRequirements.mediumImageRequirements.getValue();
        AdFormatType mediumImageFormat = AdFormatType.NATIVE_MEDIUM_IMAGE;
        pairs[1] = new Pair<>(mediumImage, mediumImageFormat);
        NativeAdOrtbRequestRequirements.Requirements mediumVideo = (NativeAdOrtbRequestRequirements.Requirements) NativeAdRequirements.mediumVideoRequirements.getValue();
        AdFormatType mediumVideoFormat = AdFormatType.NATIVE_MEDIUM_VIDEO;
        pairs[2] = new Pair<>(mediumVideo, mediumVideoFormat);
        // mapOf keeps insertion order. If two holders returned equal requirements, the later pair
        // would replace the earlier one and the map would hold fewer than three entries.
        requirementsByFormat = kotlin.collections.MapsKt.mapOf(pairs);
    }
}
