package core

import android.content.Context
import app.ads4.GsonHolder
import app.ads4.HttpClient2
import app.ads4.ManifestDTO
import com.google.gson.JsonSyntaxException
import io.tormera.sdk.BaseSdkException
import io.tormera.sdk.SerializationError
import network.HttpRequest

/**
 * Asks Tormera's ad server for the app's manifest (its meta data, config and ads) and parses the
 * reply into ManifestDTO.
 */
internal class ManifestService(
    private val apiKey: String,
    private val client: HttpClient2,
) {
    suspend fun manifest(context: Context): ManifestDTO {
        val parameters = mapOf("bundle_id" to context.packageName) +
            com.bumptech.glide.d_2.g(context) + mapOf("sdk_version" to SdkConfig.SDK_VERSION)
        val request = HttpRequest(
            SdkConfig.serverUrl + "api/v1/manifest/",
            parameters,
            mapOf("apiKey" to apiKey),
            null,
        ).build()
        // Only JSON syntax errors are rewrapped; failures of the request propagate unchanged.
        val data = client.fetchString(request)
        val manifest = try {
            GsonHolder.gson.fromJson(data, ManifestDTO::class.java)
        } catch (e: JsonSyntaxException) {
            throw BaseSdkException.EnumReasonException(SerializationError.DATA_SERIALIZATION_FAILED, e.message)
        }
        return manifest ?: throw BaseSdkException.EnumReasonException(SerializationError.INPUT_DATA_NULL_OR_ZERO_LENGTH, null)
    }
}
