package app.ads4

import io.tormera.sdk.AdType

/** The JSON text of an object with [pairs] as its fields; null values are left out. */
internal fun jsonObjectOf(vararg pairs: Pair<String, Any?>): String = GsonHolder.gson.toJson(mapOf(*pairs))

/** The ad type as events name it: "rewarded", "interstitial" or "banner". */
internal fun AdType.adNamingExt(): String = name.lowercase()
