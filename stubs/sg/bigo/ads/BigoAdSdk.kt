// Stand-in for the Bigo Ads SDK (not served by any registry): its start, which records the app id
// and reports a finished start.
package sg.bigo.ads

import android.content.Context
import sg.bigo.ads.api.AdConfig

object BigoAdSdk {
    fun interface InitListener {
        fun onInitialized()
    }

    @Volatile
    var config: AdConfig? = null
        private set

    @JvmStatic
    fun initialize(context: Context, config: AdConfig, listener: InitListener?) {
        this.config = config
        listener?.onInitialized()
    }
}
