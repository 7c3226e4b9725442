/*
 * Converts BaseResult values to and from Gson JSON objects that carry a "type" tag. Serializing
 * maps each of three known subclasses to a tag plus at most one payload field. Deserializing reads
 * the tag and rebuilds the matching value.
 */
package io.tormera.sdk

import app.ads4.BaseResult
import app.ads4.EmptyTrackerConfig
import app.ads4.FailedAsset
import app.ads4.TextValue
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class AssetStateJsonAdapter : JsonSerializer<BaseResult>, JsonDeserializer<BaseResult> {

    /**
     * Any other subclass, or a null src, yields an empty object with no "type" property.
     */
    override fun serialize(src: BaseResult?, typeOfSrc: Type?, context: JsonSerializationContext?) = when (src) {
        is EmptyTrackerConfig -> JsonObject().apply {
            addProperty("type", "Missing")
        }

        is FailedAsset -> JsonObject().apply {
            addProperty("type", "Failed")
            // FailedAsset's assetId is written under the "error" key, which deserialize reads back
            // into FailedAsset.
            addProperty("error", src.assetId)
        }

        is TextValue -> JsonObject().apply {
            addProperty("type", "Fetched")
            addProperty("assetPath", src.value)
        }

        else -> JsonObject()
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BaseResult {
        val jsonObject = json!!.asJsonObject
        // Requires a non-null JSON object with a string "type". Unknown tags throw
        // JsonParseException, and a Fetched or Failed object without its payload field throws when
        // that field is read.
        return when (jsonObject["type"].asString) {
            "Missing" -> EmptyTrackerConfig.instance
            "Fetched" -> TextValue(jsonObject["assetPath"].asString)
            "Failed" -> FailedAsset(jsonObject["error"].asString)
            else -> throw JsonParseException("Unknown asset type")
        }
    }
}
