/*
 * Compares full-screen ads by the value of getAdRevenue, for use in sorting.
 */
package com.dortalor.sdk.ads;

import java.util.Comparator;

import intrinsics.CoroutineBuilders;

// Orders ads by revenue, highest first.
public final class AdPriceComparator implements Comparator<DortaLorFullScreenAd> {
    @Override
    public final int compare(DortaLorFullScreenAd fullScreenAd, DortaLorFullScreenAd fullScreenAd2) {
        // The second ad's revenue goes first, which reverses the usual order, so an ad earning 5.0
        // sorts before one earning 2.0.
        return CoroutineBuilders.compare(fullScreenAd2.getAdRevenue(), fullScreenAd.getAdRevenue());
    }
}
