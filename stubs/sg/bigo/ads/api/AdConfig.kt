// Stand-in for the Bigo Ads SDK (not served by any registry): the start's settings (the app id).
package sg.bigo.ads.api

class AdConfig private constructor(val appId: String?) {
    class Builder {
        private var appId: String? = null

        fun setAppId(appId: String): Builder = apply { this.appId = appId }

        fun build(): AdConfig = AdConfig(appId)
    }
}
