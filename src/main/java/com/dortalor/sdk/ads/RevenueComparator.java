/*
 * Compares ad web views by the value of getRevenue, for use in sorting.
 */
package com.dortalor.sdk.ads;

import java.util.Comparator;

import intrinsics.CoroutineBuilders;

// Orders by revenue, highest first.
public final class RevenueComparator implements Comparator<AdWebView> {
    @Override
    public final int compare(AdWebView adWebView, AdWebView adWebView2) {
        // The second view's revenue goes first, which reverses the usual order so that larger
        // revenues sort earlier.
        return CoroutineBuilders.compare(adWebView2.getRevenue(), adWebView.getRevenue());
    }
}
