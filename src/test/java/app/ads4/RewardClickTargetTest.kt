/*
 * Tests how AdvertisingMarkup picks the click target from the rewardClick tracker list. The
 * backend URL on the ads-sdk host is skipped and the next one is taken, while the app name and id
 * come from targetApp. When every URL is a backend one, construction throws
 * NoSuchElementException.
 */
package app.ads4

import org.junit.Assert.assertEquals
import org.junit.Test

class RewardClickTargetTest {
    /**
     * Builds one fixed ad in which only rewardClick varies; the other tracker lists and fields
     * just fill the constructor.
     */
    private fun ad(rewardClick: List<String>) = Advertising(
        id = "ad-1",
        type = 1,
        contentType = "video/mp4",
        duration = 30,
        source = AdvertisingSource("high.mp4", "med.mp4", "low.mp4"),
        tracker = AdvertisingTracker(
            impression = listOf("https://t.example/imp"),
            rewardClick = rewardClick,
            rewardImpression = emptyList(),
            skip = listOf("https://t.example/skip"),
            adReward = emptyList(),
            videoStart = emptyList(),
            video1stQuartile = emptyList(),
            videoMidpoint = listOf("https://t.example/mid"),
            video3rdQuartile = emptyList(),
            videoEnd = emptyList(),
        ),
        config = AdvertisingConfig(0.4, null, null, false),
        auction = AdvertisingAuction("house", 120, 0.4),
        targetApp = TargetApp("com.example.game", "Example Game", null),
        campaignId = null,
        isOutdated = false,
        asset = TextValue("ad-1/video.mp4"),
    )

    @Test
    fun clickGoesToTheFirstUrlOutsideTheSdkBackend() {
        val target = AdvertisingMarkup(ad(listOf("https://ads-sdk.example/click?id=1", "https://store.example/app?id={gaid}")))

        // The {gaid} placeholder is still in the result, so AdvertisingMarkup does not fill it in.
        assertEquals("https://store.example/app?id={gaid}", target.clickUrl)
        assertEquals("Example Game", target.appName)
        assertEquals("com.example.game", target.appId)
    }

    /**
     * The constructor itself throws, so any code that builds the markup must be ready for an ad
     * with no usable click URL.
     */
    @Test(expected = NoSuchElementException::class)
    fun onlyBackendClickUrlsLeaveNoTarget() {
        AdvertisingMarkup(ad(listOf("https://ads-sdk.example/click?id=1")))
    }
}
