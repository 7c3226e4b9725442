// Stand-in for Fyber FairBid's MediationStartedListener (not served): hears each mediated network
// start or fail to start.
package com.fyber.fairbid.ads.mediation

interface MediationStartedListener {
    fun onNetworkStarted(network: String)
    fun onNetworkFailedToStart(network: String, errorMessage: String)
}
