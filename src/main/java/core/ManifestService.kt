package core

import android.content.Context
import app.ads4.ManifestDTO
import app.ads4.ManifestLoader

/**
 * Asks Tormera's ad server for the app's manifest (its meta data, config and ads) through
 * [loader], the manifest request with the device's query values.
 */
internal class ManifestService(
    private val loader: ManifestLoader,
) {
    suspend fun manifest(context: Context): ManifestDTO = loader.loadManifest(context)
}
