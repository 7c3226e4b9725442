// Stand-in for AppLovin MAX's MaxAd (not served by any registry): the type of a loaded MAX ad, which
// the SDK keeps paired with the loader that produced it.
package com.applovin.mediation

interface MaxAd
