// Stand-in for AppLovin MAX's MaxAdViewAdListener (not served by any registry): a banner view's
// load and show events.
package com.applovin.mediation

interface MaxAdViewAdListener : MaxAdListener
