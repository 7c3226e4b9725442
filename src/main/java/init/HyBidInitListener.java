/*
 * Implements HyBid.InitialisationListener and declares no members of its own.
 */
package init;

import net.pubnative.lite.sdk.HyBid;

public final class HyBidInitListener implements HyBid.InitialisationListener {
}
