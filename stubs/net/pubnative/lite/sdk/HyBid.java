// Stand-in for the HyBid SDK's entry class (not served by any registry): only the members that the project's code calls.
package net.pubnative.lite.sdk;

public class HyBid {
    public interface InitialisationListener {}
}
