/*
 * Groups the requirement values for native ad requests: four lazily computed requirement sets and
 * five builders for single asset descriptions. The lazies come from LazyKt.lazy, whose default
 * mode runs each initializer at most once, even with concurrent readers, and gives every later
 * reader the same cached object. The builder methods share no state and create a new object on
 * every call, so callers never share an instance.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class NativeAdRequirements {

    /**
     * Each holder takes its value from the matching lazy of NativeAdRequirements.kt;
     * NativeFormatRequirements reads the three image and video holders when it loads.
     */
    public static final Lazy defaultRequirements = LazyKt.lazy(NativeAdRequirementsKt::getDefaultEventTrackers);

    /**
     * Reads getNoImageRequirements, and NativeFormatRequirements pairs that value with
     * NATIVE_SMALL_IMAGE.
     */
    public static final Lazy smallImageRequirements = LazyKt.lazy(NativeAdRequirementsKt::getNoImageRequirements);

    public static final Lazy mediumImageRequirements = LazyKt.lazy(NativeAdRequirementsKt::getImageRequirements);

    public static final Lazy mediumVideoRequirements = LazyKt.lazy(NativeAdRequirementsKt::getVideoRequirements);

    /**
     * This builder and iconImageRequirements pass true as the second argument; the other three
     * builders pass false.
     */
    public static final NativeAdOrtbRequestRequirements.Requirements.Asset.Data sponsoredDataRequirements() {
        return new NativeAdOrtbRequestRequirements.Requirements.Asset.Data(8, true, 12, 100);
    }

    public static final NativeAdOrtbRequestRequirements.Requirements.Asset.Data ratingDataRequirements() {
        return new NativeAdOrtbRequestRequirements.Requirements.Asset.Data(6, false, 2, 150);
    }

    public static final NativeAdOrtbRequestRequirements.Requirements.Asset.Image iconImageRequirements() {
        return new NativeAdOrtbRequestRequirements.Requirements.Asset.Image(0, true, 1);
    }

    public static final NativeAdOrtbRequestRequirements.Requirements.Asset.Data descriptionDataRequirements() {
        return new NativeAdOrtbRequestRequirements.Requirements.Asset.Data(7, false, 3, 5);
    }

    public static final NativeAdOrtbRequestRequirements.Requirements.Asset.Data titleDataRequirements() {
        return new NativeAdOrtbRequestRequirements.Requirements.Asset.Data(5, false, 1, 25);
    }
}
