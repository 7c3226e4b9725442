// Stand-in for Google Mobile Ads' AdMob mediation adapter class (not served): only its class is
// used, as the key of the extras bundle an ad request carries for AdMob (e.g. "collapsible").
package com.google.ads.mediation.admob

class AdMobAdapter
