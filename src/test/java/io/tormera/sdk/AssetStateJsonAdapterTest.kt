/*
 * Round-trips BaseResult values through Gson with AssetStateJsonAdapter registered for BaseResult,
 * checking both the tagged JSON written and the subtype read back. roundTrip passes BaseResult as
 * the declared type both ways, so the registered adapter handles every subtype.
 */
package io.tormera.sdk

import app.ads4.BaseResult
import app.ads4.EmptyTrackerConfig
import app.ads4.FailedAsset
import app.ads4.TextValue
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class AssetStateJsonAdapterTest {
    private val gson = GsonBuilder().registerTypeAdapter(BaseResult::class.java, AssetStateJsonAdapter()).create()

    private fun roundTrip(state: BaseResult): Pair<String, BaseResult> {
        val json = gson.toJson(state, BaseResult::class.java)
        return json to gson.fromJson(json, BaseResult::class.java)
    }

    @Test
    fun assetStatesSurviveStorageAsTaggedJson() {
        val (fetchedJson, fetched) = roundTrip(TextValue("ad-1/video.mp4"))
        // TextValue is written with the tag "Fetched" and its value under assetPath.
        assertEquals("{\"type\":\"Fetched\",\"assetPath\":\"ad-1/video.mp4\"}", fetchedJson)
        assertEquals("ad-1/video.mp4", (fetched as TextValue).value)

        val (failedJson, failed) = roundTrip(FailedAsset("timeout"))
        assertEquals("{\"type\":\"Failed\",\"error\":\"timeout\"}", failedJson)
        // The "error" field of a Failed entry is read back into FailedAsset's assetId.
        assertEquals("timeout", (failed as FailedAsset).assetId)

        // assertSame: reading back returns the shared EmptyTrackerConfig.instance, not a new
        // object.
        assertSame(EmptyTrackerConfig.instance, roundTrip(EmptyTrackerConfig.instance).second)
    }

    @Test(expected = JsonParseException::class)
    fun unknownTypeIsRejected() {
        // A tag the adapter does not know makes fromJson throw JsonParseException.
        gson.fromJson("{\"type\":\"Downloading\"}", BaseResult::class.java)
    }
}
