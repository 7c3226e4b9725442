// Stand-in for the FairBid SDK's network fetch result (not served by any registry): only the members that the project's code calls.
package com.fyber.fairbid.mediation;

public class NetworkResult {
}
