package com.dortalor.sdk.ads;

import java.util.Comparator;

import util.CoroutineBuilders;

// Orders ads by revenue, highest first.
public final class AdPriceComparator implements Comparator<FullScreenAd> {
    @Override
    public final int compare(FullScreenAd fullScreenAd, FullScreenAd fullScreenAd2) {
        // The second ad goes first, which reverses the natural order so larger revenue sorts
        // earlier.
        return CoroutineBuilders.compare(fullScreenAd2.revenue, fullScreenAd.revenue);
    }
}
