/*
 * Builds a JSON object of in-app Remote Config defaults. They are read from the ik_sdk_config XML
 * resource or, if that read throws, from remote_config_defaults.
 */
package com.dortalor.sdk.ik_sdk.remoteconfig

import android.content.Context
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import com.music.mp3.audio.musicplayer.R
import org.json.JSONException
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope

class LoadDefaultConfigs(private val context: Context) {
    suspend operator fun invoke(scope: CoroutineScope): JSONObject? = let {
        // If both reads throw, defaults is null.
        val defaults: Map<String, String>? =
            runCatching { DefaultsXmlParser.getDefaultsFromXml(context, R.xml.ik_sdk_config) }
                .getOrElse { runCatching { DefaultsXmlParser.getDefaultsFromXml(context, R.xml.remote_config_defaults) }.getOrNull() }
        // A JSONException while building the container yields null instead of propagating, so
        // callers must handle a null result.
        val container: ConfigContainer? = try {
            ConfigContainer.newBuilder().replaceConfigsWith(defaults).build()
        } catch (e: JSONException) {
            null
        }
        container?.configs
    }
}
