// Stand-in for Amazon Publisher Services (APS, not served by any registry): the mediation networks
// that APS bids can be passed to, and the info that names one of them.
package com.amazon.device.ads

enum class DTBAdNetwork { MAX, ADMOB }

class DTBAdNetworkInfo(val adNetwork: DTBAdNetwork)
