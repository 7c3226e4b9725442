package app.ads4

import io.tormera.sdk.TormeraAds

/** The settings of the started SDK that the shows read: the meta of the last manifest synced. */
internal object SdkHolder {
    @JvmStatic
    fun getConfig(): MetaDTO? = TormeraAds.manifestSynchronizer?.manifest?.meta
}
