// Stand-in for the Moloco SDK's native-ad OpenRTB request requirements (not served by any registry): the asset
// and event-tracker requirements that the native formats build, holding what they are given.
package com.moloco.sdk.publisher

object NativeAdOrtbRequestRequirements {
    data class Requirements(val assets: Map<Int, Asset>, val eventTrackers: List<EventTracker>) {
        data class EventTracker(val event: Int, val methods: List<Int>)

        sealed class Asset(val id: Int, val required: Boolean) {
            class Title(id: Int, required: Boolean, val length: Int) : Asset(id, required)
            class Data(id: Int, required: Boolean, val type: Int, val length: Int) : Asset(id, required)
            class Image(id: Int, required: Boolean, val type: Int) : Asset(id, required)
            class Video(id: Int, required: Boolean) : Asset(id, required)
        }
    }
}
