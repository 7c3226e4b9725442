// Stand-in for the FairBid SDK's constants (not served by any registry): only the members that the project's code calls.
package com.fyber.fairbid.internal;

public class Constants {
    public enum AdType { BANNER, INTERSTITIAL, REWARDED }
}
